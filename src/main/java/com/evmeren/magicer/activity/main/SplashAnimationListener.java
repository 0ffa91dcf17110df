/*
 * When the splash animation ends, creates a home screen shortcut if the has_shortcut preference is
 * unset and no shortcut exists, then posts message 1 to the splash handler unless back was
 * pressed.
 */
package com.evmeren.magicer.activity.main;

import android.view.animation.Animation;

import com.evmeren.magicer.util.PrefStore;

class SplashAnimationListener implements Animation.AnimationListener{

  final MainSplashActivity activity;
  
  SplashAnimationListener(MainSplashActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void onAnimationStart(Animation animation) {
    
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // 创建快捷方式
    if (!PrefStore.COMMON.getBoolean("has_shortcut", false)) {
      if (!activity.hasShortcut()) {
        activity.createShortcut();
      }
    }

    // No message is posted when backPressedFlag is set, so the splash handler gets nothing after
    // Back.
    if (!activity.backPressedFlag) {
      MainSplashActivity.splashHandler.obtainMessage(1).sendToTarget();
    }
  }
  
}

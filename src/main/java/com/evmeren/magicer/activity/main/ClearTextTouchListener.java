/*
 * Makes the right-hand drawable of the main activity's search input act as a clear button that
 * empties the text and hides the keyboard when a press lands on it.
 */
package com.evmeren.magicer.activity.main;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.evmeren.magicer.util.ToastUtil;

class ClearTextTouchListener implements View.OnTouchListener{

  
  final MainActivity activity;
  
  ClearTextTouchListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // 右侧的清除图标
    Drawable drawable = activity.searchInput.getCompoundDrawables()[2];
    if(drawable!=null)
    {
      switch (event.getAction())
      {
        case MotionEvent.ACTION_DOWN:
          // The hit zone starts at width minus right padding minus icon width, e.g. 300 - 10 - 40
          // = 250, so a press at x 260 clears the text.
          if(event.getX()>v.getWidth()-v.getPaddingRight()-drawable.getIntrinsicWidth())
          {
            activity.searchInput.setText("");
            ToastUtil.hideKeyboard(activity);
            return true;
          }
          break;
        default:
          // Later events inside the icon zone are also consumed, so the text field does not react
          // to them.
          if(event.getX()>v.getWidth()-v.getPaddingRight()-drawable.getIntrinsicWidth())
          {
            return true;
          }
          break;
      }
    }
      
    return false;
  }

}

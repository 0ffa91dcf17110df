/*
 * Handles the login request from the login screen. On success it saves the returned user data and
 * opens either the user guide or the main activity, then closes the login screen. On error it
 * shows the server's message.
 */
package com.evmeren.magicer.activity.main;

import android.os.Bundle;

import com.evmeren.magicer.base.MagicerApp;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.user.LoginResult;
import com.evmeren.magicer.util.PrefStore;
import com.lidroid.xutils.util.LogUtils;

class LoginResultCallback extends ApiClient.DataCallback<LoginResult>{
  
  final LoginActivity activity;
  
  LoginResultCallback(LoginActivity activity){
    this.activity=activity;
  }
  
  @Override
  public void onSuccess(LoginResult result) {
    LogUtils.v("登录成功"+result);
    MagicerApp.getInstance().saveUserInfo(result.getData(), true);
    // firstEnter defaults to true, so a first login goes to the guide with needjump set, which
    // makes the guide open the main activity when done; the flag is then stored as false.
    if(PrefStore.COMMON.getBoolean("firstEnter", true))
    {
      Bundle bundle = new Bundle();
      bundle.putBoolean("needjump", true);
      activity.startActivityOfClassWithBundle(UserGuideActivity.class, bundle);
      PrefStore.COMMON.setBoolean("firstEnter",false);
    }else
    {
      activity.startActivityOfClass(MainActivity.class);
    }
  
    // The login screen is finished in both branches.
    activity.finish();
  }
  
  @Override
  public void onError(int code, String error) {
    LogUtils.v("登录失败"+code+" "+error);
    activity.showToast(error);
  }

}

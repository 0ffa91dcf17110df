/*
 * Handles a login done from the main activity. On success it resumes push, asks the static push
 * handler to set the alias new_prefix_ plus the user id, saves the user data, loads the head
 * picture and refreshes the user info. Errors are ignored.
 */
package com.evmeren.magicer.activity.main;

import android.os.Message;

import com.evmeren.magicer.base.MagicerApp;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.support.ImageLoader;
import com.evmeren.magicer.user.LoginResult;
import com.evmeren.magicer.util.PrefStore;

class MainLoginCallback extends ApiClient.DataCallback<LoginResult>{
  
  final MainActivity activity;
  MainLoginCallback(MainActivity activity){
    this.activity=activity;
  }
  
  @Override
  public void onSuccess(LoginResult result) {
    cn.jpush.android.api.JPushInterface.resumePush(MagicerApp.getInstance());
    final Message message = MainActivity.pushHandler.obtainMessage();
    message.obj = "new_prefix_"+result.getData().getUser().getId();
    // The stored alias result is reset to false before the alias message is sent.
    PrefStore.COMMON.setBoolean("jpush_alias_result", false);
    MainActivity.pushHandler.sendMessage(message);
    // saveUserInfo gets false here, while LoginResultCallback passes true.
    MagicerApp.getInstance().saveUserInfo(result.getData(),false);
    ImageLoader.INSTANCE.displayImage(activity.userPhotoView, result.getData().getUser().getHeadPic());
    activity.refreshUserInfo();

  }
  
  @Override
  public void onError(int code, String error) {
    
  }

}

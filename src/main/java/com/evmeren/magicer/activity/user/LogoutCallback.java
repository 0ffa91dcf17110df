/*
 * Handles a successful logout reply: stops JPush delivery, clears the stored user, finishes every
 * activity MagicerApp tracks and opens LoginActivity. An error leaves the user on the current
 * screen.
 */
package com.evmeren.magicer.activity.user;

import android.content.Intent;

import com.evmeren.magicer.activity.main.LoginActivity;
import com.evmeren.magicer.base.MagicerApp;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;

class LogoutCallback extends ApiClient.DataCallback<BaseResponse> {
	final PersonInfoActivity activity;
	LogoutCallback(final PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final BaseResponse baseResponse) {
		cn.jpush.android.api.JPushInterface.stopPush(MagicerApp.getInstance());
		MagicerApp.getInstance().clearUser();
		// The intent is built from this activity before finishAll runs. The same activity then
		// launches it with its transition animation.
		Intent logoutIntent = new Intent(activity, LoginActivity.class); 
		MagicerApp.getInstance().finishAll();
		logoutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivityWithAnim(logoutIntent);
	}

	@Override
	public void onError(final int status, final String error) {
	}
}

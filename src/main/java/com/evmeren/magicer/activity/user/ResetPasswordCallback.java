package com.evmeren.magicer.activity.user;

import android.content.Intent;

import com.evmeren.magicer.activity.main.LoginActivity;
import com.evmeren.magicer.base.MagicerApp;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;

class ResetPasswordCallback extends ApiClient.DataCallback<BaseResponse> {
	final ForgetPasswordActivity activity;

	ResetPasswordCallback(final ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final BaseResponse baseResponse) {
		// Only a non-negative code counts. The session has ended on the server, so the user is
		// cleared, all tracked activities are closed and the flow restarts at login.
		if (baseResponse.getCode()>=0) {
			MagicerApp.getInstance().clearUser();
			MagicerApp.getInstance().finishAll();
			Intent toLoginActivity = new Intent(activity, LoginActivity.class);
			activity.startActivityWithAnim(toLoginActivity);
			activity.finish();
		}
	}

	@Override
	public void onError(final int status, final String error) {
	}
}

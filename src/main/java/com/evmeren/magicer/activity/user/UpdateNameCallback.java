/*
 * Runs after the server accepts a new name. It confirms with a toast, saves the name as userName,
 * the key PersonInfoNameActivity prefills from, and finishes that screen with RESULT_OK. Errors
 * leave the screen open for another try.
 */
package com.evmeren.magicer.activity.user;

import android.app.Activity;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.PrefStore;

class UpdateNameCallback extends ApiClient.DataCallback<BaseResponse> {
	final PersonInfoNameActivity activity;
	private final String nickname;

	UpdateNameCallback(final PersonInfoNameActivity activity, final String nickname) {
		this.activity = activity;
		this.nickname = nickname;
	}

	@Override
	public void onSuccess(final BaseResponse response) {
		activity.showToast("姓名修改成功");
		PrefStore.USER.setString("userName", nickname);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onError(final int status, final String error) {

	}
}

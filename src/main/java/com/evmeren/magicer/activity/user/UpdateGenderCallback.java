/*
 * Saves the chosen gender after the server accepts it. It writes sex to preferences before
 * finishing PersonInfoSexActivity with RESULT_OK. On error the screen stays open and keeps the
 * selection.
 */
package com.evmeren.magicer.activity.user;

import android.app.Activity;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.PrefStore;

class UpdateGenderCallback extends ApiClient.DataCallback<BaseResponse> {
	final PersonInfoSexActivity activity;
	private final int sex;

	UpdateGenderCallback(final PersonInfoSexActivity activity, final int sex) {
		this.activity = activity;
		this.sex = sex;
	}

	@Override
	public void onSuccess(final BaseResponse response) {
		PrefStore.USER.setInt("sex", sex);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onError(final int status, final String error) {

	}
}

/*
 * Applies a successful updateMobile reply by showing the server's message and storing the
 * submitted number as userMobile. The phone screen stays open, and errors change nothing.
 */
package com.evmeren.magicer.activity.user;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.PrefStore;

class UpdateMobileCallback extends ApiClient.DataCallback<BaseResponse> {
	final PersonInfoPhoneActivity activity;
	private final String mobile;

	UpdateMobileCallback(final PersonInfoPhoneActivity activity, final String mobile) {
		this.activity = activity;
		this.mobile = mobile;
	}

	@Override
	public void onSuccess(final BaseResponse response) {
		activity.showToast(response.getMsg());
		PrefStore.USER.setString("userMobile", mobile);
	}

	@Override
	public void onError(final int status, final String error) {

	}
}

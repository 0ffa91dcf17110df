/*
 * Completes the code request started in PersonInfoPhoneActivity.onGetCodeClick. The button
 * disabled there is made clickable on both success and error, and the 60-second countdown starts
 * only on success.
 */
package com.evmeren.magicer.activity.user;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;

class SendRegisterCodeCallback extends ApiClient.DataCallback<BaseResponse> {
	final PersonInfoPhoneActivity activity;
	SendRegisterCodeCallback(final PersonInfoPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final BaseResponse baseRespone) {
		activity.getCodeButton.setClickable(true);
		activity.countDownTimer.start();
	}

	@Override
	public void onError(final int status, final String error) {
		activity.getCodeButton.setClickable(true);
	}
}

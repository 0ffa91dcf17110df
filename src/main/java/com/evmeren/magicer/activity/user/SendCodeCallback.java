/*
 * Finishes a ForgetPasswordActivity code request. Either outcome makes getCodeButton clickable
 * again, and only success starts codeTimer, so the countdown begins once the server has accepted.
 */
package com.evmeren.magicer.activity.user;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;

class SendCodeCallback extends ApiClient.DataCallback<BaseResponse> {
	final ForgetPasswordActivity activity;
	SendCodeCallback(final ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final BaseResponse baseResponse) {
		activity.getCodeButton.setClickable(true);
		activity.codeTimer.start();
	}

	@Override
	public void onError(final int status, final String error) {
		activity.getCodeButton.setClickable(true);
	}
}

/*
 * Handles the reply to SubscribeDialog's save post. On success it shows a saved toast, dismisses
 * the dialog and then calls refresh on the dialog's context. onError does nothing, so a failed
 * save leaves the dialog open.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.ToastUtil;

class SubscribeSaveCallback extends ApiClient.DataCallback<BaseResponse> {

	@Override
	public void onSuccess(BaseResponse t) {
		ToastUtil.show("保存成功");
		dialog.dismiss();
		dialog.context.refresh();
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
	}

	SubscribeSaveCallback(SubscribeDialog dialog) {
		this.dialog = dialog;
	}
	
	final SubscribeDialog dialog;
	
}

/*
 * Handles the server reply to the row-card release post made by UnRowCardDialog: on success it
 * shows a saved toast, closes that dialog, then refreshes the dialog's activity.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.util.ToastUtil;

class UnRowCardCallback extends ApiClient.DataCallback<BaseResponse> {
    final UnRowCardDialog owner;

    UnRowCardCallback(UnRowCardDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void onSuccess(BaseResponse data) {
        ToastUtil.show("保存成功");
        owner.dismiss();
        owner.activity.refresh();
    }
}

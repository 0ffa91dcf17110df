/*
 * After a successful save, shows a toast, closes SignConfirmDialog and asks its activity to
 * refresh.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.util.ToastUtil;

class SaveCallback extends ApiClient.DataCallback<BaseResponse> {
    final SignConfirmDialog owner;

    SaveCallback(SignConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ToastUtil.show("保存成功");
        // The dialog is dismissed before the refresh. onError does nothing, so the dialog stays
        // open when the save fails.
        owner.dismiss();

        owner.activity.refresh();
    }

    @Override
    public void onError(int code, String msg) {
    }
}

/*
 * Completes a guide submission. On success it shows a toast, refreshes the dialog's activity and
 * then closes the dialog; errors leave the dialog open and change nothing.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.ToastUtil;

class SaveGuideCallback extends ApiClient.DataCallback<BaseResponse> {
    SaveGuideCallback(GuideDialog owner_) {
        owner = owner_;
    }

    final GuideDialog owner;

    @Override
    public void onSuccess(BaseResponse data) {
        ToastUtil.show("保存成功");
        owner.activity.refresh();
        owner.dismiss();
    }

    @Override
    public void onError(int code, String message) {
    }
}

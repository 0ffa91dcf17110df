/*
 * Result handler for the export email request. On success it shows a sent toast and closes the
 * export screen; a failure does nothing, so the screen stays open.
 */
package com.evmeren.magicer.activity.channel;

import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.BaseResponse;

class ExportEmailCallback extends ApiClient.DataCallback<BaseResponse> {

    final ExportDataActivity activity;

    ExportEmailCallback(ExportDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        this.activity.showToast("邮件发送成功");
        this.activity.finish();
    }

    @Override
    public void onError(int errorCode, String msg) {

    }
}

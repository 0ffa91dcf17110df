package com.evmeren.magicer.activity.channel;

import android.app.Activity;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;

/**
 * Result of the add-data request. On success the screen returns RESULT_OK and closes; on error it
 * stays open and shows the message.
 */
class AddDataCallback extends ApiClient.DataCallback<BaseResponse>
{
    final AddDataActivity activity;

    AddDataCallback(final AddDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        activity.showToast("竞对数据添加成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(int errorCode, String msg) {
        activity.showToast(msg);
    }
}

/*
 * Receives the reply to the read mark posted for an opened push: a success logs the server
 * message, and an error is dropped without any action.
 */
package com.evmeren.magicer.jpush;

import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.BaseResponse;
import com.lidroid.xutils.util.LogUtils;

class PushReadCallback extends ApiClient.DataCallback<BaseResponse> {

    final JPushReceiver receiver;

    PushReadCallback(JPushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(BaseResponse result) {

        LogUtils.v("这条推送已读" + result.getMsg());

    }

    @Override
    public void onError(int code, String msg) {

    }
}

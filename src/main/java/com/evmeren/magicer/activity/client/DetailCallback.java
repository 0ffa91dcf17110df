/*
 * Fetches one client's details for the helper and opens a ClientInfoDialog with the returned data;
 * any failure shows one fixed message.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.commission.AgencyDetailResult;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.ToastUtil;

class DetailCallback extends ApiClient.DataCallback<AgencyDetailResult> {
    final ClientActionHelper host;

    DetailCallback(ClientActionHelper host) {
        this.host = host;
    }

    @Override
    public void onSuccess(AgencyDetailResult t) {
        new ClientInfoDialog(host.activity, t.getData());
    }

    @Override
    public void onError(int code, String response) {
        // The error code and server text are ignored here, unlike ActionCallback.
        ToastUtil.show("详情查询失败");

    }
}

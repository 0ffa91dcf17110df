/*
 * Shows a toast for a finished client action and then tells the helper's activity to reload; the
 * type passed at construction picks the success message.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.ToastUtil;

class ActionCallback extends ApiClient.DataCallback<BaseResponse> {
    private final int type;
    final ClientActionHelper host;

    ActionCallback(ClientActionHelper host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Type 1 has its own text, types 2 and 3 share one, and any other type shows nothing but
        // still reaches the reload below.
        switch (type) {

            case 1:
                ToastUtil.show("确客成功 ");
                break;
            case 2:
                ToastUtil.show("操作成功 ");
                break;
            case 3:
                ToastUtil.show("操作成功 ");
                break;

        }
        host.activity.refresh();

    }

    @Override
    public void onError(int code, String response) {
        // On failure the server's text is shown as is and no reload is made.
        ToastUtil.show(response);

    }

}

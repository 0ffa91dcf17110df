/*
 * Callback that takes fetched commission data and opens the helper's operation for it.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.commission.CommissionDataResult;
import com.evmeren.magicer.network.ApiClient;

/**
 * Hands the fetched data to openOperation with the type and lastOperateTime fixed at request time.
 */
class OperationDataCallback extends ApiClient.DataCallback<CommissionDataResult> {
    final ClientActionHelper host;
    /**
     * Set when the request is made, so the operation opened later matches the menu choice that
     * caused the request.
     */
    private final int type;
    private final String lastOperateTime;

    OperationDataCallback(ClientActionHelper host, int type, String lastOperateTime) {
        this.host = host;
        this.type = type;
        this.lastOperateTime = lastOperateTime;
    }

    @Override
    public void onSuccess(CommissionDataResult t) {
        // Only the data field of the result is passed on.
        host.openOperation(type, t.getData(), lastOperateTime);

    }

    /**
     * Errors are ignored, so on failure no operation opens and no message appears.
     */
    @Override
    public void onError(int code, String response) {

    }
}

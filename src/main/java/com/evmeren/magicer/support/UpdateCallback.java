/*
 * Receives the version-check response and passes it to UpdateChecker's static handler, encoding
 * the owner's manual flag in arg1; errors are only logged, and a null result is dropped without
 * reaching the handler.
 */
package com.evmeren.magicer.support;

import android.os.Message;

import com.evmeren.magicer.response.UpdateResult;
import com.evmeren.magicer.network.ApiClient;
import com.lidroid.xutils.util.LogUtils;

class UpdateCallback extends ApiClient.DataCallback<UpdateResult> {

    final UpdateChecker owner;

    UpdateCallback(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UpdateResult result) {
        if (result != null) {
            Message msg = UpdateChecker.handler.obtainMessage();
            msg.obj = result;
            // manual true becomes arg1 0 and false becomes 1; the handler treats 1 as "offer the
            // update even if it is not newer, and toast on failure".
            msg.arg1 = owner.manual ? 0 : 1;
            UpdateChecker.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(int retCode, String message) {
        LogUtils.v("code " + message);
    }

}

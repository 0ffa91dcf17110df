/*
 * Listener for a shake dialog that posts the helper's confirm request with a fixed value and
 * closes the dialog.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.view.ShakeDialog;

class ShakeDialogConfirmListener implements ShakeDialog.ShakeDialogListener {
    final ClientActionHelper host;
    private final int value;

    ShakeDialogConfirmListener(ClientActionHelper host, int value) {
        this.host = host;
        this.value = value;
    }

    @Override
    public void onConfirm(ShakeDialog dialog) {
        // The request is sent before the dismiss, and the cancel path only dismisses.
        host.postConfirmRequest(value);
        dialog.dismiss();
    }

    @Override
    public void onCancel(ShakeDialog dialog) {
        dialog.dismiss();
    }
}

/*
 * Negative-button handler for the call-choice dialog; its empty body leaves the AlertDialog to
 * dismiss itself on click.
 */
package com.evmeren.magicer.adapter;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final CustomerPhoneAdapter adapter;

    CancelDialogClickListener(CustomerPhoneAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

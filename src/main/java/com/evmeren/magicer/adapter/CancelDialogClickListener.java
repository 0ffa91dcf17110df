package com.evmeren.magicer.adapter;

import android.content.DialogInterface;

/**
 * Empty on purpose; the negative button closes the dialog by itself.
 */
class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final CustomerPhoneAdapter outer;

    CancelDialogClickListener(CustomerPhoneAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Dialog click handler owned by the add-data screen; it performs no action, so clicking it changes
 * no activity state.
 */
package com.evmeren.magicer.activity.channel;

import android.content.DialogInterface;

class AddDataCancelListener implements DialogInterface.OnClickListener {
    final AddDataActivity activity;

    AddDataCancelListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}

/*
 * Applies a subarea pick in SignConfirmDialog by setting the subarea text and subareaId.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class SubareaDialogListener implements DialogInterface.OnClickListener {
    final SignConfirmDialog owner;
    private final String[] options;

    SubareaDialogListener(SignConfirmDialog signConfirmDialog,
                          String[] options) {
        this.owner = signConfirmDialog;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 clears both. Index n takes the id of getEstateSubareaEntities entry n-1, because
        // options has a leading blank entry; for example, which 3 reads entry 2.
        if (which == 0 ) {
            owner.subareaId = "";
            owner.subareaView.setText("");
            dialog.dismiss();
        }else {
            owner.subareaView.setText(options[which]);
            owner.subareaId = owner.roomSaleRecord.getEstateSubareaEntities().get(which-1).getId();
            dialog.dismiss();
        }
    }
}

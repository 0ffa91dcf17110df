/*
 * Applies a stage pick in SignConfirmDialog by setting the stage text and stageId.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class StageDialogListener implements DialogInterface.OnClickListener {
    final SignConfirmDialog owner;
    private final String[] options;

    StageDialogListener(SignConfirmDialog signConfirmDialog,
                        String[] options) {
        this.owner = signConfirmDialog;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 clears both. Index n takes the id of getEstateStageEntities entry n-1, since
        // options starts with a blank entry; for example, which 1 maps to entry 0.
        if (which == 0) {
            owner.stageId = "";
            owner.stageView.setText("");
            dialog.dismiss();
        } else {
            owner.stageView.setText(options[which]);
            owner.stageId = owner.roomSaleRecord.getEstateStageEntities().get(which - 1).getId();
            dialog.dismiss();
        }
    }

}

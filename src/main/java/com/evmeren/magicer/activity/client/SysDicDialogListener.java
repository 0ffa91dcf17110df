/*
 * Applies a business-type pick in SignConfirmDialog, taking the code from the bizTypes list loaded
 * by SysDicCallback.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class SysDicDialogListener implements  DialogInterface.OnClickListener {
    final SignConfirmDialog owner;
    private final String[] options;

    SysDicDialogListener(SignConfirmDialog signConfirmDialog,
                              String[] options) {
        this.owner = signConfirmDialog;
        this.options = options;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is blanked first so that index 0 leaves it empty. Index n reads bizTypes entry
        // n-1, matching the leading blank entry in options.
        owner.propertyClassView.setText("");
        if (which == 0 ) {
            owner.sysDicCode = "";
            dialog.dismiss();
        }else {
            owner.propertyClassView.setText(options[which]);
            owner.sysDicCode = owner.bizTypes.get(which-1).getCode();
            dialog.dismiss();
        }
    }
}

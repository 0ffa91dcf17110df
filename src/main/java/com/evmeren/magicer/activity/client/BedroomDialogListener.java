/*
 * Handles a pick from the bedroom-count choice dialog of SignConfirmDialog and writes the chosen
 * option into bedroomNumView.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class BedroomDialogListener implements DialogInterface.OnClickListener {
    final SignConfirmDialog owner;

    private final String[] options;

    BedroomDialogListener(SignConfirmDialog signConfirmDialog,
                       String[] options) {
        this.owner = signConfirmDialog;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 of options is treated as a blank choice and clears the field; any other index
        // shows options[which] unchanged.
        if (which == 0) {
            owner.bedroomNumView.setText("");
            dialog.dismiss();
        } else {
            owner.bedroomNumView.setText(options[which]);
            dialog.dismiss();
        }
    }
}

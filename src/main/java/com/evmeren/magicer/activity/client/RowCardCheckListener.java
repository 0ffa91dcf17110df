package com.evmeren.magicer.activity.client;

import android.widget.CompoundButton;

class RowCardCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SignConfirmDialog owner;

    RowCardCheckListener(SignConfirmDialog signConfirmDialog) {
        this.owner = signConfirmDialog;
    }

    /**
     * The checked state goes straight to setRowCardEnabled, and the dialog holds the logic.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.setRowCardEnabled(isChecked);
    }
}

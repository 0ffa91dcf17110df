package com.evmeren.magicer.activity.client;

import android.widget.CompoundButton;

class OtherWayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SignConfirmDialog owner;

    OtherWayCheckListener(SignConfirmDialog signConfirmDialog) {
        this.owner = signConfirmDialog;

    }

    /**
     * The checked state goes straight to applyRowCardMode, and the dialog holds the logic.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.applyRowCardMode(isChecked);
    }
}

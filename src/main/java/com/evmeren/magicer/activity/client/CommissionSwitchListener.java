package com.evmeren.magicer.activity.client;

import android.widget.CompoundButton;

class CommissionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SignConfirmDialog owner;

    CommissionSwitchListener(SignConfirmDialog signConfirmDialog) {
        this.owner = signConfirmDialog;
    }

    /**
     * The checked state goes straight to setSubscribeMode, and the dialog holds the logic.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.setSubscribeMode(isChecked);
    }
}

package com.evmeren.magicer.activity.client;

import android.widget.CompoundButton;

class CommissionToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SignConfirmDialog owner;

    CommissionToggleListener(SignConfirmDialog signConfirmDialog) {
        this.owner = signConfirmDialog;

    }

    /**
     * The checked state goes straight to setSubscribeSource, and the dialog holds the logic.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.setSubscribeSource(isChecked);
    }
}

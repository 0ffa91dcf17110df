/*
 * Ties a check box in SubscribeDialog to the dialog's row card mode. Each change passes the new
 * checked state straight through, and the listener holds nothing but the dialog reference.
 */
package com.evmeren.magicer.activity.client;

import android.widget.CompoundButton;

/**
 * Forwards each check change to SubscribeDialog.applyRowCardMode.
 */
class TafangCheckListener implements CompoundButton.OnCheckedChangeListener{
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		dialog.applyRowCardMode(isChecked);
	}
	
	TafangCheckListener(SubscribeDialog dialog) {
		this.dialog = dialog;
	}

	final SubscribeDialog dialog;
	
}

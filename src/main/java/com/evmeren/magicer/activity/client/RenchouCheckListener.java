/*
 * Forwards each check change of its box to SubscribeDialog.setRowCardEnabled, passing the new
 * checked state unchanged.
 */
package com.evmeren.magicer.activity.client;

import android.widget.CompoundButton;

class RenchouCheckListener implements CompoundButton.OnCheckedChangeListener{
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		dialog.setRowCardEnabled(isChecked);
	}
	
	RenchouCheckListener(SubscribeDialog dialog) {
		this.dialog = dialog;
	}

	final SubscribeDialog dialog;
	
}

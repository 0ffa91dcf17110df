package com.evmeren.magicer.activity.client;

import android.widget.CompoundButton;

/**
 * Forwards each check change to SubscribeDialog.setTafangMode.
 */
class TafangCheckListener implements CompoundButton.OnCheckedChangeListener{
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean b) {
		dialog.setTafangMode(b);
	}
	
	TafangCheckListener(SubscribeDialog dialog) {
		this.dialog = dialog;
	}

	final SubscribeDialog dialog;
	
}

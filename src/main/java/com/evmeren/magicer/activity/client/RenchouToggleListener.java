/*
 * Forwards each change of RenchouDialog's other-way check box to setRenchouMode. Checking it shows
 * the free-entry amount fields, and unchecking it shows the discount picker and clears any picked
 * discount.
 */
package com.evmeren.magicer.activity.client;

import android.widget.CompoundButton;

class RenchouToggleListener implements CompoundButton.OnCheckedChangeListener {
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		dialog.setRenchouMode(isChecked);
	}
	
	RenchouToggleListener(RenchouDialog dialog) {
		this.dialog = dialog;
	}

	final RenchouDialog dialog;
	
}

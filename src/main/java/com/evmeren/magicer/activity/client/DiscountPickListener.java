/*
 * Opens RenchouDialog's discount picker on click; bindData attaches this listener to the activity
 * text view.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;

class DiscountPickListener implements View.OnClickListener{
	@Override
	public void onClick(View v) {
		dialog.showDiscountDialog();
	}
	
	DiscountPickListener(RenchouDialog dialog) {
		this.dialog = dialog;
	}

	final RenchouDialog dialog;
	
}

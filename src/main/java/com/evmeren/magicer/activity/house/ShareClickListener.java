/*
 * Opens the activity's share popup when the share control is clicked.
 */
package com.evmeren.magicer.activity.house;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final HouseDetailActivity activity;
	
	ShareClickListener(HouseDetailActivity activity){
		this.activity =activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showSharePopup();
	}

	
}

package com.evmeren.magicer.activity.house;

import android.view.View;

/**
 * Opens the share popup for the shown estate.
 */
class HouseDetailClickListener implements View.OnClickListener {

	final HouseDetailActivity activity;
	
	HouseDetailClickListener(HouseDetailActivity activity){
		this.activity =activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showSharePopup();
	}

	
}

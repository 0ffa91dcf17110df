/*
 * Opens the map view of the house list, MyHouseMapModelActivity, when clicked.
 */
package com.evmeren.magicer.activity.house;

import android.view.View;

class OpenMapModelListener implements View.OnClickListener {

	final MyHouseActivity activity;

	OpenMapModelListener(MyHouseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivityOfClass(MyHouseMapModelActivity.class);
	}

	
}

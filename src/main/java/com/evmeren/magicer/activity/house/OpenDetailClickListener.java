/*
 * Opens HouseDetailActivity for the chosen estate, passing its id as "estateid" and its name as
 * "title".
 */
package com.evmeren.magicer.activity.house;

import android.content.Intent;
import android.view.View;

import com.evmeren.magicer.estate.Estate;

class OpenDetailClickListener implements View.OnClickListener {

	final MyHouseMapModelActivity activity;
	private final Estate house;
	
	OpenDetailClickListener(MyHouseMapModelActivity activity,Estate house) {
		this.activity =activity;
		this.house = house;
	}
	
	@Override
	public void onClick(View v) {
		Intent it = new Intent(
				activity,
				HouseDetailActivity.class);
		it.putExtra("estateid",
				house.getId());
		it.putExtra("title", house.getName());
		activity.startActivity(it);
	}

	
}

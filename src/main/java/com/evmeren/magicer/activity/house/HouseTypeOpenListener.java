/*
 * Opens the house type detail screen with the estate data and the position of the tapped layout.
 */
package com.evmeren.magicer.activity.house;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

class HouseTypeOpenListener implements View.OnClickListener {

	final HouseDetailActivity activity;
	
	private final int position;
	/**
	 * onClick only writes this list to the log.
	 */
	private final List layouts;
	

	
	HouseTypeOpenListener(HouseDetailActivity activity, int position, List layouts){
		this.activity =activity;
	
		this.position = position;
		this.layouts = layouts;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// The whole activity.houseInfo is passed under the key "layouts", so the receiving screen
		// reads it under that key.
		bundle.putSerializable("layouts",
				activity.houseInfo);
		bundle.putInt("currentPos", position);
		LogUtils.v("layout is" + layouts);
		activity.startActivityOfClassWithBundle(HouseTypeDetailActivity.class, bundle);
	}

	
}

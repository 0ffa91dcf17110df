/*
 * Sends the list's pull-down gesture to loadHouseList(true) and its load-more gesture to
 * loadHouseList(false).
 */
package com.evmeren.magicer.activity.house;

import com.evmeren.magicer.view.xlistview.XListView;

class HouseListRefreshListener implements XListView.RefreshListener {

	
	final MyHouseActivity activity;
	
	HouseListRefreshListener(MyHouseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.loadHouseList(true);
	}

	@Override
	public void onLoadMore() {
		activity.loadHouseList(false);
	}

}

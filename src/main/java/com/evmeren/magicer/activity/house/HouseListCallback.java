/*
 * Handles one page of the house list. It updates paging state, creates or fills the adapter, shows
 * the empty state when nothing is listed, stops whichever list indicator started the request and
 * re-enables search. On error it disables load-more and shows the load error.
 */
package com.evmeren.magicer.activity.house;

import com.evmeren.magicer.adapter.HouseListAdapter;
import com.evmeren.magicer.estate.EstateListResult;
import com.evmeren.magicer.network.ApiClient.DataCallback;
import com.lidroid.xutils.util.LogUtils;

class HouseListCallback extends DataCallback<EstateListResult> {

	
	final MyHouseActivity activity;
	/**
	 * True when the request reloads the list from a pull-down, and false when it appends the next
	 * page.
	 */
	private final boolean refresh;
	
	HouseListCallback(MyHouseActivity activity , boolean refresh){
		this.activity = activity;
		this.refresh = refresh;
	}
	
	@Override
	public void onSuccess(EstateListResult returnData) {
		activity.showList();
		// A value of 1 advances pageNo for the next load-more. A value of 0 turns paging off, and
		// any other value leaves paging unchanged.
		if (returnData.hasMorePage() == 1) {
			activity.hasMore = true;
			activity.houseList.setPullLoadEnable(true);
			activity.pageNo++;
		} else if (returnData.hasMorePage() == 0) {
			activity.hasMore = false;
			activity.houseList.setPullLoadEnable(false);
		}
		// The first response creates and attaches the adapter, whatever the refresh flag is.
		if (activity.adapter == null) {
			activity.adapter = new HouseListAdapter(
					activity,
					returnData.getData());
			activity.houseList.setAdapter(activity.adapter);
			if(returnData.getData().size() == 0){
				activity.showEmptyState();
			}
		} else {
			if (refresh) {
				activity.adapter.replaceItems(returnData.getData());
			} else {
				activity.adapter.addItems(returnData.getData());
			}
			// The empty state depends on the total after merging, so appending an empty page to a
			// filled list shows no empty state.
			if(activity.adapter.getCount() == 0){
				activity.showEmptyState();
			}
			
		}
		LogUtils.v(returnData.toString());
		// Only the indicator that matches the request type is stopped.
		if (refresh) {
			activity.houseList.stopRefresh();
		} else {
			activity.houseList.stopLoadMore();
		}
		activity.searchButton.setEnabled(true);
	}

	@Override
	public void onError(int errorCode, String msg) {
		LogUtils.v(msg);
		// After an error, load-more stays off until a later success turns it back on.
		activity.houseList.setPullLoadEnable(false);
		if (refresh) {
			activity.houseList.stopRefresh();
		} else {
			activity.houseList.stopLoadMore();
		}
		activity.searchButton.setEnabled(true);
		activity.showLoadError();
	}


	
}

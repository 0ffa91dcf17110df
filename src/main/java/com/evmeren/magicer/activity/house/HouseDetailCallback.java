/*
 * Receives the estate detail request: on success it stores and binds the estate, swaps the retry
 * layout for the detail view and scrolls to the top; on error it does the reverse.
 */
package com.evmeren.magicer.activity.house;

import android.view.View;

import com.evmeren.magicer.estate.EstateDetailResult;
import com.evmeren.magicer.network.ApiClient.DataCallback;
import com.lidroid.xutils.util.LogUtils;

class HouseDetailCallback extends DataCallback<EstateDetailResult> {

	final HouseDetailActivity activity;
	
	HouseDetailCallback(HouseDetailActivity activity){
		this.activity =activity;
	}
	
	@Override
	public void onSuccess(EstateDetailResult returnData) {
		LogUtils.v(returnData.toString());
		// The result is stored on the activity before bindEstate() runs.
		activity.houseInfo = returnData.getData();
		activity.bindEstate();
		activity.noWifiRefreshLayout.setVisibility(View.GONE);
		activity.detailScrollView.setVisibility(View.VISIBLE);
		// Posting the scroll defers it to a later pass of the UI thread, after the view changes
		// made by binding.
		activity.activityRuleList.post(new ScrollToTopTask(this));
	}

	@Override
	public void onError(int errorCode, String msg) {
		// Failure shows the no-network layout in place of the detail view.
		activity.noWifiRefreshLayout.setVisibility(View.VISIBLE);
		activity.detailScrollView.setVisibility(View.GONE);
	}
}

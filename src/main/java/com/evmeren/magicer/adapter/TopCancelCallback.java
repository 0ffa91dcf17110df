/*
 * Handles the reply to a cancel-top request. On success it broadcasts
 * "topStateChangeInMyHouseActivity" through the adapter's context, and errors are ignored.
 */
package com.evmeren.magicer.adapter;

import android.content.Intent;

import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.BaseResponse;

class TopCancelCallback extends ApiClient.DataCallback<BaseResponse>{
	
	final HouseListAdapter adapter;
	
	TopCancelCallback(HouseListAdapter adapter){
        this.adapter = adapter;
    }

	@Override
	public void onError(int errorCode, String msg) {
	}

	@Override
	public void onSuccess(BaseResponse data) {
		adapter.context.sendBroadcast(new Intent("topStateChangeInMyHouseActivity"));
	}
	
}

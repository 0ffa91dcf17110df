/*
 * Handles the reply to a set-top request. On success it sends the same
 * "topStateChangeInMyHouseActivity" broadcast as the cancel callback, and errors are ignored.
 */
package com.evmeren.magicer.adapter;

import android.content.Intent;

import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.BaseResponse;

class TopSetCallback extends ApiClient.DataCallback<BaseResponse>{
	
	final HouseListAdapter adapter;
	
	TopSetCallback(HouseListAdapter adapter){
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

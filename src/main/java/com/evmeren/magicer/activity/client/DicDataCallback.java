/*
 * Receives a dictionary list result and stores its data as SubscribeDialog.labelList, which
 * DicItemSelectListener later indexes by picked position. onError does nothing, so labelList keeps
 * its previous value.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.customer.DictListResult;
import com.evmeren.magicer.network.ApiClient;

class DicDataCallback extends ApiClient.DataCallback<DictListResult>{

	@Override
	public void onSuccess(DictListResult t) {
		this.owner.labelList = ((t.getData()));
	}
	
	@Override
	public void onError(int errorCode, String errorMsg) {
	}
	
	DicDataCallback(SubscribeDialog dialog) {
		this.owner = dialog;
	}
	
	final SubscribeDialog owner;
	
}

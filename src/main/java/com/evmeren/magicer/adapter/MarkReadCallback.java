package com.evmeren.magicer.adapter;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;

/**
 * Marks a message read locally only after the server confirms it. onError changes nothing, so the
 * red dot stays.
 */
class MarkReadCallback extends ApiClient.DataCallback<BaseResponse> {
	
	final MessageListAdapter adapter;
	private final int position;
	
	MarkReadCallback(MessageListAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onError(int code, String message) {
		
	}
	
	@Override
	public void onSuccess(BaseResponse obj) {
		// position was captured when the request was sent, and indexes the adapter's items as they
		// are now.
		adapter.items.get(position).setReaded(1);
		adapter.notifyDataSetChanged();
	}
}

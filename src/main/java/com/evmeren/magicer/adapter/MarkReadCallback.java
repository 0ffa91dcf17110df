package com.evmeren.magicer.adapter;

import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.user.UserMessage;
import com.evmeren.magicer.network.ApiClient;

/**
 * Marks a message read locally only after the server confirms it. onError changes nothing, so the
 * red dot stays.
 */
class MarkReadCallback extends ApiClient.DataCallback<BaseResponse> {
	
	final MessageListAdapter adapter;
	private final int msgId;
	
	MarkReadCallback(MessageListAdapter adapter,int msgId) {
		this.adapter = adapter;
		this.msgId = msgId;
	}
	
	@Override
	public void onError(int code, String message) {
		
	}
	
	@Override
	public void onSuccess(BaseResponse obj) {
		// The message is found by its id, since the list may have been refreshed or replaced while
		// the request was pending.
		for (UserMessage msg : adapter.items) {
			if (msg.getId() == msgId) {
				msg.setReaded(1);
			}
		}
		adapter.notifyDataSetChanged();
	}
}

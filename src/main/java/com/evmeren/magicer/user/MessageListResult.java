/*
 * Carries a list of UserMessage directly as the data of a BaseResponse; unlike MessageList, the
 * list starts null and getData returns it as set.
 */
package com.evmeren.magicer.user;

import com.evmeren.magicer.response.BaseResponse;

import java.util.List;

public class MessageListResult extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private List<UserMessage> data;

	public List<UserMessage> getData() {
		return data;
	}

	public void setData(List<UserMessage> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "MessageListResult [data=" + data + "]";
	}

}

/*
 * Extends BaseResponse with a list of ChannelInfo entries in data, which stays null until set.
 */
package com.evmeren.magicer.channel;

import com.evmeren.magicer.response.BaseResponse;

import java.util.List;

public class ChannelInfoResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private List<ChannelInfo> data;

	public List<ChannelInfo> getData() {
		return data;
	}

	public void setData(List<ChannelInfo> data) {
		this.data = data;
	}

}

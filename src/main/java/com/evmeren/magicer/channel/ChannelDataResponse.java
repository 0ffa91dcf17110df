/*
 * Extends the BaseResponse envelope with a list of ChannelData rows in data.
 */
package com.evmeren.magicer.channel;

import com.evmeren.magicer.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ChannelDataResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty, so the list is non-null unless setData passes null.
	 */
	private List<ChannelData> data = new ArrayList<ChannelData>();

	public List<ChannelData> getData() {
		return data;
	}

	public void setData(List<ChannelData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// The printed label differs from the class name, and inherited fields such as code and msg
		// are not included.
		return "ChannelDataNetEntity [data=" + data + "]";
	}

}

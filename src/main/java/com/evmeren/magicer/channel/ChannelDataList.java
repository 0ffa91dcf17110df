/*
 * Serializable page of ChannelData rows plus an int morePage value, both set through plain
 * accessors.
 */
package com.evmeren.magicer.channel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelDataList implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty list, so getDataList returns a non-null list unless setDataList is given
	 * null.
	 */
	private List<ChannelData> dataList = new ArrayList<ChannelData>();
	private int morePage;

	public List<ChannelData> getDataList() {
		return dataList;
	}

	public void setDataList(List<ChannelData> dataList) {
		this.dataList = dataList;
	}

	public int getMorePage() {
		return morePage;
	}

	public void setMorePage(int morePage) {
		this.morePage = morePage;
	}

	@Override
	public String toString() {
		// Only the list is printed; morePage is left out.
		return "ChannelDataList [dataList=" + dataList + "]";
	}

}

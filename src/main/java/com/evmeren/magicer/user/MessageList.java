/*
 * Holds one page of user messages together with three paging counters: morePage, total pages and
 * total count. All three are plain ints that stay 0 until set. The list starts empty, so
 * getListdata is non-null unless setListdata(null) is called, and toString prints the list and the
 * three counters.
 */
package com.evmeren.magicer.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageList implements Serializable {

	private int morePage;
	private int totalPage;
	private int totalCount;
	private List<UserMessage> listdata = new ArrayList<UserMessage>();

	public List<UserMessage> getListdata() {
		return listdata;
	}

	public void setListdata(List<UserMessage> listdata) {
		this.listdata = listdata;
	}

	public int getMorePage() {
		return morePage;
	}

	public void setMorePage(int morePage) {
		this.morePage = morePage;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public String toString() {
		return "MessageList [listdata=" + listdata + ", morePage=" + morePage
				+ ", totalPage=" + totalPage + ", totalCount=" + totalCount
				+ "]";
	}

}

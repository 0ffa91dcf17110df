/*
 * Serializable envelope shared by the responses: a numeric code, a message and paging details,
 * from which hasMorePage derives a 0/1 flag.
 */
package com.evmeren.magicer.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {
	private static final long serialVersionUID = 685145794678572999L;
	/**
	 * Public, and also reachable through getCode/setCode; both routes touch the same field.
	 */
	public int code;
	private String msg;
	private PageInfo page;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public PageInfo getPage() {
		return page;
	}

	public void setPage(PageInfo page) {
		this.page = page;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int hasMorePage() {
		// Returns 1 while pageNo is below pageCount and 0 otherwise, so page 2 of 3 gives 1 and
		// page 3 of 3 gives 0. page must be set first, because a null page throws
		// NullPointerException.
		return page.getPageNo() >= page.getPageCount() ? 0 : 1;
	}
}

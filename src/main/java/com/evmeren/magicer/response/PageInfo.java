/*
 * Holds paging values: page number, page size, total count and page count.
 */
package com.evmeren.magicer.response;

import java.io.Serializable;

/**
 * 分页类
 */
public class PageInfo implements Serializable {

	/**
	 * All four values are set independently, and pageCount is not derived. With totalCount 45 and
	 * pageSize 10, pageCount stays at its default 0 until the caller sets it. Whether pageNo
	 * starts at 0 or 1 is not fixed here.
	 */
	private int pageNo;
	private int pageSize;
	private int totalCount;
	private int pageCount;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	@Override
	public String toString() {
		return "Page [pageNo=" + pageNo + ", pageSize=" + pageSize + ", totalCount=" + totalCount + ", pageCount="
				+ pageCount + "]";
	}
	
}

/*
 * Response wrapper extending BaseResponse with a list of DictItem entries.
 */
package com.evmeren.magicer.customer;

import com.evmeren.magicer.response.BaseResponse;

import java.util.List;

public class DictListResult extends BaseResponse {
	private List<DictItem> data;

	/**
	 * May return null, since no empty list is created here.
	 */
	public List<DictItem> getData() {
		return data;
	}

	public void setData(List<DictItem> data) {
		this.data = data;
	}
	
		
}

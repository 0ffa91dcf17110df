/*
 * Extends BaseResponse with a list of EstateInfo entries in data, which stays null until set.
 */
package com.evmeren.magicer.channel;

import com.evmeren.magicer.response.BaseResponse;

import java.util.List;

public class EstateInfoResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private List<EstateInfo> data;

	public List<EstateInfo> getData() {
		return data;
	}

	public void setData(List<EstateInfo> data) {
		this.data = data;
	}
}

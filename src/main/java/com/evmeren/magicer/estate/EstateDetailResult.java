/*
 * Reply of the estate detail request: the fields of BaseResponse plus data, one EstateDetail, null
 * until setData runs.
 */
package com.evmeren.magicer.estate;

import com.evmeren.magicer.response.BaseResponse;

/**
 * 楼盘详情接口 (findEstateDetail)
 */
public class EstateDetailResult extends BaseResponse {

	private static final long serialVersionUID = 1L;

	private EstateDetail data;

	public EstateDetail getData() {
		return data;
	}

	public void setData(EstateDetail data) {
		this.data = data;
	}
}

/*
 * Reply of the estate list requests: the fields of BaseResponse plus data, a list of Estate, null
 * until setData runs.
 */
package com.evmeren.magicer.estate;

import com.evmeren.magicer.response.BaseResponse;

import java.util.List;

/**
 * 楼盘列表接口 (findEstateList 带 page, findAllEstateList)
 */
public class EstateListResult extends BaseResponse {

	private static final long serialVersionUID = 1L;

	private List<Estate> data;

	public List<Estate> getData() {
		return data;
	}

	public void setData(List<Estate> data) {
		this.data = data;
	}
}

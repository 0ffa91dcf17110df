/*
 * Response wrapper extending BaseResponse that carries one ContractDetail, which stays null until
 * setData is called.
 */
package com.evmeren.magicer.customer;

import com.evmeren.magicer.response.BaseResponse;

public class ContractDetailResult extends BaseResponse {

	private static final long serialVersionUID = 1L;

	private ContractDetail data;

	public ContractDetail getData() {
		return data;
	}

	public void setData(ContractDetail data) {
		this.data = data;
	}

}

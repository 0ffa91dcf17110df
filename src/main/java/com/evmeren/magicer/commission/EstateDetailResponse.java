/*
 * Carries an EstateDetail as the response payload. Unlike CommissionRuleResponse, getData returns
 * null until setData supplies a value, so callers must check before use.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.response.BaseResponse;

import java.io.Serializable;

public class EstateDetailResponse extends BaseResponse implements Serializable {
	private EstateDetail data;

	public EstateDetail getData() {
		return data;
	}

	public void setData(EstateDetail data) {
		this.data = data;
	} 
	 
}

/*
 * Wraps a CommissionRule as the response payload; getData creates and keeps an empty rule on first
 * read, so it never returns null.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.response.BaseResponse;

public class CommissionRuleResponse extends BaseResponse {
	private CommissionRule data;

	public CommissionRule getData() {
		if (data==null) {
			data = new CommissionRule();
		}
		return data;
	}

	public void setData(CommissionRule data) {
		this.data = data;
	}
	
}

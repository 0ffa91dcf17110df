/*
 * Response wrapper extending BaseResponse that carries one UpdateData.
 */
package com.evmeren.magicer.response;

public class UpdateResult extends BaseResponse {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Public and not defaulted, so getData may return null, and toString then prints "Update
	 * [data=null]".
	 */
	public UpdateData data;
	
	public UpdateData getData() {
		return data;
	}
	public void setData(UpdateData data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "Update [data=" + data + "]";
	}

	
}

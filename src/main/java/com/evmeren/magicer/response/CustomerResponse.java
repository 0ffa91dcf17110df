/*
 * Extends BaseResponse with a CustomerContainer in data, which stays null until set.
 */
package com.evmeren.magicer.response;

public class CustomerResponse extends BaseResponse{
	private static final long serialVersionUID = 1L;
	private CustomerContainer data;

	public CustomerContainer getData() {
		return data;
	}

	public void setData(CustomerContainer data) {
		this.data = data;
	}

}

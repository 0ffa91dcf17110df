/*
 * Response wrapper extending BaseResponse with a UserList and a currTime string.
 */
package com.evmeren.magicer.customer;

import com.evmeren.magicer.response.BaseResponse;

public class UserListResult extends BaseResponse {

	private UserList data;
	private String currTime;
	public String getCurrTime() {
		return currTime == null ? "" : currTime;
	}
	public void setCurrTime(String currTime) {
		this.currTime = currTime;
	}
	public UserList getData() {
		// Stores the created UserList, but that list's getUserList still returns an unstored list,
		// so getData().getUserList().add(u) on a new result keeps nothing.
		if(data == null){
			data = new UserList();
		}
		return data;
	}
	public void setData(UserList data) {
		this.data = data;
	}
	
	
	
}

/*
 * Wraps a list of UserInfo entries.
 */
package com.evmeren.magicer.customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserList implements Serializable {
	
	private List<UserInfo> userList;

	public List<UserInfo> getUserList() {
		// When unset, returns a fresh empty list on each call without storing it, so items added
		// to that list are lost.
		return userList == null ? new ArrayList<UserInfo>(): userList;
	}

	public void setUserList(List<UserInfo> userList) {
		this.userList = userList;
	}
	
	
}

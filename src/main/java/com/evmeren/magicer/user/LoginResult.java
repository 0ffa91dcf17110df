package com.evmeren.magicer.user;

import com.evmeren.magicer.response.BaseResponse;

public class LoginResult extends BaseResponse {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts with an empty LoginResult2, so getData stays non-null unless setData(null) is called.
	 */
	private LoginResult2 data = new LoginResult2();

	public LoginResult2 getData() {
		return data;
	}

	public void setData(LoginResult2 data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "LoginResult [data=" + data + "]";
	}

}

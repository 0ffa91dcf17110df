package com.evmeren.magicer.user;

import com.evmeren.magicer.response.BaseResponse;

public class LoginResult extends BaseResponse {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts with an empty LoginData, so getData stays non-null unless setData(null) is called.
	 */
	private LoginData data = new LoginData();

	public LoginData getData() {
		return data;
	}

	public void setData(LoginData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "LoginResult [data=" + data + "]";
	}

}

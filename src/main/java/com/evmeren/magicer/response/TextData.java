/*
 * Wraps a single string payload in a serializable object; data stays null until set.
 */
package com.evmeren.magicer.response;

import java.io.Serializable;

/**
 * @className TextData.java
 */
public class TextData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}

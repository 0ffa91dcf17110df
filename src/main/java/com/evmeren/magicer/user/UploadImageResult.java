/*
 * Wraps an UploadImageData as the data of a BaseResponse; data stays null until setData is called,
 * and getData returns it unchanged.
 */
package com.evmeren.magicer.user;

import com.evmeren.magicer.response.BaseResponse;

public class UploadImageResult extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private UploadImageData data;

	public UploadImageData getData() {
		return data;
	}

	public void setData(UploadImageData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "UploadImage [data=" + data + "]";
	}

}

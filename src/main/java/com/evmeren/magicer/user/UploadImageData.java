/*
 * Holds the headpic string returned for an uploaded image; toString prints it under the
 * UploadImageResult label.
 */
package com.evmeren.magicer.user;

import java.io.Serializable;

public class UploadImageData implements Serializable {

	private String headpic;

	public String getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	@Override
	public String toString() {
		return "UploadImageResult [headpic=" + headpic + "]";
	}
}

/*
 * Carries update details for the Android platform as one VersionInfo.
 */
package com.evmeren.magicer.response;

import java.io.Serializable;

public class UpdateData implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Public field, so direct reads skip getAndroid's lazy creation and may see null; toString
	 * also reads it directly.
	 */
	public VersionInfo android;

	public VersionInfo getAndroid() {
		if(android==null){
			android = new VersionInfo();
		}
		return android;
	}

	public void setAndroid(VersionInfo android) {
		this.android = android;
	}

	@Override
	public String toString() {
		return "UpdateData [android=" + android + "]";
	}

}

/*
 * Serializable bean describing a version: force flag, url, channel, upgrade and share texts, a
 * version string, an int code and three reserved fields.
 */
package com.evmeren.magicer.response;

import java.io.Serializable;

public class VersionInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * false unless set.
	 */
	private boolean force;
	private String url;
	private String channel;
	/**
	 * These five fields are public and also have accessors; either route reads and writes the same
	 * storage.
	 */
	public String upgradeText;
	public String version;
	public int vcode;
	public String shareText;
	public String shareUrl;
	private int reservedCount;
	private int reservedNumber;
	private String reservedText;

	public boolean isForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getUpgradeText() {
		return upgradeText;
	}

	public void setUpgradeText(String upgradeText) {
		this.upgradeText = upgradeText;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getVcode() {
		return vcode;
	}

	public void setVcode(int vcode) {
		this.vcode = vcode;
	}

	public String getShareText() {
		return shareText;
	}

	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	@Override
	public String toString() {
		// The label differs from the class name, and only the eight version and share fields are
		// printed.
		return "CurrentVersion [force=" + force + ", url=" + url + ", channel=" + channel + ", upgradeText="
				+ upgradeText + ", version=" + version + ", vcode=" + vcode + ", shareText=" + shareText
				+ ", shareUrl=" + shareUrl + "]";
	}
}

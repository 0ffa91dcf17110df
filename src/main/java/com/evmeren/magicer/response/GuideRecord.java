/*
 * Records one guide entry: the guide it belongs to, when it happened, its description and
 * receiver, plus audit fields. Only guideTime and updateTime turn null into ""; every other getter
 * returns the field as set, so those values may be null.
 */
package com.evmeren.magicer.response;

import java.io.Serializable;

public class GuideRecord implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * id identifies this record and guideId the guide it belongs to; both are strings with no
	 * default.
	 */
	private String id;
	private String guideId;
	private String guideTime;
	private String description;
	private String receiverName;
	private String creator;
	private String createTime;
	private String updater;
	private String updateTime;
	private String delFlag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGuideId() {
		return guideId;
	}

	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}

	/**
	 * Returns "" for null so the time can be shown directly; the field itself stays null.
	 */
	public String getGuideTime() {
		return guideTime == null ? "" : guideTime;
	}

	public void setGuideTime(String guideTime) {
		this.guideTime = guideTime;
	}

	public String getDescription() {
		// May return null, because no default is applied.
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdater() {
		return updater;
	}

	public void setUpdater(String updater) {
		this.updater = updater;
	}

	public String getUpdateTime() {
		return updateTime == null ? "" : updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

}

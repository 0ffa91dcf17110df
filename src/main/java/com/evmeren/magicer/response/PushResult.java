/*
 * Holds the fields of one push message: whether to jump, its text, and ids for the notice,
 * customer, agent and message it concerns. Values are stored and returned as given, with ints
 * defaulting to 0 and strings to null.
 */
package com.evmeren.magicer.response;

import java.io.Serializable;

public class PushResult implements Serializable {
	private boolean jumpFlag;// true:跳转 false:不跳转
	private String content;// 内容
	/**
	 * code and pushCode are separate ints, and nothing here ties one to the other.
	 */
	private int code;
	private int noticeId;// 公告ID
	private int estateCustomerId;// 看房客ID
	private int pushCode;// 推送码
	private int agencyId;// 代理ID
	private String agencyMobile;// 代理电话
	private String bizType;
	private int msgId;//消息ID
	private String sourceType;
	/**
	 * custId and estateCustomerId are both ints and are set independently.
	 */
	private int custId;
	
	public String getAgencyMobile() {
		return agencyMobile;
	}

	public void setAgencyMobile(String agencyMobile) {
		this.agencyMobile = agencyMobile;
	}

	public boolean isJumpFlag() {
		return jumpFlag;
	}

	public void setJumpFlag(boolean jumpFlag) {
		this.jumpFlag = jumpFlag;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(int noticeId) {
		this.noticeId = noticeId;
	}

	public int getEstateCustomerId() {
		return estateCustomerId;
	}

	public void setEstateCustomerId(int estateCustomerId) {
		this.estateCustomerId = estateCustomerId;
	}

	public int getCustId() {
		return custId;
	}

	public void setCustId(int custId) {
		this.custId = custId;
	}

	public int getPushCode() {
		return pushCode;
	}

	public void setPushCode(int pushCode) {
		this.pushCode = pushCode;
	}

	/**
	 * bizType, msgId and sourceType use underscore accessor names, so bean-based mappers expose
	 * them as biz_type, msg_id and source_type. Renaming these methods changes those property
	 * names.
	 */
	public String getBiz_type() {
		return bizType;
	}

	public void setBiz_type(String biz_type) {
		this.bizType = biz_type;
	}

	public int getMsg_id() {
		return msgId;
	}

	public void setMsg_id(int msg_id) {
		this.msgId = msg_id;
	}

	public String getSource_type() {
		return sourceType;
	}

	public void setSource_type(String source_type) {
		this.sourceType = source_type;
	}

	public int getAgencyId() {
		return agencyId;
	}

	public void setAgencyId(int agencyId) {
		this.agencyId = agencyId;
	}

	@Override
	public String toString() {
		// Uses the underscore property names as labels, matching the accessors rather than the
		// fields.
		return "PushResult [jumpFlag=" + jumpFlag + ", content=" + content + ", code=" + code
				+ ", noticeId=" + noticeId + ", estateCustomerId=" + estateCustomerId + ", custId=" + custId 
				+ ", pushCode=" + pushCode + ", agencyMobile=" + agencyMobile + ", biz_type=" + bizType + ", msg_id=" + msgId 
				+ ", source_type=" + sourceType +"]";
	}

}

package com.evmeren.magicer.customer;

import java.io.Serializable;

/**
 * One follow-up remark of an agency track (customerDetails trackList): its text and time.
 */
public class RemarkEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	private String msg;
	private String remarkTime;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getRemarkTime() {
		return remarkTime;
	}

	public void setRemarkTime(String remarkTime) {
		this.remarkTime = remarkTime;
	}
}

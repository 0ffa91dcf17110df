/*
 * Holds a customer's card number, name, mobile and id as strings, with getters that turn null into
 * "" so display code needs no null checks.
 */
package com.evmeren.magicer.customer;

import java.io.Serializable;

public class CustomerInfo implements Serializable {
	
	private String custCardId;
	private String custName;
	private String custMobile;
	private String custInfoId;
	
	/**
	 * Only null is replaced; the field itself stays null, and an empty or blank value passes
	 * through unchanged.
	 */
	public String getCustCardId() {
		return custCardId == null ? "" : custCardId;
	}
	public void setCustCardId(String custCardId) {
		this.custCardId = custCardId;
	}
	public String getCustName() {
		return custName == null ? "" : custName;
	}
	public void setCustName(String custName) {
		this.custName = custName;
	}
	public String getCustMobile() {
		return custMobile == null ? "" : custMobile;
	}
	public void setCustMobile(String custMobile) {
		this.custMobile = custMobile;
	}
	public String getCustInfoId() {
		return custInfoId == null ? "" : custInfoId;
	}
	public void setCustInfoId(String custInfoId) {
		this.custInfoId = custInfoId;
	}
}

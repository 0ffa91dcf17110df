/*
 * Carries one payment record: the customer, the amount and date paid, the unit, and the receipt
 * references. Its fields are a subset of ContractRecord's with the same names, but neither class
 * converts to the other. Getters return stored strings unchanged, so unset fields read as null.
 */
package com.evmeren.magicer.customer;

import java.io.Serializable;

public class PaymentRecord implements Serializable {

	/**
	 * estateCustomerId and customerSerialNo are two separate identifiers, and neither is derived
	 * from the other.
	 */
	private String estateCustomerId;
	private String customerSerialNo;
	private String customerName;
	private String customerPhone;
	private String customerCredentialNo;
	/**
	 * Amount and date are text that callers must parse, so a value like "" or "1,000" has to be
	 * handled there.
	 */
	private String payAmount;
	private String payDate;
	/**
	 * Unit location, the same three fields as EstateInfo.
	 */
	private String buildingNo;
	private String roomLayout;
	private String roomNo;
	
	/**
	 * Activity, contract number, POS voucher and receipt number are each optional strings and
	 * independent of one another.
	 */
	private String activity;
	private String contractNo;
	private String posVoucher;
	private String receiptNo;
	/**
	 * Declared apart from the other fields but handled the same way, with no default.
	 */
	private String propertyConsultant;
	
	
	public String getPropertyConsultant() {
		return propertyConsultant;
	}

	public void setPropertyConsultant(String propertyConsultant) {
		this.propertyConsultant = propertyConsultant;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getPosVoucher() {
		return posVoucher;
	}

	public void setPosVoucher(String posVoucher) {
		this.posVoucher = posVoucher;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getEstateCustomerId() {
		return estateCustomerId;
	}

	public void setEstateCustomerId(String estateCustomerId) {
		this.estateCustomerId = estateCustomerId;
	}

	public String getCustomerSerialNo() {
		return customerSerialNo;
	}

	public void setCustomerSerialNo(String customerSerialNo) {
		this.customerSerialNo = customerSerialNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public String getCustomerCredentialNo() {
		return customerCredentialNo;
	}

	public void setCustomerCredentialNo(String customerCredentialNo) {
		this.customerCredentialNo = customerCredentialNo;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getBuildingNo() {
		return buildingNo;
	}

	public void setBuildingNo(String buildingNo) {
		this.buildingNo = buildingNo;
	}

	public String getRoomLayout() {
		return roomLayout;
	}

	public void setRoomLayout(String roomLayout) {
		this.roomLayout = roomLayout;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	
}

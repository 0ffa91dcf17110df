/*
 * Carries one subscription record with its customer, contract, payment, unit and sales fields, all
 * held as strings. Setters store what they receive and getters return it unchanged, with no
 * parsing, defaults or checks between fields, so an unset field reads as null. Several names match
 * fields of PaymentRecord and EstateInfo, yet nothing here links or copies them.
 */
package com.evmeren.magicer.customer;

import java.io.Serializable;

/**
 * 认购
 */
public class ContractRecord implements Serializable {

	/**
	 * Contract and commission fields are set by the caller. signContractNo, contractNo and
	 * subscribeContractNo are three separate numbers, and none is derived from another.
	 */
	private String signContractNo;
	private String settleCommission;
	private String propertyConsultant;
	private String channelPay;
	/**
	 * Customer identity fields, the same set that PaymentRecord carries.
	 */
	private String estateCustomerId;
	private String customerSerialNo;
	private String customerName;
	private String customerPhone;
	private String customerCredentialNo;
	private String pledgedId;
	/**
	 * Amounts and dates are kept as text, so any sum or comparison needs parsing by the caller. A
	 * value such as "12,000" or "" would fail a plain numeric parse there, and date order can only
	 * be taken from string order if every value uses one fixed format.
	 */
	private String subscribeAmount;
	private String subscribeDate;
	private String payAmount;
	private String payDate;
	private String subscribeId;
	private String transactionAmount;
	/**
	 * signPayType, downPayment and signDate describe the signing stage and are stored apart from
	 * the subscription amounts above, so downPayment is not checked against transactionAmount.
	 */
	private String signPayType;
	private String downPayment;
	private String signDate;
	
	/**
	 * Unit location, matching the three unit fields of EstateInfo; a caller that fills both must
	 * copy the values itself.
	 */
	private String buildingNo;
	private String roomLayout;
	private String roomNo;
	
	/**
	 * Payment evidence references; posVoucher and receiptNo are separate strings, and either may
	 * be null.
	 */
	private String activity;
	private String contractNo;
	private String posVoucher;
	private String receiptNo;
	
	/**
	 * Pricing fields stored as given. totalPrice is not computed from saleArea or discount, so
	 * changing one leaves the others as they were.
	 */
	private String saleArea;
	private String totalPrice;
	private String discount;
	private String subscribeContractNo;

	public String getChannelPay() {
		return channelPay;
	}

	public void setChannelPay(String channelPay) {
		this.channelPay = channelPay;
	}

	public String getSubscribeDate() {
		return subscribeDate;
	}

	public void setSubscribeDate(String subscribeDate) {
		this.subscribeDate = subscribeDate;
	}

	public String getSubscribeId() {
		return subscribeId;
	}

	public void setSubscribeId(String subscribeId) {
		this.subscribeId = subscribeId;
	}

	public String getTransactionAmount() {
		return transactionAmount;
	}

	public void setTransactionAmount(String transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	public String getSignPayType() {
		return signPayType;
	}

	public void setSignPayType(String signPayType) {
		this.signPayType = signPayType;
	}

	public String getDownPayment() {
		return downPayment;
	}

	public void setDownPayment(String downPayment) {
		this.downPayment = downPayment;
	}

	public String getSignDate() {
		return signDate;
	}

	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public String getSignContractNo() {
		return signContractNo;
	}

	public void setSignContractNo(String signContractNo) {
		this.signContractNo = signContractNo;
	}

	public String getSettleCommission() {
		return settleCommission;
	}

	public void setSettleCommission(String settleCommission) {
		this.settleCommission = settleCommission;
	}

	public String getPropertyConsultant() {
		return propertyConsultant;
	}

	public void setPropertyConsultant(String propertyConsultant) {
		this.propertyConsultant = propertyConsultant;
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

	public String getPledgedId() {
		return pledgedId;
	}

	public void setPledgedId(String pledgedId) {
		this.pledgedId = pledgedId;
	}

	public String getSubscribeAmount() {
		return subscribeAmount;
	}

	public void setSubscribeAmount(String subscribeAmount) {
		this.subscribeAmount = subscribeAmount;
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

	public String getSaleArea() {
		return saleArea;
	}

	public void setSaleArea(String saleArea) {
		this.saleArea = saleArea;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getSubscribeContractNo() {
		return subscribeContractNo;
	}

	public void setSubscribeContractNo(String subscribeContractNo) {
		this.subscribeContractNo = subscribeContractNo;
	}
	
}

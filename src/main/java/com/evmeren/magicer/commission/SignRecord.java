/*
 * Holds one signing: contract, signed amount and time, paid amount, payment way and its name, and
 * commission money. Every getter returns "" for a null field. The three money getters pass the
 * value through StringUtils.formatMoneyString and store the result; the rest leave their field
 * unchanged.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;

public class SignRecord implements Serializable {
	/**
	 * Fixed serialization version id; previously serialized copies stay readable only while it
	 * matches.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String  signContract;
	private String signAmount;
	private String signTime;
	private String customerEstateId; 
	private String amountPaid;  
    /**
     * Payment way and its display name are set separately, and nothing keeps the name in step with
     * the code.
     */
    private String payWay;
    private String payWayName;
    private String commissionMoney;
    
	public String getPayWayName() {
		if (payWayName==null) {
			return "";
		}
		return payWayName;
	}
	public void setPayWayName(String payWayName) {
		this.payWayName = payWayName;
	}
	
	
	public String getCommissionMoney() {
		if (commissionMoney==null) {
			return "";
		}
		// Writing the formatted value back means a later read formats already formatted text, and
		// the field no longer holds what the setter received.
		commissionMoney = StringUtils.formatMoneyString(commissionMoney);
		return commissionMoney;
	}
	public void setCommissionMoney(String commissionMoney) {
		this.commissionMoney = commissionMoney;
	}
	public String getId() {
		if (id==null) {
			return "";
		}
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSignContract() {
		if (signContract==null) {
			return "";
		}
		return signContract;
	}
	public void setSignContract(String signContract) {
		this.signContract = signContract;
	}
	public String getSignAmount() {
		if (signAmount==null) {
			return "";
		}
		// Uses the same write-back formatting as the commission money, so repeated reads feed the
		// previous output back into the formatter.
		signAmount = StringUtils.formatMoneyString(signAmount);
		return signAmount;
	}
	public void setSignAmount(String signAmount) {
		this.signAmount = signAmount;
	}
	public String getSignTime() {
		if (signTime==null) {
			return "";
		}
		return signTime;
	}
	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}
	public String getCustomerEstateId() {
		if (customerEstateId==null) {
			return "";
		}
		return customerEstateId;
	}
	public void setCustomerEstateId(String customerEstateId) {
		this.customerEstateId = customerEstateId;
	}
	public String getAmountPaid() {
		if (amountPaid==null) {
			return "";
		}
		// Uses the same write-back formatting, applied to the paid amount on its own; nothing
		// compares it with the signed amount.
		amountPaid = StringUtils.formatMoneyString(amountPaid);
		return amountPaid;
	}
	public void setAmountPaid(String amountPaid) {
		this.amountPaid = amountPaid;
	}
	public String getPayWay() {
		if (payWay==null) {
			return "";
		}
		return payWay;
	}
	public void setPayWay(String payWay) {
		this.payWay = payWay;
	} 
    
    

}

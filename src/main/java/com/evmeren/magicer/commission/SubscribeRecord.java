/*
 * Holds one subscription as id, special discount, time, number, expected signing time and amount
 * strings. Getters return "" for null fields, and only the amount getter transforms its value.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;

public class SubscribeRecord implements Serializable{
	/**
	 * Fixed serialization version id, needed to read back copies serialized earlier.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * Kept as raw text with no money formatting, unlike the subscription amount.
	 */
	private String specialDiscount;
	private String subscribeTime;
	private String subscribeNo;
	private String predictSignTime;
	private String subscribeAmount;
	public String getId() {
		if (id==null) {
			return "";
		}
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSpecialDiscount() {
		if (specialDiscount==null) {
			return "";
		}
		return specialDiscount;
	}
	public void setSpecialDiscount(String specialDiscount) {
		this.specialDiscount = specialDiscount;
	}
	public String getSubscribeTime() {
		if (subscribeTime==null) {
			return "";
		}
		return subscribeTime;
	}
	public void setSubscribeTime(String subscribeTime) {
		this.subscribeTime = subscribeTime;
	}
	public String getSubscribeNo() {
		if (subscribeNo==null) {
			return "";
		}
		return subscribeNo;
	}
	public void setSubscribeNo(String subscribeNo) {
		this.subscribeNo = subscribeNo;
	}
	/**
	 * A plain string; no check ties it to the subscription time or requires it to be later.
	 */
	public String getPredictSignTime() {
		if (predictSignTime==null) {
			return "";
		}
		return predictSignTime;
	}
	public void setPredictSignTime(String predictSignTime) {
		this.predictSignTime = predictSignTime;
	}
	public String getSubscribeAmount() {
		if (subscribeAmount==null) {
			return "";
		}
		// The formatted amount overwrites the field, so each read reformats the prior output, and
		// a serialized copy taken after a read holds the formatted form.
		subscribeAmount = StringUtils.formatMoneyString(subscribeAmount);
 
		return subscribeAmount;
	}
	public void setSubscribeAmount(String subscribeAmount) {
		this.subscribeAmount = subscribeAmount;
	}
	 

}

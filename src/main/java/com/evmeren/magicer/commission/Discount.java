/*
 * Holds one discount's id, name and amount. Name and amount read as "" when unset, while id is
 * returned exactly as stored and may be null.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;

/**
 * 优惠方案
 */
public class Discount implements Serializable {

	private String id;
	private String name;
	private String amount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		if (name==null) {
			return "";
		}
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAmount() {
		if (amount==null) {
			return "";
		}
		// The formatted value replaces the stored amount, so repeated reads format the previous
		// output again rather than the text given to the setter.
		amount = StringUtils.formatMoneyString(amount);
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

}

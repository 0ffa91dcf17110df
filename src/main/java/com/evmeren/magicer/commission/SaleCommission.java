/*
 * Holds one commission term as a ratio or a fixed per-unit amount and turns each into display text
 * on read; type is returned as "" when null, id as stored.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;

public class SaleCommission implements Serializable {
	private String id;
	private String type;
	private String ratio;
	private String amount;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getType() {
		if (type==null) {
			return "";
		}
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * A ratio of 3 reads back as 成交额的3%. A ratio that StringUtils.isEmpty judges empty reads as
	 * "".
	 */
	public String getRatio() {
		if (StringUtils.isEmpty(ratio)) {
			return "";
		}
		return "成交额的" + ratio + "%";
	}
	public void setRatio(String ratio) {
		this.ratio = ratio;
	}
	public String getAmount() {
		if (StringUtils.isEmpty(amount)) {
			return "";
		}
		// Only the formatted amount is stored back. The per-unit suffix is added to the returned
		// text alone, so it does not pile up across reads, but the formatting is reapplied each
		// time.
		amount = StringUtils.formatMoneyString(amount);
		return amount + "元/套";
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	
}

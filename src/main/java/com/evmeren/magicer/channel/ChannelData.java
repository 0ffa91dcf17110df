/*
 * Serializable bean holding one channel's totals. Counts are longs, and money figures are doubles
 * that the getters return as strings; two rates are kept as preformatted strings. Amount getters
 * go through numberFormat, a default-locale NumberFormat with grouping switched off. The rate
 * getters substitute "0.00%" for an empty value.
 */
package com.evmeren.magicer.channel;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ChannelData implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private long recomCnt;
	private long confirmCnt;
	private long guideCnt;
	private long rowCardCnt;
	private double rowCardAmount;
	private long subscribedCnt;
	private long subInLookedCnt;
	private double subscribeAmount;
	private long signedCnt;
	private double signedAmount;
	private double commission;
	private double channelCommission;
	private String guideRate;
	private String signRate;

	/**
	 * Pattern "#0.00" always shows two decimals and at least one integer digit; with HALF_UP set
	 * below, 2.125 formats as "2.13" and 0.5 as "0.50".
	 */
	private DecimalFormat format = new DecimalFormat("#0.00");

	private NumberFormat numberFormat;
	{
		format.setRoundingMode(RoundingMode.HALF_UP);
		// Default-locale instance, so the decimal separator follows the locale; it keeps at most
		// three fraction digits, and 12.3456 becomes "12.346".
		numberFormat = NumberFormat.getInstance();
		// Without grouping, 1234567.5 prints as "1234567.5" rather than with thousands separators.
		numberFormat.setGroupingUsed(false);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getRecomCnt() {
		return recomCnt;
	}

	public void setRecomCnt(long recomCnt) {
		this.recomCnt = recomCnt;
	}

	public long getConfirmCnt() {
		return confirmCnt;
	}

	public void setConfirmCnt(long confirmCnt) {
		this.confirmCnt = confirmCnt;
	}

	public long getGuideCnt() {
		return guideCnt;
	}

	public void setGuideCnt(long guideCnt) {
		this.guideCnt = guideCnt;
	}

	public long getRowCardCnt() {
		return rowCardCnt;
	}

	public void setRowCardCnt(long rowCardCnt) {
		this.rowCardCnt = rowCardCnt;
	}

	/**
	 * Returns text, not the double: 2500.0 comes out as "2500" because an all-zero fraction is
	 * dropped.
	 */
	public String getRowCardAmount() {
		return numberFormat.format(rowCardAmount);
	}

	public void setRowCardAmount(double rowCardAmount) {
		this.rowCardAmount = rowCardAmount;
	}

	public long getSubscribedCnt() {
		return subscribedCnt;
	}

	public void setSubscribedCnt(long subscribedCnt) {
		this.subscribedCnt = subscribedCnt;
	}

	public long getSubInLookedCnt() {
		return subInLookedCnt;
	}

	public void setSubInLookedCnt(long subInLookedCnt) {
		this.subInLookedCnt = subInLookedCnt;
	}

	public String getSubscribeAmount() {
		return numberFormat.format(subscribeAmount);
	}

	public void setSubscribeAmount(double subscribeAmount) {
		this.subscribeAmount = subscribeAmount;
	}

	public long getSignedCnt() {
		return signedCnt;
	}

	public void setSignedCnt(long signedCnt) {
		this.signedCnt = signedCnt;
	}

	public String getSignedAmount() {
		return numberFormat.format(signedAmount);
	}

	public void setSignedAmount(double signedAmount) {
		this.signedAmount = signedAmount;
	}

	public String getCommission() {
		return numberFormat.format(commission);
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public String getChannelCommission() {
		return numberFormat.format(channelCommission);
	}

	public void setChannelCommission(double channelCommission) {
		this.channelCommission = channelCommission;
	}

	public String getGuideRate() {
		String result = guideRate;

		// StringUtils.isEmpty decides the fallback; a non-empty stored string is returned
		// unchanged, whatever its format.
		if (StringUtils.isEmpty(guideRate)) {
			result = "0.00%";
		}
		return result;
	}

	public void setGuideRate(String guideRate) {
		this.guideRate = guideRate;
	}

	public String getSignRate() {
		String result = signRate;

		// Same fallback rule as getGuideRate.
		if (StringUtils.isEmpty(signRate)) {
			result = "0.00%";
		}
		return result;
	}

	public void setSignRate(String signRate) {
		this.signRate = signRate;
	}

	/**
	 * Exposes this object's own DecimalFormat; replacing it through setFormat affects only this
	 * instance.
	 */
	public DecimalFormat getFormat() {
		return format;
	}

	public void setFormat(DecimalFormat format) {
		this.format = format;
	}

	@Override
	public String toString() {
		// Prints the raw double fields rather than the strings the getters produce, and includes
		// the DecimalFormat object itself.
		return "ChannelData [name=" + name + ", recomCnt=" + recomCnt + ", confirmCnt=" + confirmCnt
				+ ", guideCnt=" + guideCnt + ", rowCardCnt=" + rowCardCnt + ", rowCardAmount=" + rowCardAmount
				+ ", subscribedCnt=" + subscribedCnt + ", subInLookedCnt=" + subInLookedCnt + ", subscribeAmount="
				+ subscribeAmount + ", signedCnt=" + signedCnt + ", signedAmount=" + signedAmount + ", commission="
				+ commission + ", channelCommission=" + channelCommission + ", guideRate=" + guideRate + ", signRate="
				+ signRate + ", format=" + format + "]";
	}

}

/*
 * Serializable record of one customer entry, with fields for subscription, row card, signing and
 * their reversals, shaped for display. String getters map null to "". The seven money getters pass
 * the stored string to StringUtils.formatMoneyString and append "元", returning "" for null. The
 * two list getters create and store an empty list on first access.
 */
package com.evmeren.magicer.response;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerRecord implements Serializable {
	private String subscribeTime;
	private String customerName;
	private String estateName;
	private String confirmId;
	/**
	 * Raw int code with no mapping in this class; 0 when absent.
	 */
	private int status;
	private String customerMobile;
	/**
	 * May stay null until getAgencys fills it.
	 */
	private List<AgencyInfo> agencys;
	/**
	 * Money amounts are stored as strings and only formatted when read.
	 */
	private String subscribeAmount;
	private String roomNo;
	/**
	 * Returned as the stored int; this class gives its values no meaning.
	 */
	private int customerGender;
	private String guideNum;
	/**
	 * Also filled lazily, by getGuideHistoryList.
	 */
	private List<GuideRecord> guideHistoryList;
	private String estateId;
	private String recomid;
	private String confirmTime;
	private String refundAmount;
	private String penalty;
	private String optFlowId;
	private String unSignTime;
	private String approver;
	private String unSignReason;

	/**
	 * Row card amount and time; the amount getter formats, and the time getter only replaces null.
	 */
	private String rowCardAmount;
	private String rowCardTime;

	/**
	 * Reversal of the row card: amount, time, and the reason stored in unRowSeason.
	 */
	private String unRowAmount;
	private String unRowCardTime;
	private String unRowSeason;

	private String unSubscribeTime;
	/**
	 * A separate field from refundAmount, with its own getter and setter; both are formatted the
	 * same way.
	 */
	private String refoundAmount;
	private String unSubscribeReason;

	private String signTime;
	private String amountPaid;
	private String estateHouseTypeName;
	private String estateBuildingName;
	private String unitNum;
	/**
	 * Returned like the other identifiers, with null shown as "".
	 */
	private String waitConfirmId;

	public String getUnitNum() {
		return unitNum == null ? "" : unitNum;
	}

	public void setUnitNum(String unitNum) {
		this.unitNum = unitNum;
	}

	public String getRecomid() {
		return recomid == null ? "" : recomid;
	}

	public void setRecomid(String recomid) {
		this.recomid = recomid;
	}

	public String getConfirmId() {
		return confirmId == null ? "" : confirmId;
	}

	public void setConfirmId(String confirmId) {
		this.confirmId = confirmId;
	}

	public String getEstateId() {
		return estateId == null ? "" : estateId;
	}

	public void setEstateId(String estateId) {
		this.estateId = estateId;
	}

	public String getConfirmTime() {
		return confirmTime == null ? "" : confirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public String getRefundAmount() {
		// Only null gives ""; an empty or non-numeric string still goes through formatMoneyString
		// and gets the "元" suffix, so what shows then depends on that helper.
		return refundAmount == null ? "" : StringUtils.formatMoneyString(refundAmount) + "元";
	}

	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}

	public String getPenalty() {
		// Same null rule and formatting as getRefundAmount.
		return penalty == null ? "" : StringUtils.formatMoneyString(penalty) + "元";
	}

	public void setPenalty(String penalty) {
		this.penalty = penalty;
	}

	public String getSubscribeTime() {
		return subscribeTime == null ? "" : subscribeTime;
	}

	public void setSubscribeTime(String subscribeTime) {
		this.subscribeTime = subscribeTime;
	}

	public String getCustomerName() {
		return customerName == null ? "" : customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getEstateName() {
		return estateName == null ? "" : estateName;
	}

	public void setEstateName(String estateName) {
		this.estateName = estateName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCustomerMobile() {
		return customerMobile == null ? "" : customerMobile;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public List<AgencyInfo> getAgencys() {
		// Creating and storing the list here means entries added to the returned list are kept;
		// setAgencys(null) brings back this lazy path.
		if (agencys == null)
			agencys = new ArrayList<AgencyInfo>();
		return agencys;
	}

	public void setAgencys(List<AgencyInfo> agencys) {
		this.agencys = agencys;
	}

	public String getSubscribeAmount() {
		// A null amount shows nothing rather than a zero amount.
		return subscribeAmount == null ? "" : StringUtils.formatMoneyString(subscribeAmount) + "元";
	}

	public void setSubscribeAmount(String subscribeAmount) {
		this.subscribeAmount = subscribeAmount;
	}

	public String getRoomNo() {
		return roomNo == null ? "" : roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public int getCustomerGender() {
		return customerGender;
	}

	public void setCustomerGender(int customerGender) {
		this.customerGender = customerGender;
	}

	public String getGuideNum() {
		return guideNum == null ? "" : guideNum;
	}

	public void setGuideNum(String guideNum) {
		this.guideNum = guideNum;
	}

	public List<GuideRecord> getGuideHistoryList() {
		// Same create-and-store rule as getAgencys, so additions to the returned list are kept.
		if (guideHistoryList == null)
			guideHistoryList = new ArrayList<GuideRecord>();
		return guideHistoryList;
	}

	public void setGuideHistoryList(List<GuideRecord> guideHistoryList) {
		this.guideHistoryList = guideHistoryList;
	}

	public String getOptFlowId() {
		return optFlowId==null?"":optFlowId;
	}

	public void setOptFlowId(String optFlowId) {
		this.optFlowId = optFlowId;
	}

	public String getUnSignTime() {
		return unSignTime==null?"":unSignTime;
	}

	public void setUnSignTime(String unSignTime) {
		this.unSignTime = unSignTime;
	}

	public String getApprover() {
		return approver==null?"":approver;
	}

	public void setApprover(String approver) {
		this.approver = approver;
	}

	public String getUnSignReason() {
		return unSignReason == null ? "" : unSignReason;
	}

	public void setUnSignReason(String unSignReason) {
		this.unSignReason = unSignReason;
	}

	public String getRowCardAmount() {
		// Formatted like the other amounts, with the "元" suffix after formatMoneyString.
		return rowCardAmount == null ? "" : StringUtils.formatMoneyString(rowCardAmount) + "元";
	}

	public void setRowCardAmount(String rowCardAmount) {
		this.rowCardAmount = rowCardAmount;
	}

	public String getRowCardTime() {
		return rowCardTime == null ? "" : rowCardTime;
	}

	public void setRowCardTime(String rowCardTime) {
		this.rowCardTime = rowCardTime;
	}

	public String getUnRowAmount() {
		return unRowAmount == null ? "" : StringUtils.formatMoneyString(unRowAmount) + "元";
	}

	public void setUnRowAmount(String unRowAmount) {
		this.unRowAmount = unRowAmount;
	}

	public String getUnRowCardTime() {
		return unRowCardTime == null ? "" : unRowCardTime;
	}

	public void setUnRowCardTime(String unRowCardTime) {
		this.unRowCardTime = unRowCardTime;
	}

	public String getUnRowSeason() {
		return unRowSeason == null ? "" : unRowSeason;
	}

	public void setUnRowSeason(String unRowSeason) {
		this.unRowSeason = unRowSeason;
	}

	public String getUnSubscribeTime() {
		return unSubscribeTime == null ? "" : unSubscribeTime;
	}

	public void setUnSubscribeTime(String unSubscribeTime) {
		this.unSubscribeTime = unSubscribeTime;
	}

	public String getRefoundAmount() {
		// Reads refoundAmount, not refundAmount; the two values are independent.
		return refoundAmount == null ? "" : StringUtils.formatMoneyString(refoundAmount) + "元";
	}

	public void setRefoundAmount(String refoundAmount) {
		this.refoundAmount = refoundAmount;
	}

	public String getUnSubscribeReason() {
		return unSubscribeReason == null ? "" : unSubscribeReason;
	}

	public void setUnSubscribeReason(String unSubscribeReason) {
		this.unSubscribeReason = unSubscribeReason;
	}

	public String getSignTime() {
		return signTime == null ? "" : signTime;
	}

	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}

	public String getAmountPaid() {
		// Same null rule and formatting as the other money getters.
		return amountPaid == null ? "" : StringUtils.formatMoneyString(amountPaid) + "元";
	}

	public void setAmountPaid(String amountPaid) {
		this.amountPaid = amountPaid;
	}

	public String getEstateHouseTypeName() {
		return estateHouseTypeName == null ? "" : estateHouseTypeName;
	}

	public void setEstateHouseTypeName(String estateHouseTypeName) {
		this.estateHouseTypeName = estateHouseTypeName;
	}

	public String getEstateBuildingName() {
		return estateBuildingName == null ? "" : estateBuildingName;
	}

	public void setEstateBuildingName(String estateBuildingName) {
		this.estateBuildingName = estateBuildingName;
	}

	public String getWaitConfirmId() {
		return waitConfirmId == null ? "" : waitConfirmId;
	}

	public void setWaitConfirmId(String waitConfirmId) {
		this.waitConfirmId = waitConfirmId;
	}
}

/*
 * Holds the agent details of a referral as strings and hands them out for display, so every getter
 * returns text ready to show rather than null. Reads never change the stored fields.
 */
package com.evmeren.magicer.customer;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;

public class AgencyInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String agencyMobile;
	private String receiverName;
	private String agencyName;
	private String agencyLevel;
	private String recommendationTime;
	private String agencyEmployeeNo;
	
	public String getAgencyEmployeeNo() {
		// Wraps a non-empty employee number in a label and parentheses, for example "A12" gives
		// "(员工编号:A12)". When StringUtils.isEmpty reports it empty the result is "", so callers can
		// append it to a name without a check.
		return StringUtils.isEmpty(agencyEmployeeNo) ? "" : "(员工编号:"+agencyEmployeeNo+")";
	}

	public void setAgencyEmployeeNo(String agencyEmployeeNo) {
		this.agencyEmployeeNo = agencyEmployeeNo;
	}

	public String getAgencyLevel() {
		// Null becomes "", but an empty string set here is returned as is.
		return agencyLevel == null ? "" : agencyLevel;
	}

	public void setAgencyLevel(String agencyLevel) {
		this.agencyLevel = agencyLevel;
	}
	
	public String getRecommendationTime() {
		return recommendationTime == null ? "" : recommendationTime;
	}

	public void setRecommendationTime(String recommendationTime) {
		this.recommendationTime = recommendationTime;
	}

	public String getAgencyMobile() {
		return agencyMobile == null ? "" : agencyMobile;
	}

	public void setAgencyMobile(String agencyMobile) {
		this.agencyMobile = agencyMobile;
	}

	public String getReceiverName() {
		return receiverName == null ? "" : receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getAgencyName() {
		return agencyName == null ? "" : agencyName;
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

}

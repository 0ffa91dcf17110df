/*
 * Serializable record of one agent's visit and referral details, whose getters return
 * display-ready text. Most string getters turn null into an empty string, and two replace an empty
 * value with the placeholder "暂无数据". getAgencyName builds a labelled name from agencyName,
 * getSource and getAgencyEmployeeNo. recomInvalidTime and recomVisitInfo are returned as stored.
 */
package com.evmeren.magicer.response;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;

public class AgencyInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String recommendationTime;
	private String expiresDate;
	private String guideTime;
	private String agencyMobile;
	private String agencyName;
	private String level;
	private String recomInvalidTime;
	private String visitTimeBegin;
	private String visitTimeEnd;
	private String trafficMode;
	private String numPeople;
	/**
	 * Plain int, 0 when never set.
	 */
	private int recomVisitInfo;
	private String source;
	private String agencyEmployeeNo;
	
	public String getAgencyEmployeeNo() {
		// An empty number gives ""; otherwise the number is wrapped, so "1024" becomes
		// "(员工编号:1024)".
		return StringUtils.isEmpty(agencyEmployeeNo)?"":"(员工编号:"+agencyEmployeeNo+")";
	}

	public void setAgencyEmployeeNo(String agencyEmployeeNo) {
		this.agencyEmployeeNo = agencyEmployeeNo;
	}

	public String getSource() {
		// Never returns null, so the equals checks in getAgencyName always compare against a
		// string, and an unset source falls through to the plain-name branch.
		return source == null ? "" :source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public int getRecomVisitInfo() {
		return recomVisitInfo;
	}

	public void setRecomVisitInfo(int recomVisitInfo) {
		this.recomVisitInfo = recomVisitInfo;
	}

	public String getRecomInvalidTime() {
		// Unlike its neighbours, this getter returns null when the field was never set.
		return recomInvalidTime;
	}

	public void setRecomInvalidTime(String recomInvalidTime) {
		this.recomInvalidTime = recomInvalidTime;
	}

	public String getTrafficMode() {
		// A value StringUtils.isEmpty reports as empty, not only null, yields the placeholder.
		return StringUtils.isEmpty(trafficMode) ? "暂无数据" : trafficMode;
	}

	public void setTrafficMode(String trafficMode) {
		this.trafficMode = trafficMode;
	}

	public String getVisitTimeBegin() {
		return visitTimeBegin == null ? "" : visitTimeBegin;
	}

	public void setVisitTimeBegin(String visitTimeBegin) {
		this.visitTimeBegin = visitTimeBegin;
	}

	public String getVisitTimeEnd() {
		return visitTimeEnd == null ? "" : visitTimeEnd;
	}

	public void setVisitTimeEnd(String visitTimeEnd) {
		this.visitTimeEnd = visitTimeEnd;
	}

	public String getNumPeople() {
		return StringUtils.isEmpty(numPeople) ? "暂无数据" : numPeople;
	}

	public void setNumPeople(String numPeople) {
		this.numPeople = numPeople;
	}

	public String getExpiresDate() {
		return expiresDate == null ? "" : expiresDate;
	}

	public void setExpiresDate(String expiresDate) {
		this.expiresDate = expiresDate;
	}

	public String getGuideTime() {
		return guideTime == null ? "" : guideTime;
	}

	public void setGuideTime(String guideTime) {
		this.guideTime = guideTime;
	}

	public String getLevel() {
		return level == null ? "" : level;
	}

	public void setLevel(String level) {
		this.level = level;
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

	public String getAgencyName() {
		// An empty name short-circuits to "" before the source is checked.
		if(StringUtils.isEmpty(agencyName)){
			return "";
		}else if("汇金魔售".equals(getSource())){
			return agencyName+"(经纪人)"+getAgencyEmployeeNo();
		}else if("带客通".equals(getSource())){
			return agencyName+"(带客通司机)"+getAgencyEmployeeNo();
		}else if("看房团".equals(getSource())){
			return agencyName+"(看房团)"+getAgencyEmployeeNo();
		}else{
			// Any other source, including an unset one, returns the bare name with no employee
			// suffix.
			return agencyName;
		}
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}
}

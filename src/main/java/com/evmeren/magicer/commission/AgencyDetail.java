/*
 * Holds one agent referral record for display: the estate, the referring agent, the receiver, the
 * customer, guide-visit count and times, the source, and a list of DetailHistory entries. Every
 * String getter turns null into an empty string, so callers can show or concatenate values without
 * null checks. getAgencyName builds a display name from three parts: the agent's name, a role
 * label chosen from getSource, and the wrapped text from getAgencyEmployeeNo. The stored source
 * and employee number therefore change what the name getter returns.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgencyDetail implements Serializable {

    /**
     * Left null until getDetailhis is first called; setDetailhis may also set it back to null.
     */
    private List<DetailHistory> detailhis;
    private String estateName;                      // 楼盘名称
    private String agencyMobile;                    // 代理人手机号码
    private String receiverName;                    // 接待人
    private String customerCardId;                  // 客户证件号
    private String customerName;
    private String customerMobile;
    private String agencyName;                      // 代理人
    private String agencyLevel;                     // 代理身份
    private String recommendationTime;              // 推荐日期
    private String guideCnt;                        // 带看次数
    private String guideBeginTime;                  // 带看开始时间
    private String guideEndTime;                    // 带看结束时间
    private String source;                          // 来源
    /**
     * Stored raw; only the getter wraps it in a label.
     */
    private String agencyEmployeeNo;                // 代理人员工编号

    /**
     * Returns a labelled fragment, not the raw number. It is empty when StringUtils.isEmpty
     * reports the field empty; otherwise it is the number wrapped in parentheses with a prefix,
     * ready to append to the agent's name in getAgencyName.
     */
    public String getAgencyEmployeeNo() {
    
        if(StringUtils.isEmpty(this.agencyEmployeeNo)) {
        
            return "";
        }
        return "(员工编号:" + agencyEmployeeNo+")";
    }

    
    public void setAgencyEmployeeNo(String agencyEmployeeNo) {
    
        this.agencyEmployeeNo = agencyEmployeeNo;
    }

    public String getSource() {
    
        return source == null ? "" : source;
    }

    
    public void setSource(String source) {
    
        this.source = source;
    }

    public String getAgencyLevel() {
    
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

    public String getGuideCnt() {
    
        return guideCnt == null ? "" : guideCnt;
    }

    
    public void setGuideCnt(String guideCnt) {
    
        this.guideCnt = guideCnt;
    }

    public String getGuideBeginTime() {
    
        return guideBeginTime == null ? "" : guideBeginTime;
    }

    
    public void setGuideBeginTime(String guideBeginTime) {
    
        this.guideBeginTime = guideBeginTime;
    }

    public String getGuideEndTime() {
    
        return guideEndTime == null ? "" : guideEndTime;
    }

    
    public void setGuideEndTime(String guideEndTime) {
    
        this.guideEndTime = guideEndTime;
    }

    /**
     * Creates and keeps an empty ArrayList on the first call, so the list returned is the stored
     * one and items a caller adds to it stay in this object.
     */
    public List<DetailHistory> getDetailhis() {
    
        if(detailhis == null) {
        
            detailhis = new ArrayList<DetailHistory>();
        }
        return detailhis;
    }

    
    public void setDetailhis(List<DetailHistory> detailhis) {
    
        this.detailhis = detailhis;
    }

    public String getEstateName() {
    
        return estateName == null ? "" : estateName;
    }

    
    public void setEstateName(String estateName) {
    
        this.estateName = estateName;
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

    public String getCustomerCardId() {
    
        return customerCardId == null ? "" : customerCardId;
    }

    
    public void setCustomerCardId(String customerCardId) {
    
        this.customerCardId = customerCardId;
    }

    public String getCustomerName() {
    
        return customerName == null ? "" : customerName;
    }

    
    public void setCustomerName(String customerName) {
    
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
    
        return customerMobile == null ? "" : customerMobile;
    }

    
    public void setCustomerMobile(String customerMobile) {
    
        this.customerMobile = customerMobile;
    }

    /**
     * Returns an empty string when the name is empty, and the plain name when the source matches
     * none of the three checked values.
     */
    public String getAgencyName() {
    
        if(StringUtils.isEmpty(agencyName)){
            return "";
            
        }
        
        // getSource never returns null, so when no source was set these equals calls see an empty
        // string and fall through to the plain name. Example: name X, employee number 7 and the
        // first source value give X, then the broker label, then the employee-number fragment.
        // With an empty employee number the fragment adds nothing.
        if("汇金魔售".equals(getSource())){
            return agencyName+"(经纪人)"+getAgencyEmployeeNo();
        }else if("带客通".equals(getSource())){
            return agencyName+"(带客通司机)"+getAgencyEmployeeNo();
        }else if("看房团".equals(getSource())){
            return agencyName+"(看房团)"+getAgencyEmployeeNo();
        }
        // No label or employee number is added here, even when agencyEmployeeNo is set.
        return agencyName;
    }

    
    public void setAgencyName(String agencyName) {
    
        this.agencyName = agencyName;
    }

}

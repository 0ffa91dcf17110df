/*
 * Groups the data shown for one estate: two lists plus the estate and organization names. Both
 * list getters create and keep an empty ArrayList when the field is null, so callers may add to
 * the returned list directly and the additions stay on the object. The name getters return ""
 * without storing it.
 */
package com.evmeren.magicer.commission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EstateDetail implements Serializable  {
	private List<CommissionRuleCondition> turingData;
	private List<EstateCommissionRule> ruleData;
	private String estateName;
	private String orgName;
	public List<CommissionRuleCondition> getTuringData() {
		if (turingData==null) {
			turingData = new ArrayList<CommissionRuleCondition>();
		}
		return turingData;
	}
	public void setTuringData(List<CommissionRuleCondition> turingData) {
		this.turingData = turingData;
	}
	public List<EstateCommissionRule> getRuleData() {
		if (ruleData==null) {
			ruleData = new ArrayList<EstateCommissionRule>();
		}
		return ruleData;
	} 
	public String getEstateName() {
		if (estateName==null) {
			return "";
		}
		return estateName;
	}
	public void setEstateName(String estateName) {
		this.estateName = estateName;
	}
	public String getOrgName() {
		if (orgName==null) {
			return "";
		}
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	/**
	 * Null is accepted here; the next getRuleData call replaces it with a fresh empty list.
	 */
	public void setRuleData(List<EstateCommissionRule> ruleData) {
		this.ruleData = ruleData;
	}
	 
}

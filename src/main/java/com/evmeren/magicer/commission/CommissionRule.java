/*
 * Holds one commission rule as four string fields set through setters. Only the commission getter
 * does any work: it returns "" for null and otherwise passes the stored text through
 * StringUtils.formatMoneyString.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;

public class CommissionRule implements  Serializable {

	private String ruleId;
	private String turingId;
	private String commission;
	private String code;
	public String getCode() {
		return code;
	} 
	public void setCode(String code) {
		this.code = code;
	}
	public String getRuleId() {
		return ruleId;
	}
	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}
	public String getTuringId() {
		return turingId;
	}
	public void setTuringId(String turingId) {
		this.turingId = turingId;
	}
	public String getCommission() {
		if (commission==null) {
			return "";
		}
		// The formatted result overwrites the field, so each later read formats the already
		// formatted text. A serialized copy taken after a read also holds the formatted form.
		commission = StringUtils.formatMoneyString(commission);
		return commission;
	}
	public void setCommission(String commission) {
		this.commission = commission;
	}
	 
}

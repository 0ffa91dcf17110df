/*
 * Holds one payment option as id, code, label and dictionary group id strings. Each getter returns
 * "" when its field is null, without writing to the field, so the object can be read field by
 * field with no null checks.
 */
package com.evmeren.magicer.commission;

import java.io.Serializable;

/**
 * 付款方式实体
 */
public class PaymentMethod  implements Serializable{
 
	private String id;//付款id
	private String code;
	private String label;
	private String dicGroupId;
	
	public String getId() {
		if (id==null) {
			return "";
		}
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCode() {
		if (code==null) {
			return "";
		}
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getLabel() {
		if (label==null) {
			return "";
		}
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getDicGroupId() {
		if (dicGroupId==null) {
			return "";
		}
		return dicGroupId;
	}
	public void setDicGroupId(String dicGroupId) {
		this.dicGroupId = dicGroupId;
	}
	
}

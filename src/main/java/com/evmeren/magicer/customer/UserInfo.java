/*
 * Describes one user entry as held by UserList: identity, mobile, timing, organisation ids, agency
 * level, source and employee number. Every getter turns null into "" without changing the field.
 */
package com.evmeren.magicer.customer;

import java.io.Serializable;

public class UserInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String id;
	private String username;
	private String mobile;
	private String recdtime;
	private String shopOrgId;
	private String createTime;
	private String agencyOrgId;
	private String agencyLevel;
	private String source;
	private String employeeNo;
	/**
	 * Unlike AgencyInfo.getAgencyEmployeeNo, no label is added here.
	 */
	public String getEmployeeNo() {
		return employeeNo == null ? "" : employeeNo;
	}
	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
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
	public String getId() {
		return id == null ? "" : id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUsername() {
		return username == null ? "" : username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getRecdtime() {
		return recdtime == null ? "" : recdtime;
	}
	public void setRecdtime(String recdtime) {
		this.recdtime = recdtime;
	}
	/**
	 * The shop, create-time and agency org accessors use underscore names. Bean-based mappers
	 * therefore see the properties shop_org_id, create_time and agency_org_id rather than the
	 * field names, and renaming these methods changes the property names a mapper reads and
	 * writes.
	 */
	public String getShop_org_id() {
		return shopOrgId == null ? "" : shopOrgId;
	}
	public void setShop_org_id(String shop_org_id) {
		this.shopOrgId = shop_org_id;
	}
	public String getCreate_time() {
		return createTime == null ? "" : createTime;
	}
	public void setCreate_time(String create_time) {
		this.createTime = create_time;
	}
	public String getAgency_org_id() {
		return agencyOrgId == null ? "" : agencyOrgId;
	}
	public void setAgency_org_id(String agency_org_id) {
		this.agencyOrgId = agency_org_id;
	}
	public String getMobile() {
		return mobile == null ? "" : mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	
	
	
}

/*
 * Represents one entry of a dictionary group: a code with its label, the group it belongs to, an
 * organisation id and audit fields. Every value is a String returned exactly as set, so unset
 * fields read as null.
 */
package com.evmeren.magicer.customer;

import java.io.Serializable;

public class DictItem implements Serializable {
	
	/**
	 * id, dicGroupId and dgCode are stored independently, and nothing checks that dgCode matches
	 * the group named by dicGroupId.
	 */
	private String id;
    private String code;
    private String label;
    private String dicGroupId;
    private String orgId;
    private String creator;
    /**
     * Times and delFlag are plain strings with no parsing, so any filtering on them is left to the
     * caller.
     */
    private String createTime;
    private String updater;
    private String updateTime;
    private String delFlag;
    private String dgCode;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getDicGroupId() {
		return dicGroupId;
	}
	public void setDicGroupId(String dicGroupId) {
		this.dicGroupId = dicGroupId;
	}
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getUpdater() {
		return updater;
	}
	public void setUpdater(String updater) {
		this.updater = updater;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getDelFlag() {
		return delFlag;
	}
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	public String getDgCode() {
		return dgCode;
	}
	public void setDgCode(String dgCode) {
		this.dgCode = dgCode;
	}

}

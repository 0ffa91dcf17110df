/*
 * Ties an estate to a dictionary entry used as a tag, carrying the tag's own id, the estate id,
 * and the dictionary group and entry identifiers and names. All seven getters return "" for a null
 * field without assigning it. Reads never yield null, while the fields stay null for
 * serialization.
 */
package com.evmeren.magicer.commission;

import java.io.Serializable;

/**
 * 楼盘标签实体
 */
public class EstateTag implements Serializable {

	private String id;// 楼盘标签ID
	private String estateId;// 楼盘ID
	/**
	 * Group fields and entry fields are set independently. Nothing here checks that the code, name
	 * and ids belong to the same dictionary entry or group.
	 */
	private String dicGroupId;// 标签组ID
	private String dicCode;// 标签字典代码
	private String dicName;// 标签字典值
	private String dicGroupName;// 标签组名字
	private String dicId;// 字典id

	public String getId() {
		if (id == null) {
			return "";
		}
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEstateId() {
		if (estateId == null) {
			return "";
		}
		return estateId;
	}

	public void setEstateId(String estateId) {
		this.estateId = estateId;
	}

	public String getDicGroupId() {
		if (dicGroupId == null) {
			return "";
		}
		return dicGroupId;
	}

	public void setDicGroupId(String dicGroupId) {
		this.dicGroupId = dicGroupId;
	}

	public String getDicCode() {
		if (dicCode == null) {
			return "";
		}
		return dicCode;
	}

	public void setDicCode(String dicCode) {
		this.dicCode = dicCode;
	}

	public String getDicName() {
		if (dicName == null) {
			return "";
		}
		return dicName;
	}

	public void setDicName(String dicName) {
		this.dicName = dicName;
	}

	public String getDicGroupName() {
		if (dicGroupName == null) {
			return "";
		}
		return dicGroupName;
	}

	public void setDicGroupName(String dicGroupName) {
		this.dicGroupName = dicGroupName;
	}

	public String getDicId() {
		if (dicId == null) {
			return "";
		}
		return dicId;
	}

	public void setDicId(String dicId) {
		this.dicId = dicId;
	}

}

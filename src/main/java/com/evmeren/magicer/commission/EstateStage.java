/*
 * Holds one stage of an estate: its id, owning estate id and name. Each getter returns "" in place
 * of null and leaves the field untouched, so a null passed to a setter stays null inside the
 * object.
 */
package com.evmeren.magicer.commission;

import java.io.Serializable;

/**
 * 楼盘分期实体
 */
public class EstateStage implements Serializable {

	private String id;// 楼盘分期ID
	private String estateId;// 楼盘ID
	private String name;// 分期名称


	public String getId() {
		if (id==null) {
			return "";
		}
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEstateId() {
		if (estateId==null) {
			return "";
		}
		return estateId;
	}

	public void setEstateId(String estateId) {
		this.estateId = estateId;
	}

	public String getName() {
		if (name==null) {
			return "";
		}
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

 
}

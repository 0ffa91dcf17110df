/*
 * Holds a subarea's id and name. Both getters return "" instead of null without storing it, so the
 * fields stay null until a setter fills them.
 */
package com.evmeren.magicer.commission;

import java.io.Serializable;

/**
 * 楼盘片区实体
 */
public class EstateSubarea implements Serializable {

	private String id;// 楼盘片区ID
	private String name;// 片区名称


	public String getId() {
		if (id==null) {
			return "";
		}
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

/*
 * Holds one building of an estate as ten string fields filled through setters. Every getter except
 * getId returns "" for a null field without changing the field, so callers can concatenate or
 * compare without null checks. getId can still return null.
 */
package com.evmeren.magicer.commission;

import java.io.Serializable;

/**
 * 楼盘楼栋实体
 */
public class EstateBuilding implements Serializable {

	private String id;//楼盘楼栋ID
	private String estateId;// 楼盘ID
	private String name;// 楼栋名称
	private String nature;// 楼栋性质
	/**
	 * Unit, floor and household counts are plain strings, so no numeric parsing or range check
	 * happens here; whatever text the setter received is returned.
	 */
	private String unitNum;// 单元数
	private String floorNum;// 楼层数
	private String houseNum;// 户数
	private String location;// 楼栋位置
	private String stages;// 所属分期
	private String subarea;// 所属片区
 

	public String getId() {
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

	public String getNature() {
		if (nature==null) {
			return "";
		}
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public String getUnitNum() {
		if (unitNum==null) {
			return "";
		}
		return unitNum;
	}

	public void setUnitNum(String unitNum) {
		this.unitNum = unitNum;
	}

	public String getFloorNum() {
		if (floorNum==null) {
			return "";
		}
		return floorNum;
	}

	public void setFloorNum(String floorNum) {
		this.floorNum = floorNum;
	}

	public String getHouseNum() {
		if (houseNum==null) {
			return "";
		}
		return houseNum;
	}

	public void setHouseNum(String houseNum) {
		this.houseNum = houseNum;
	}

	/**
	 * The location accessors are spelled getLocaltion and setLocaltion. Tools that map properties
	 * through accessor names therefore see a property with that spelling, while field-based
	 * mapping uses location.
	 */
	public String getLocaltion() {
		if (location==null) {
			return "";
		}
		return location;
	}

	public void setLocaltion(String location) {
		this.location = location;
	}

	public String getStages() {
		if (stages==null) {
			return "";
		}
		return stages;
	}

	public void setStages(String stages) {
		this.stages = stages;
	}

	public String getSubarea() {
		if (subarea==null) {
			return "";
		}
		return subarea;
	}

	public void setSubarea(String subarea) {
		this.subarea = subarea;
	}

 
}

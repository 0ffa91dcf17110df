/*
 * Holds one house type of an estate as id, name, bedroom count and sale area strings, with every
 * getter returning "" for a null field.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;

/**
 * 楼盘户型实体
 */
public class HouseType implements Serializable {

	private String id;// 楼盘户型ID
	private String name;// 户型名称
	private String bedroomNum;// 卧室数量
	private String saleArea;// 建筑面积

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

	public String getBedroomNum() {
		if (bedroomNum==null) {
			return "";
		}
		return bedroomNum;
	}

	public void setBedroomNum(String bedroomNum) {
		this.bedroomNum = bedroomNum;
	}

	public String getSaleArea() {
		if (saleArea==null) {
			return "";
		}
		// Sale area is run through the money formatter and the result overwrites the field. Later
		// reads format that output again, and serialization sees the formatted form.
		saleArea = StringUtils.formatMoneyString(saleArea);
		return saleArea;
	}

	public void setSaleArea(String saleArea) {
		this.saleArea = saleArea;
	}

  

}

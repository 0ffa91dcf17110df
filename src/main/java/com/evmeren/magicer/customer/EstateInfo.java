/*
 * Describes one unit by estate name, building number, layout and room number, as strings returned
 * exactly as set. ContractDetail holds one of these, and the same three unit fields also appear
 * flattened in ContractRecord and PaymentRecord.
 */
package com.evmeren.magicer.customer;

import java.io.Serializable;

/**
 * @className EstateInfo.java
 */
public class EstateInfo implements Serializable {

	private String name;

	private String buildingNo;

	private String roomLayout;

	private String roomNo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBuildingNo() {
		return buildingNo;
	}

	public void setBuildingNo(String buildingNo) {
		this.buildingNo = buildingNo;
	}

	public String getRoomLayout() {
		return roomLayout;
	}

	public void setRoomLayout(String roomLayout) {
		this.roomLayout = roomLayout;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

}

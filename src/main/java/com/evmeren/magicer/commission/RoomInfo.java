/*
 * Collects the details of one room sale in a plain holder: the room's place in the building, its
 * owner, the contract, prices and loan, the selling agent and store, and audit and organization
 * fields. Unlike the other holders in this package, it does not implement Serializable. None of
 * its getters substitute defaults: each returns the field exactly as last set, so unset strings
 * come back as null. Values change only through setters, and no method derives one field from
 * another.
 */
package com.evmeren.magicer.commission;

public class RoomInfo {

	/**
	 * Price, deposit and loan values are kept as raw strings. Unlike RoomSaleRecord.getSalePrice,
	 * nothing here applies money formatting, so the setter's text is returned unchanged.
	 */
	private String roomOwnerName;
	private String salePrice;
	private String totalPrice;
	private String deposit;
	private String loanAmount;
	private String loanBank;
	private String payMethod;
	private String payStatus;
	/**
	 * Agent, store and source each appear as separate name and id strings. Nothing links a name to
	 * its id, so updating one leaves the other as it was.
	 */
	private String agentName;
	private String agentPhone;
	private String agentCode;
	private String storeName;
	private String storeId;
	private String sourceName;
	private String sourceId;
	private String channel;
	private String tag;
	/**
	 * The location chain runs from building to unit to floor to room, with an id and a display
	 * name at each level, plus a separate house number. Nothing checks that these ids belong
	 * together.
	 */
	private String roomId;
	private String roomName;
	private String buildingId;
	private String buildingName;
	private String unitId;
	private String unitName;
	private String floorId;
	private String floorName;
	private String houseNo;
	/**
	 * Defaults to 0 when never set, so an unset count cannot be told apart from an explicit zero.
	 */
	private int roomCount;
	/**
	 * Defaults to 0.0 when never set. As a double, sums and equality checks on areas are subject
	 * to binary floating-point rounding.
	 */
	private double roomArea;
	/**
	 * This owner name is separate from roomOwnerName; neither setter updates the other, so the two
	 * can hold different values.
	 */
	private String ownerName;
	private String ownerPhone;
	private String ownerIdCard;
	private String ownerAddress;
	private String contractNo;
	/**
	 * Contract date, amount and status are unparsed strings, so their format and validity depend
	 * entirely on the caller of each setter.
	 */
	private String contractDate;
	private String contractAmount;
	private String contractStatus;
	private String remark;
	/**
	 * Creation and update user and time are ordinary settable strings; nothing here fills or
	 * refreshes them when other fields change.
	 */
	private String createUser;
	private String createTime;
	private String updateUser;
	private String updateTime;
	private String orgId;
	private String orgName;

	/**
	 * Returns null if never set; the same holds for every other String getter in this class.
	 */
	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(String buildingId) {
		this.buildingId = buildingId;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getFloorId() {
		return floorId;
	}

	public void setFloorId(String floorId) {
		this.floorId = floorId;
	}

	public String getFloorName() {
		return floorName;
	}

	public void setFloorName(String floorName) {
		this.floorName = floorName;
	}

	public String getHouseNo() {
		return houseNo;
	}

	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	/**
	 * Reads 0 for a record whose count was never supplied.
	 */
	public int getRoomCount() {
		return roomCount;
	}

	public void setRoomCount(int roomCount) {
		this.roomCount = roomCount;
	}

	/**
	 * Reads 0.0 for a record whose area was never supplied.
	 */
	public double getRoomArea() {
		return roomArea;
	}

	public void setRoomArea(double roomArea) {
		this.roomArea = roomArea;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getOwnerPhone() {
		return ownerPhone;
	}

	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}

	public String getOwnerIdCard() {
		return ownerIdCard;
	}

	public void setOwnerIdCard(String ownerIdCard) {
		this.ownerIdCard = ownerIdCard;
	}

	public String getOwnerAddress() {
		return ownerAddress;
	}

	public void setOwnerAddress(String ownerAddress) {
		this.ownerAddress = ownerAddress;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getContractDate() {
		return contractDate;
	}

	public void setContractDate(String contractDate) {
		this.contractDate = contractDate;
	}

	public String getContractAmount() {
		return contractAmount;
	}

	public void setContractAmount(String contractAmount) {
		this.contractAmount = contractAmount;
	}

	public String getContractStatus() {
		return contractStatus;
	}

	public void setContractStatus(String contractStatus) {
		this.contractStatus = contractStatus;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * Independent of getOwnerName, and set and read separately.
	 */
	public String getRoomOwnerName() {
		return roomOwnerName;
	}

	public void setRoomOwnerName(String roomOwnerName) {
		this.roomOwnerName = roomOwnerName;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getDeposit() {
		return deposit;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getLoanBank() {
		return loanBank;
	}

	public void setLoanBank(String loanBank) {
		this.loanBank = loanBank;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getAgentPhone() {
		return agentPhone;
	}

	public void setAgentPhone(String agentPhone) {
		this.agentPhone = agentPhone;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

}

/*
 * Serializable holder for one step of a flow history. Every field is a String, so amounts, times
 * and counts keep their text form and are never parsed here. The fields fall into the six step
 * groups marked below, and a getter returns null for any field the step did not fill. Each getter
 * and setter reads or writes only its own field, with no checks or defaults, and renaming a field
 * breaks its match with the server key.
 */
package com.evmeren.magicer.commission;

import java.io.Serializable;

/**
 * One step of a customer's flow history (queryFlowDetailById detailhis). status names the step and
 * only the fields of that step are filled; the names follow the server keys, spellings included.
 */
public class DetailHistory implements Serializable {

    /**
     * Set explicitly, so deserialization compares this value and not one computed from the class
     * shape. Adding a field keeps old streams readable, and the new field reads as null.
     */
    private static final long serialVersionUID = 1L;

    // 状态：rowCard, subscribe, sign, unRowCard, unsubscribe, unSign
    private String status;
    // 认筹
    private String otherWayRowCard;
    /**
     * Like every field in the 认筹 group up to rowCardSouce, the amount is text, so a caller summing
     * it must parse it first, and the parse fails on null or an empty value.
     */
    private String estateDiscountInfoName;
    private String discountAmount;
    private String contractNo;
    private String rowCardTime;
    /**
     * These are kept apart from the estateDiscountInfoName and discountAmount pair, so reading one
     * pair never gives the other's values.
     */
    private String otherWayDiscountName;
    private String otherWayDiscountAmount;
    private String backAmount;
    /**
     * The spelling stands as it is, and getRowCardSouce and setRowCardSouce use it too. Renaming
     * one of the three without the others breaks bean-style access by name.
     */
    private String rowCardSouce;
    // 认购
    private String estateBuildingName;
    /**
     * This field and the ones down to predictSignTime belong to the 认购 group that starts above.
     */
    private String stageName;
    private String subareaName;
    private String estateHorseName;
    /**
     * It is a String here, while EstateDetail.HouseType holds bedroomNum as an int, so copying
     * between them needs a conversion and a null check.
     */
    private String bedroomNum;
    private String saleArea;
    private String propertyType;
    private String specificPropertyType;
    private String roomNo;
    private String unitNum;
    private String floorNum;
    /**
     * salePrice, specialDiscount and subscribeAmount are all text. Any arithmetic over them needs
     * parsing and a null or empty check first.
     */
    private String salePrice;
    private String specialDiscount;
    private String subscribeAmount;
    /**
     * Nothing here enforces a time format. Ordering these strings as text matches time order only
     * if every value uses the same fixed-width layout.
     */
    private String subscribeTime;
    private String subscribeNo;
    private String predictSignTime;
    // 签约
    private String signAmout;
    /**
     * These fields, with signAmout above, make up the 签约 group through commissionMoney.
     */
    private String payWayName;
    private String amountPaid;
    private String signTime;
    private String signContract;
    private String commissionMoney;
    // 解筹
    private String unRowCardTime;
    /**
     * Together with unRowCardTime, this is the whole 解筹 group.
     */
    private String unRowReason;
    // 解购
    private String unSubscribeTime;
    /**
     * refoundAmount is in the 解购 group and refundAmount below is in the 解约 group. They are two
     * separate fields, so setting one never fills the other.
     */
    private String refoundAmount;
    private String unSubscribeReason;
    // 解约
    private String unsignTime;
    private String refundAmount;
    /**
     * penalty is text like the other amounts, and it stays null unless the step is unSign.
     */
    private String penalty;
    private String approver;
    private String unsignReason;

    /**
     * Returns the raw status text. Nothing here checks it against the six values listed above, so
     * a caller switching on it needs a default branch for null or unknown text.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOtherWayRowCard() {
        return otherWayRowCard;
    }

    public void setOtherWayRowCard(String otherWayRowCard) {
        this.otherWayRowCard = otherWayRowCard;
    }

    public String getEstateDiscountInfoName() {
        return estateDiscountInfoName;
    }

    public void setEstateDiscountInfoName(String estateDiscountInfoName) {
        this.estateDiscountInfoName = estateDiscountInfoName;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getRowCardTime() {
        return rowCardTime;
    }

    public void setRowCardTime(String rowCardTime) {
        this.rowCardTime = rowCardTime;
    }

    public String getOtherWayDiscountName() {
        return otherWayDiscountName;
    }

    public void setOtherWayDiscountName(String otherWayDiscountName) {
        this.otherWayDiscountName = otherWayDiscountName;
    }

    public String getOtherWayDiscountAmount() {
        return otherWayDiscountAmount;
    }

    public void setOtherWayDiscountAmount(String otherWayDiscountAmount) {
        this.otherWayDiscountAmount = otherWayDiscountAmount;
    }

    public String getBackAmount() {
        return backAmount;
    }

    public void setBackAmount(String backAmount) {
        this.backAmount = backAmount;
    }

    public String getRowCardSouce() {
        return rowCardSouce;
    }

    public void setRowCardSouce(String rowCardSouce) {
        this.rowCardSouce = rowCardSouce;
    }

    public String getEstateBuildingName() {
        return estateBuildingName;
    }

    public void setEstateBuildingName(String estateBuildingName) {
        this.estateBuildingName = estateBuildingName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getSubareaName() {
        return subareaName;
    }

    public void setSubareaName(String subareaName) {
        this.subareaName = subareaName;
    }

    public String getEstateHorseName() {
        return estateHorseName;
    }

    public void setEstateHorseName(String estateHorseName) {
        this.estateHorseName = estateHorseName;
    }

    public String getBedroomNum() {
        return bedroomNum;
    }

    public void setBedroomNum(String bedroomNum) {
        this.bedroomNum = bedroomNum;
    }

    public String getSaleArea() {
        return saleArea;
    }

    public void setSaleArea(String saleArea) {
        this.saleArea = saleArea;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getSpecificPropertyType() {
        return specificPropertyType;
    }

    public void setSpecificPropertyType(String specificPropertyType) {
        this.specificPropertyType = specificPropertyType;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSpecialDiscount() {
        return specialDiscount;
    }

    public void setSpecialDiscount(String specialDiscount) {
        this.specialDiscount = specialDiscount;
    }

    public String getSubscribeAmount() {
        return subscribeAmount;
    }

    public void setSubscribeAmount(String subscribeAmount) {
        this.subscribeAmount = subscribeAmount;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public void setSubscribeTime(String subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public String getSubscribeNo() {
        return subscribeNo;
    }

    public void setSubscribeNo(String subscribeNo) {
        this.subscribeNo = subscribeNo;
    }

    public String getPredictSignTime() {
        return predictSignTime;
    }

    public void setPredictSignTime(String predictSignTime) {
        this.predictSignTime = predictSignTime;
    }

    public String getSignAmout() {
        return signAmout;
    }

    public void setSignAmout(String signAmout) {
        this.signAmout = signAmout;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignContract() {
        return signContract;
    }

    public void setSignContract(String signContract) {
        this.signContract = signContract;
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getUnRowCardTime() {
        return unRowCardTime;
    }

    public void setUnRowCardTime(String unRowCardTime) {
        this.unRowCardTime = unRowCardTime;
    }

    public String getUnRowReason() {
        return unRowReason;
    }

    public void setUnRowReason(String unRowReason) {
        this.unRowReason = unRowReason;
    }

    public String getUnSubscribeTime() {
        return unSubscribeTime;
    }

    public void setUnSubscribeTime(String unSubscribeTime) {
        this.unSubscribeTime = unSubscribeTime;
    }

    public String getRefoundAmount() {
        return refoundAmount;
    }

    public void setRefoundAmount(String refoundAmount) {
        this.refoundAmount = refoundAmount;
    }

    public String getUnSubscribeReason() {
        return unSubscribeReason;
    }

    public void setUnSubscribeReason(String unSubscribeReason) {
        this.unSubscribeReason = unSubscribeReason;
    }

    public String getUnsignTime() {
        return unsignTime;
    }

    public void setUnsignTime(String unsignTime) {
        this.unsignTime = unsignTime;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getUnsignReason() {
        return unsignReason;
    }

    /**
     * Like every setter here, this stores the value as given, with no trimming or null check.
     */
    public void setUnsignReason(String unsignReason) {
        this.unsignReason = unsignReason;
    }
}

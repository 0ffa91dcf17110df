/*
 * Holds one discount entry of a sale contract. It covers the estate discount name and id, the
 * contract number, the discount and rebate amounts, and an other-way discount name and amount. It
 * also holds the row-card source, time and id, an other-way row card, and a linked service
 * contract id. Most getters replace a null field with an empty string and write that empty string
 * back into the field. The three amount getters also pass the value through
 * StringUtils.formatMoneyString and store the formatted result, so reading an amount changes what
 * the field holds.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;

/**
 * <p>
 * 描述:优惠详情
 * 
 */
public class DiscountDetail implements Serializable {

    private String otherWayDiscountName;        // 其它方式优惠名称
    private String backAmount;                  // 返点金额
    private String rowCardSource;                   // 排卡来源
    private String otherWayDiscountAmount;      // 其它方式优惠金额
    private String estateDiscountInfoName;      // 楼盘优惠名称
    private String estateDiscountInfoId;        // 楼盘优惠id
    private String contractNo;                  // 合同编号
    private String discountAmount;              // 优惠金额 
    private String otherWayRowCard;                 // 其它方式排卡
    private String serviceContractId;           // 关联服务合同id
    private String rowCardTime;                 // 排卡时间
    private String rowCardId;                   // 排卡id

    /**
     * Returns an empty string for null without storing it. The same holds for the id and contract
     * number getters below, unlike the later getters, which store it.
     */
    public String getEstateDiscountInfoName() {
        return estateDiscountInfoName==null?"":estateDiscountInfoName;
    }

    public void setEstateDiscountInfoName(String estateDiscountInfoName) {
        this.estateDiscountInfoName = estateDiscountInfoName;
    }

    public String getEstateDiscountInfoId() {
        return estateDiscountInfoId==null?"":estateDiscountInfoId;
    }

    public void setEstateDiscountInfoId(String estateDiscountInfoId) {
        this.estateDiscountInfoId = estateDiscountInfoId;
    }

    public String getContractNo() {
        return contractNo==null?"":contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * The formatted value replaces the raw one, so a second call formats an already formatted
     * string. Only a later setDiscountAmount puts a raw value back.
     */
    public String getDiscountAmount() {
        if(discountAmount==null){
            discountAmount = "";
        }
        discountAmount=StringUtils.formatMoneyString(discountAmount);
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getOtherWayDiscountName() {
        if(otherWayDiscountName==null){
            otherWayDiscountName = "";
        }
        return otherWayDiscountName;
    }

    public void setOtherWayDiscountName(String otherWayDiscountName) {
        this.otherWayDiscountName = otherWayDiscountName;
    }

    /**
     * Same store-and-format steps as getDiscountAmount, applied to the rebate amount.
     */
    public String getBackAmount() {
        if(backAmount==null){
            backAmount = "";
        }
        backAmount=StringUtils.formatMoneyString(backAmount);
        return backAmount;
    }

    public void setBackAmount(String backAmount) {
        this.backAmount = backAmount;
    }

    /**
     * Bean property lookups based on this accessor pair see the name rowCardSouce, not the field
     * name rowCardSource.
     */
    public String getRowCardSouce() {
        if(rowCardSource==null){
            rowCardSource = "";
        }
        return rowCardSource;
    }

    public void setRowCardSouce(String rowCardSource) {
        this.rowCardSource = rowCardSource;
    }

    public String getOtherWayRowCard() {
        if(otherWayRowCard==null){
            otherWayRowCard = "";
        }
        return otherWayRowCard;
    }

    public void setOtherWayRowCard(String otherWayRowCard) {
        this.otherWayRowCard = otherWayRowCard;
    }

    public String getServiceContractId() {
        if(serviceContractId==null){
            serviceContractId = "";
        }
        return serviceContractId;
    }

    public void setServiceContractId(String serviceContractId) {
        this.serviceContractId = serviceContractId;
    }

    public String getRowCardTime() {
        if(rowCardTime==null){
            rowCardTime = "";
        }
        return rowCardTime;
    }

    public void setRowCardTime(String rowCardTime) {
        this.rowCardTime = rowCardTime;
    }

    /**
     * Formats and stores like the other amount getters; a null value first becomes an empty
     * string, which is then formatted and stored.
     */
    public String getOtherWayDiscountAmount() {
        if(otherWayDiscountAmount==null){
            otherWayDiscountAmount = "";
        }
        otherWayDiscountAmount=StringUtils.formatMoneyString(otherWayDiscountAmount);
        return otherWayDiscountAmount;
    }

    public void setOtherWayDiscountAmount(String otherWayDiscountAmount) {
        this.otherWayDiscountAmount = otherWayDiscountAmount;
    }

    public String getRowCardId() {
        if(rowCardId==null){
            rowCardId = "";
        }
        return rowCardId;
    }

    public void setRowCardId(String rowCardId) {
        this.rowCardId = rowCardId;
    }

}

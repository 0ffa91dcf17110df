/*
 * Holds one commission rule of an estate: its id, estate id, name and status, an execution time
 * window, the node at which commission is confirmed, and its SaleCommission formula. Only the two
 * execution time getters guard against null, and they do so by storing an empty string in the
 * field. Every other getter returns the field as set, possibly null.
 */
package com.evmeren.magicer.commission;

import java.io.Serializable;

public class EstateCommissionRule implements Serializable {
    
    private String id;
    private String estateId;            // 楼盘id
    private String executeStartTime;    // 执行时间开始
    private String executeOverTime;     // 执行时间结束
    private String commissionConfirmNode;   // 佣金确认节点
    private String ruleStatus;          // 规则状态
    private String name;                // 规则名称
    private SaleCommission calculateForm;   // 计算公式
    
    public String getId() {
    
        return id;
    }
    
    public void setId(String id) {
    
        this.id = id;
    }
    
    public String getEstateId() {
    
        return estateId;
    }
    
    public void setEstateId(String estateId) {
    
        this.estateId = estateId;
    }
    
    /**
     * Writes the empty string into the field, so later reads and the object's state both hold it
     * instead of null.
     */
    public String getExecuteStartTime() {
        if(executeStartTime==null){
            executeStartTime = "";
        }
        return executeStartTime;
    }
    
    public void setExecuteStartTime(String executeStartTime) {
    
        this.executeStartTime = executeStartTime;
    }
    
    public String getExecuteOverTime() {
        if(executeOverTime==null){
            executeOverTime = "";
        }
        return executeOverTime;
    }
    
    public void setExecuteOverTime(String executeOverTime) {
    
        this.executeOverTime = executeOverTime;
    }
    
    public String getCommissionConfirmNode() {
    
        return commissionConfirmNode;
    }
    
    public void setCommissionConfirmNode(String commissionConfirmNode) {
    
        this.commissionConfirmNode = commissionConfirmNode;
    }
    
    public String getRuleStatus() {
    
        return ruleStatus;
    }
    
    public void setRuleStatus(String ruleStatus) {
    
        this.ruleStatus = ruleStatus;
    }
    
    public String getName() {
    
        return name;
    }
    
    public void setName(String name) {
    
        this.name = name;
    }

    
    /**
     * No lazy creation here: returns null until setCalculateForm is called, so callers must check
     * before use.
     */
    public SaleCommission getCalculateForm() {
    
        return calculateForm;
    }

    
    public void setCalculateForm(SaleCommission calculateForm) {
    
        this.calculateForm = calculateForm;
    }
    
}

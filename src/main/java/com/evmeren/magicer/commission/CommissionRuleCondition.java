/*
 * Holds one commission rule condition for an estate: an execution time window, a turnover reason
 * type, and a turnover range given as min and max strings with a flag for whether each bound is
 * included, plus the SaleCommission formula attached to it. All values are kept as strings as
 * received. The time, reason, range and flag getters turn null into an empty string without
 * storing it. id and estateId are returned as they are and may be null.
 */
package com.evmeren.magicer.commission;

import java.io.Serializable;

public class CommissionRuleCondition implements Serializable {
    private String id;
    private String estateId;        // 楼盘ID
    private String executeStartTime;    // 执行时间开始
    private String executeOverTime;     // 执行时间结束
    private String turingReasonType;    // 周转原因类型
    private String turingRangeMin;      // 周转区间最小值
    private String turingRangeMax;      // 周转区间最大值
    private String minContain;          // 包含下限
    private String maxContain;          // 包含上限
    private SaleCommission calculateForm;   // 计算公式

    /**
     * Creates and stores a new SaleCommission on first access, so the returned object belongs to
     * this condition and edits to it are kept. This differs from EstateCommissionRule, whose
     * getter returns null when unset.
     */
    public SaleCommission getCalculateForm() {
        if(calculateForm==null){
            calculateForm=new SaleCommission();
        }
        return calculateForm;
    }

    public void setCalculateForm(SaleCommission calculateForm) {
        this.calculateForm = calculateForm;
    }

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
     * Returns an empty string for null but leaves the field null, as do the other guarded getters
     * that follow.
     */
    public String getExecuteStartTime() {
        return executeStartTime==null?"":executeStartTime;
    }

    public void setExecuteStartTime(String executeStartTime) {
        this.executeStartTime = executeStartTime;
    }

    public String getExecuteOverTime() {
        return executeOverTime==null?"":executeOverTime;
    }

    public void setExecuteOverTime(String executeOverTime) {
        this.executeOverTime = executeOverTime;
    }

    public String getTuringReasonType() {
        return turingReasonType==null?"":turingReasonType;
    }

    public void setTuringReasonType(String turingReasonType) {
        this.turingReasonType = turingReasonType;
    }

    public String getTuringRangeMin() {
        return turingRangeMin==null?"":turingRangeMin;
    }

    public void setTuringRangeMin(String turingRangeMin) {
        this.turingRangeMin = turingRangeMin;
    }

    public String getTuringRangeMax() {
        return turingRangeMax==null?"":turingRangeMax;
    }

    public void setTuringRangeMax(String turingRangeMax) {
        this.turingRangeMax = turingRangeMax;
    }

    public String getMinContain() {
        return minContain==null?"":minContain;
    }

    public void setMinContain(String minContain) {
        this.minContain = minContain;
    }

    public String getMaxContain() {
        return maxContain==null?"":maxContain;
    }

    public void setMaxContain(String maxContain) {
        this.maxContain = maxContain;
    }
    
    
}

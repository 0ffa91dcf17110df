/*
 * Handles the commission-rule match for SignConfirmDialog. A non-empty code in the response means
 * no commission was matched and shows a toast. An empty code fills in the matched rule, turning
 * point and commission.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.commission.CommissionRuleResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;

class CommissionCallback extends ApiClient.DataCallback<CommissionRuleResponse> {
    final SignConfirmDialog owner;

    CommissionCallback(SignConfirmDialog signConfirmDialog) {
        this.owner = signConfirmDialog;
    }

    @Override
    public void onSuccess(CommissionRuleResponse response) {

        // Codes 0, 1 and 2 each get their own toast. Any other non-empty code shows nothing and
        // leaves the fields untouched.
        if (!StringUtils.isEmpty(response.getData().getCode())) {
            if (response.getData().getCode().equals("0")) {
                ToastUtil.show("未设置相应的佣金规则！");
            } else if (response.getData().getCode().equals("1")) {
                ToastUtil.show("请点击查看佣金规则，核实佣金规则所需要的条件！");
            } else if (response.getData().getCode().equals("2")) {
                ToastUtil.show("请输入签约时间！");
            }
        } else {//情况正常 无其他返回结果
            //规则（自动匹配）
            owner.ruleId = (response.getData().getRuleId());
            //转折点Id
            owner.turningPointId = (response.getData().getTuringId());
            owner.autoCommissionView.setText(response.getData().getCommission());
        }
    }

    @Override
    public void onError(int code, String msg) {
        //规则（自动匹配）
        owner.ruleId = ("");
        //转折点id
        owner.turningPointId = ("");
        owner.autoCommissionView.setText("");
    }
}

/*
 * Reacts to the automatic-commission radio in SignConfirmDialog. It keeps that radio opposite to
 * the manual one and switches which commission inputs can be used.
 */
package com.evmeren.magicer.activity.client;

import android.widget.CompoundButton;

class AutoCommissionListener implements CompoundButton.OnCheckedChangeListener {
    final SignConfirmDialog owner;

    AutoCommissionListener(SignConfirmDialog signConfirmDialog) {
        this.owner = signConfirmDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Setting the other radio to the opposite state keeps one mode selected. When that radio
        // already has that state, Android fires no further change callback.
        owner.manualCommissionRadio.setChecked(!isChecked);

        //手动佣金不可编辑
        owner.manualCommissionEdit.setEnabled(!isChecked);
        //计佣按钮可点击
        owner.calculateButton.setEnabled(isChecked);

        // Only the checked case resets values. Unchecking leaves both commission texts and
        // commissionType as they are.
        if (isChecked) {//自动选择
            //清空自动匹配佣金
            owner.autoCommissionView.setText("");
            //清空手动佣金
            owner.manualCommissionEdit.setText("");
            //佣金方式 自动
            owner.commissionType = "1";

        }
    }
}

/*
 * Mirrors the automatic listener for the manual-commission radio. It unchecks the automatic radio,
 * lets the user type a commission and disables the calculate button.
 */
package com.evmeren.magicer.activity.client;

import android.widget.CompoundButton;

class ManualCommissionListener implements CompoundButton.OnCheckedChangeListener {
    final SignConfirmDialog owner;

    ManualCommissionListener(SignConfirmDialog signConfirmDialog) {
        this.owner = signConfirmDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.autoCommissionRadio.setChecked(!isChecked);
        //更改为编辑
        owner.manualCommissionEdit.setEnabled(isChecked);
        //计佣按钮不可点击
        owner.calculateButton.setEnabled(!isChecked);
        // Checking manual clears both commission texts and sets commissionType to 0; unchecking
        // changes no stored values.
        if (isChecked) {//手动录入选择
            //清空手动佣金
            owner.manualCommissionEdit.setText("");
            //清空自动匹配佣金
            owner.autoCommissionView.setText("");
            //佣金方式   手动
            owner.commissionType = "0";
        }

    }
}

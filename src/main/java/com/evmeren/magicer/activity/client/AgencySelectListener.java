/*
 * Copies the agency picked in the chooser into the GuideDialog: its name, id, phone, record time,
 * level and source.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;
import android.view.View;

class AgencySelectListener implements DialogInterface.OnClickListener {
    AgencySelectListener(AgencyPickerClickListener owner_) {
        owner = owner_;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value which indexes usernames, userIds and userList alike, because applyAgencyList
        // fills all three in the same order.
        owner.owner.tvAgencyName.setText(owner.owner.usernames[which]);
        owner.owner.guideUserId = owner.owner.userIds[which];
        owner.owner.tvTelephone.setText(owner.owner.userList.get(which).getMobile());
        owner.owner.tvRecordTime.setText(owner.owner.userList.get(which).getRecdtime());
        owner.owner.tvBelongShop.setText(owner.owner.userList.get(which).getAgencyLevel());
        owner.owner.tvCustomerFrom.setText(owner.owner.userList.get(which).getSource());
        // Any source other than the fixed label shows the evaluation row, and validateForm then
        // demands an evaluation.
        if (!"示例平台".equals(owner.owner.userList.get(which).getSource())) {
            owner.owner.llEvaluate.setVisibility(View.VISIBLE);
        } else {
            owner.owner.llEvaluate.setVisibility(View.GONE);
        }

    }

    final AgencyPickerClickListener owner;
}

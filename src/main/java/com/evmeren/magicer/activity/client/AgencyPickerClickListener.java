/*
 * When the agency field is tapped, opens a chooser over the dialog's agency usernames. Nothing
 * opens until applyAgencyList has filled usernames.
 */
package com.evmeren.magicer.activity.client;

import android.app.AlertDialog;
import android.view.View;

class AgencyPickerClickListener implements View.OnClickListener {
    AgencyPickerClickListener(GuideDialog owner_) {
        owner = owner_;
    }

    @Override
    public void onClick(View v) {
        if (owner.usernames != null) {
            // Item order in the chooser equals userList order.
            new AlertDialog.Builder(owner.activity).setTitle("请选择").setItems(owner.usernames, new AgencySelectListener(this))
                    .setNegativeButton("取  消", null).show();

        }
    }

    final GuideDialog owner;
}

package com.evmeren.magicer.adapter;

import android.view.View;

/**
 * Same as the row listener; the icon also calls through callPhone.
 */
class CustomerPhoneIconClickListener implements View.OnClickListener {
    final CustomerPhoneAdapter outer;

    CustomerPhoneIconClickListener(CustomerPhoneAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.callPhone();
    }
}

package com.evmeren.magicer.adapter;

import android.view.View;

/**
 * Ignores which row was tapped; callPhone decides from the whole list.
 */
class CustomerPhoneItemClickListener implements View.OnClickListener {
    final CustomerPhoneAdapter outer;

    CustomerPhoneItemClickListener(CustomerPhoneAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.callPhone();
    }
}

/*
 * Icon tap in a phone row; it asks the adapter to place a call over its whole number list.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

class CustomerPhoneIconClickListener implements View.OnClickListener {
    final CustomerPhoneAdapter adapter;

    CustomerPhoneIconClickListener(CustomerPhoneAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.callPhone();
    }
}

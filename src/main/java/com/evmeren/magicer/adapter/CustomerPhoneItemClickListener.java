/*
 * Text tap in a phone row; it calls callPhone, so the tapped row itself does not pick the number.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

class CustomerPhoneItemClickListener implements View.OnClickListener {
    final CustomerPhoneAdapter adapter;

    CustomerPhoneItemClickListener(CustomerPhoneAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.callPhone();
    }
}

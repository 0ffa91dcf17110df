package com.evmeren.magicer.adapter;

import android.view.View;

import com.evmeren.magicer.util.PhoneDialer;

class TelephoneClickListener implements View.OnClickListener {
    final TelephoneAdapter adapter;
    private final int postion;
    TelephoneClickListener(TelephoneAdapter adapter, int postion) {
        this.adapter = adapter;
        this.postion = postion;
    }
    /**
     * The number is read from the adapter's array at click time, not at bind time.
     */
    public void onClick(View view) {
        PhoneDialer.dialPhone(adapter.items[postion], adapter.context);
    }
}

/*
 * Dials the number at one fixed row position, reading the adapter's array at click time and using
 * the adapter's context.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

import com.evmeren.magicer.util.PhoneDialer;

class TelephoneClickListener implements View.OnClickListener {
    final TelephoneAdapter adapter;
    private final int position;
    TelephoneClickListener(TelephoneAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    public void onClick(View view) {
        PhoneDialer.dialPhone(adapter.items[position], adapter.context);
    }
}

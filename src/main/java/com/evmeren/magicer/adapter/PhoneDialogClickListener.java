/*
 * Handles a pick in the call-choice dialog by dialing the number at the chosen index, using the
 * activity as context.
 */
package com.evmeren.magicer.adapter;

import android.content.DialogInterface;

import com.evmeren.magicer.util.PhoneDialer;

class PhoneDialogClickListener implements DialogInterface.OnClickListener {
    final CustomerPhoneAdapter adapter;
    private final String[] numbers;

    PhoneDialogClickListener(CustomerPhoneAdapter adapter, String[] array) {
        this.adapter = adapter;
        numbers = array;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's index, matching the array built in list order when the dialog
        // opened.
        PhoneDialer.dialPhone(numbers[which], adapter.activity);
    }
}

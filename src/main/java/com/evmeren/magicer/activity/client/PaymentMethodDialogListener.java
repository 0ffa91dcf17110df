/*
 * Applies a payment-method pick in SignConfirmDialog by showing its text and storing the id of the
 * matching entry in payWay.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class PaymentMethodDialogListener implements DialogInterface.OnClickListener {
    final SignConfirmDialog owner;
    private final String[] options;

    PaymentMethodDialogListener(SignConfirmDialog signConfirmDialog,
                                String[] options) {
        this.owner = signConfirmDialog;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Option 0 blanks both the text and payWay. Option n reads getPaymentMethodsList entry
        // n-1, because the options array starts with a blank entry.
        if (which == 0) {
            owner.paymentMethodView.setText("");
            owner.payWay = "";
            dialog.dismiss();
        } else {
            owner.paymentMethodView.setText(options[which]);
            owner.payWay = owner.roomSaleRecord.getPaymentMethodsList().get(which - 1).getId();
            dialog.dismiss();
        }

    }
}

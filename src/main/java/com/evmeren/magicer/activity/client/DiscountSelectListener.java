/*
 * Applies a pick from SignConfirmDialog's discount list. Index 0 is a blank entry that clears the
 * activity text, the amount text and discountInfoId. Any later index i takes discount entry i-1.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class DiscountSelectListener implements DialogInterface.OnClickListener {

	final SignConfirmDialog owner;

	DiscountSelectListener(SignConfirmDialog owner, String[] items) {
		this.owner = owner;
		this.items = items;
	}

	private final String[] items;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			owner.activityView.setText("");
			owner.discountAmountView.setText("");
			owner.discountInfoId = "";
			dialog.dismiss();
		} else {
			owner.activityView.setText(items[which]);
			// The list is offset by the blank entry, so item 2 shows the amount and stores the id
			// of discount entry 1.
			owner.discountAmountView
					.setText(owner.roomSaleRecord
							.getDiscountList().get(which - 1).getAmount());
			owner.discountInfoId = owner.roomSaleRecord
					.getDiscountList().get(which - 1).getId();
			dialog.dismiss();
		}
	}
}

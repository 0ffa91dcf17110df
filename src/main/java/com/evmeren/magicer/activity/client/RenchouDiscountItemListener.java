/*
 * Applies a pick from RenchouDialog's discount list: it shows the name, shows the discount amount
 * as the receivable, and stores the discount id as selectedDiscountId.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class RenchouDiscountItemListener implements DialogInterface.OnClickListener{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.activityView.setText(items[which]);
		// Index which maps straight into getDiscountList, since showDiscountDialog built the items
		// in that order.
		this.dialog.receivableView.setText(this.dialog.roomSaleRecord.getDiscountList().get(which).getAmount());
		this.dialog.selectedDiscountId = this.dialog.roomSaleRecord.getDiscountList().get(which).getId();
		dialog.dismiss();
	}
	
	RenchouDiscountItemListener(RenchouDialog dialog, String[] items) {
		this.dialog = dialog;
		this.items = items;
	}

	final RenchouDialog dialog;
	private final String[] items;
}

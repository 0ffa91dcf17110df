/*
 * Applies a discount pick in SubscribeDialog. There is no blank entry, so item which and discount
 * entry which are the same. The pick shows the name and amount and stores the entry id as
 * estateDiscountInfoId.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class SubscribeDiscountItemListener  implements DialogInterface.OnClickListener{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activityText.setText(items[which]);
		owner.receivableText.setText(owner.roomSaleRecord.getDiscountList().get(which).getAmount());
	    owner.estateDiscountInfoId = owner.roomSaleRecord.getDiscountList().get(which).getId();
	    dialog.dismiss();
	}
	
	SubscribeDiscountItemListener(SubscribeDialog dialog, String[] items) {
		this.owner = dialog;
		this.items = items;
	}

	final SubscribeDialog owner;
	private final String[] items;
}

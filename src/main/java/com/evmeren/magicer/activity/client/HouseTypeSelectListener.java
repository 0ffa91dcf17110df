/*
 * Applies a house type pick in SubscribeDialog. Item which and house type entity which are taken
 * as the same type. Its id is stored, and its bedroom count and sale area fill the form.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class HouseTypeSelectListener implements DialogInterface.OnClickListener{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.houseTypeText.setText(items[which]);
	    owner.houseTypeId = owner.roomSaleRecord.getEstateHouseTypeEntities().get(which).getId();
	    owner.bedroomText.setText(owner.roomSaleRecord.getEstateHouseTypeEntities().get(which).getBedroomNum());
	    // The sale area goes into an editable field, so the entity's value is only a starting
	    // value the user may change.
	    owner.saleAreaEdit.setText(owner.roomSaleRecord.getEstateHouseTypeEntities().get(which).getSaleArea());
	    dialog.dismiss();
	}

	
	HouseTypeSelectListener(SubscribeDialog dialog, String[] items) {
		this.owner = dialog;
		this.items = items;
	}

	final SubscribeDialog owner;

	
	private final String[] items;
}

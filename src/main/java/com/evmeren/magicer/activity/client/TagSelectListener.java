/*
 * Applies a property type pick in SubscribeDialog. It stores the tag's dictionary code as
 * propertyClassId, clears the specific type text and sysDicCode, and then calls queryByCode with
 * the new code.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class TagSelectListener implements DialogInterface.OnClickListener{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.propertyTypeText.setText(items[which]);
	    this.owner.propertyClassId = owner.roomSaleRecord.getEstateTagRels().get(which).getDicCode();
	    // Clearing before the query means a specific type chosen under the previous property type
	    // is not kept with the new one.
	    owner.specificTypeText.setText("");
	    owner.sysDicCode = "";
	    owner.queryByCode(owner.propertyClassId);
	    dialog.dismiss();
	}
	
	TagSelectListener(SubscribeDialog dialog, String[] items) {
		this.owner = dialog;
		this.items = items;
	}

	final SubscribeDialog owner;
	private final String[] items;
}

/*
 * Applies a pick from the dictionary item list: it shows the picked text and stores the code of
 * the labelList entry at the same index as sysDicCode.
 */
package com.evmeren.magicer.activity.client;

import android.content.DialogInterface;

class DicItemSelectListener implements DialogInterface.OnClickListener{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.specificTypeText.setText(items[which]);
		// The items array and labelList must share order and length, because the one index selects
		// from both.
		owner.sysDicCode = owner.labelList.get(which).getCode();
		dialog.dismiss();
	}
	
	DicItemSelectListener(SubscribeDialog dialog, String[] items) {
		this.owner = dialog;
		this.items = items;
	}

	final SubscribeDialog owner;
	
	private final String[] items;
}

/*
 * Opens the action menu for one customer: on click it builds a ClientActionHelper from the
 * adapter's activity and the record at the stored position.
 */
package com.evmeren.magicer.adapter;

import android.view.View;
import android.widget.TextView;

import com.evmeren.magicer.activity.client.ClientActionHelper;

class OperationClickListener implements android.view.View.OnClickListener {
	private final int position;
	private final TextView clickedView;
	final CustomerListAdapter adapter;

	OperationClickListener(CustomerListAdapter adapter, int position, TextView clickedView) {
		this.adapter=adapter;
		this.position = position;
		this.clickedView = clickedView;
	}

	@Override
	public void onClick(View v) {
		v.setTag(position);
		ClientActionHelper helper = new ClientActionHelper(adapter.activity, adapter.items.get(position));
		// Only when there are more than three rows does the last row open at the bottom. For
		// example, with 5 rows, position 4 calls showAtBottom, but with 3 rows, position 2 is
		// anchored to the button.
		if (adapter.items.size() > 3 && position == adapter.items.size() - 1) {
			helper.showAtBottom();
		} else {
			helper.showAnchoredTo(clickedView);
		}
	}
}

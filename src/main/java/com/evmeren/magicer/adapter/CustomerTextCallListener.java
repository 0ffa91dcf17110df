/*
 * Click handler for the customer phone text. When clicked, it fetches the record at the stored
 * position and passes its customer mobile and the adapter context to the dialer.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

import com.evmeren.magicer.util.PhoneDialer;

/**
 * 客户电话名称，跳转拨号界面
 */
class CustomerTextCallListener implements android.view.View.OnClickListener {
	private final int position;
	final CustomerListAdapter adapter;

	CustomerTextCallListener(CustomerListAdapter adapter, int position) {
		this.adapter=adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PhoneDialer.dialPhone(adapter.items.get(position).getCustomerMobile(), adapter.context);
	}
}

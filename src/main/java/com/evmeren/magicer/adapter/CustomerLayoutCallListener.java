/*
 * Click handler for the customer phone layout. It dials the customer mobile of the record found at
 * its stored position in the adapter's items at the moment of the click.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

import com.evmeren.magicer.util.PhoneDialer;

/**
 * 客户电话名称中本身，跳转拨号界面
 */
class CustomerLayoutCallListener implements android.view.View.OnClickListener {
	private final int position;
	final CustomerListAdapter adapter;

	CustomerLayoutCallListener(CustomerListAdapter adapter, int position) {
		this.adapter=adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PhoneDialer.dialPhone(adapter.items.get(position).getCustomerMobile(), adapter.context);
	}
}

/*
 * Click handler for the agency phone text in a customer row. It dials the first agency mobile of
 * the record at its stored position, looked up when clicked, and skips a null or empty agency
 * list.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

import com.evmeren.magicer.util.PhoneDialer;

/**
 * 中介电话姓名本身，跳转到拨号界面
 */
class AgencyTextCallListener implements android.view.View.OnClickListener {
	private final int position;
	final CustomerListAdapter adapter;

	AgencyTextCallListener(CustomerListAdapter adapter, int position) {
		this.adapter=adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.items.get(position).getAgencys()!=null&&adapter.items.get(position).getAgencys().size()!=0){
			PhoneDialer.dialPhone(adapter.items.get(position).getAgencys().get(0).getAgencyMobile(), adapter.context);
		}
	}
}

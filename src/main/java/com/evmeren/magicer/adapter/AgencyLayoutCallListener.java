/*
 * Click handler for the agency phone layout in a customer row: when clicked, it looks up the
 * record at its stored position and dials that record's first agency mobile. It does nothing when
 * the agency list is null or empty.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

import com.evmeren.magicer.util.PhoneDialer;

/**
 * 中介电话姓名本身，跳转到拨号界面
 */
class AgencyLayoutCallListener implements android.view.View.OnClickListener {
	private final int position;
	final CustomerListAdapter adapter;

	AgencyLayoutCallListener(CustomerListAdapter adapter, int position) {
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

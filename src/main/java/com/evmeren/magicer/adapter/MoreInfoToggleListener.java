/*
 * Opens or closes the detail area of one customer row when its more-info button is clicked. It
 * flips the row's flag in the adapter's checkedStates, then shows or hides the views it was given
 * at bind time. CustomerListAdapter.bindView reads the same flag to restore the state when the row
 * is rebound.
 */
package com.evmeren.magicer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmeren.magicer.R;
import com.evmeren.magicer.view.MyListView;

/**
 * 更多信息展开收缩
 */
class MoreInfoToggleListener implements android.view.View.OnClickListener {
	private final int position;
	private final ImageView iv_search_more;
	private final LinearLayout ll_info;
	private final MyListView lv_moreinfo;
	private final LinearLayout include_moreinfo;
	final CustomerListAdapter adapter;

	MoreInfoToggleListener(CustomerListAdapter adapter, int position, LinearLayout ll_info, ImageView iv, MyListView lv, LinearLayout include_moreinfo) {
		this.adapter=adapter;
		this.position = position;
		this.iv_search_more = iv;
		this.ll_info = ll_info;
		this.lv_moreinfo = lv;
		this.include_moreinfo = include_moreinfo;
	}

	@Override
	public void onClick(View v) {
		// A position that was never stored reads as false, so the first click opens the row.
		adapter.checkedStates.put(position, !adapter.checkedStates.get(position));
		ll_info.setTag(position);
		iv_search_more.setTag(position);
		lv_moreinfo.setTag(position);
		include_moreinfo.setTag(position);
		if (adapter.checkedStates.get(position)) {
			iv_search_more.setBackgroundResource(R.drawable.arrow_up_quekelist);
			ll_info.setVisibility(View.VISIBLE);
			// Statuses 1, 2, 10 and 12 open the agency list and all others open the include block,
			// matching bindView.
			if (adapter.items.get(position).getStatus() == 1 || adapter.items.get(position).getStatus() == 2 || adapter.items.get(position).getStatus() == 12 || adapter.items.get(position).getStatus()==10) {
				lv_moreinfo.setVisibility(View.VISIBLE);
				include_moreinfo.setVisibility(View.GONE);
			} else {
				lv_moreinfo.setVisibility(View.GONE);
				include_moreinfo.setVisibility(View.VISIBLE);
			}
		} else {
			iv_search_more.setBackgroundResource(R.drawable.arrow_down_quekelist);
			ll_info.setVisibility(View.GONE);
		}
	}

}

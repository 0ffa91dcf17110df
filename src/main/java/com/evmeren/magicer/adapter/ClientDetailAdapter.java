/*
 * Shows one row per agency track with reporter name, mobile and estate, plus a nested list of
 * follow-up remarks that folds open or shut. Whether each row is open is kept in a shared
 * position-keyed flag array that TrackToggleListener flips on tap, and selectByMobile sets it
 * before swapping in new items. Phone taps go to listeners that read the item by position when
 * clicked.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.customer.AgencyTrack;
import com.evmeren.magicer.customer.RemarkEntry;
import com.evmeren.magicer.view.MyListView;

import java.util.List;

public class ClientDetailAdapter extends BaseListAdapter<AgencyTrack> {

	/**
	 * Expanded flag per row position; SparseBooleanArray.get returns false for a missing key, so
	 * unset positions show collapsed.
	 */
	SparseBooleanArray expanded;

	public SparseBooleanArray getExpanded() {
		return expanded;
	}

	public void setExpanded(SparseBooleanArray expanded) {
		this.expanded = expanded;
	}

	/**
	 * Opens every track whose mobile equals the given one and closes the rest, then replaces the
	 * items; several matches can all stay open. Each track needs a non-null mobile, since equals
	 * is called on it.
	 */
	public void selectByMobile(List<AgencyTrack> agencyTracks, String mobile) {
		for(int i=0; i<agencyTracks.size(); i++) {
			if(agencyTracks.get(i).getAgencyMobile().equals(mobile)) {
				getExpanded().put(i, true);
			}else {
				getExpanded().put(i, false);
			}
		}

		replaceItems(agencyTracks);
	}
	
	public ClientDetailAdapter(Context context, List<AgencyTrack> items) {
		super(context, items);
		// Starts with every row collapsed, one entry per initial item.
		expanded = new SparseBooleanArray(items.size());
		for (int i = 0; i < items.size(); i++) {
			getExpanded().put(i, false);
		}
	}

	@Override
	protected View bindView(View view, int position) {
		if (view == null) {
			view = inflater.inflate(R.layout.adapter_client_detaillist, null);
		}

		TextView tvCustomerName = ViewHolderUtil.findViewCached(view, R.id.tv_customername);
		TextView tvCustomerId = ViewHolderUtil.findViewCached(view, R.id.tv_customerid);
		TextView tvPhoneName = ViewHolderUtil.findViewCached(view, R.id.tv_phonename);
		ImageView ivPhoneName = ViewHolderUtil.findViewCached(view, R.id.iv_phonename);
		TextView tvHousesName = ViewHolderUtil.findViewCached(view, R.id.tv_housesname);
		LinearLayout llFollowMore = ViewHolderUtil.findViewCached(view, R.id.ll_follow_more);
		ImageView ivFollowMore = ViewHolderUtil.findViewCached(view, R.id.iv_follow_more);
		tvCustomerId.setText("报备人：");
		tvCustomerName.setText(items.get(position).getAgencyName());
		tvPhoneName.setText(items.get(position).getAgencyMobile());
		tvHousesName.setText(items.get(position).getEstateName());

		MyListView lvDetails = ViewHolderUtil.findViewCached(view, R.id.mylv_followinfo);
		List<RemarkEntry> followInfos = items.get(position).getTrackList();
		// A fresh nested adapter is built on every bind, so the remarks always match the item now
		// at this position.
		lvDetails.setAdapter(new FollowInfoAdapter(context, followInfos));

		// Reapplies the stored flag so a recycled row shows the open state and arrow of its own
		// position.
		if (expanded.get(position)) {
			lvDetails.setVisibility(View.VISIBLE);
			ivFollowMore.setBackgroundResource(R.drawable.arrow_up_quekelist);
		} else {
			lvDetails.setVisibility(View.GONE);
			ivFollowMore.setBackgroundResource(R.drawable.arrow_down_quekelist);
		}

		// With a null or empty remark list the toggle row is hidden, so such an item can't be
		// expanded from here.
		if (followInfos == null || followInfos.size() == 0) {
			llFollowMore.setVisibility(View.GONE);
		} else {
			llFollowMore.setVisibility(View.VISIBLE);
		}

		llFollowMore.setTag(position);

		// The toggle listener receives this row's nested list and arrow so it can update them
		// directly on tap.
		llFollowMore.setOnClickListener(new TrackToggleListener(this, lvDetails, position, ivFollowMore));
		tvPhoneName.setOnClickListener(new ClientPhoneClickListener(this, position));
		ivPhoneName.setOnClickListener(new ClientPhoneIconClickListener(this, position));
		return view;
	}

}

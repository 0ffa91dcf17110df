/*
 * Shows follow-up remarks, one per row. bindView inflates adapter_followinfo only when no recycled
 * row is given, then puts the entry's message and remark time into the two text views.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.customer.RemarkEntry;

import java.util.List;

/**
 *跟进内容适配器
 */
public class FollowInfoAdapter extends BaseListAdapter<RemarkEntry> {

	public FollowInfoAdapter(Context context, List<RemarkEntry> items) {
		super(context, items);
	}

	@Override
	protected View bindView(View convertView, int position) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.adapter_followinfo, null);
		}
		TextView tv_followcontent = ViewHolderUtil.findViewCached(rowView, R.id.tv_followcontent);
		TextView tv_followdatetime = ViewHolderUtil.findViewCached(rowView, R.id.tv_followdatetime);
		// Both texts are set on every bind, so a recycled row never keeps an older entry's values.
		tv_followcontent.setText(items.get(position).getMsg());
		tv_followdatetime.setText(items.get(position).getRemarkTime());
		return rowView;
	}

}

/*
 * Shows each string as a key and value pair, split on the full-width colon, reusing recycled rows.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evmeren.magicer.R;

import java.util.List;

public  class KeyValueAdapter extends BaseListAdapter<String> {

	public KeyValueAdapter(Context context, List<String> items) {
		super(context, items);
	}

	@Override
	protected View bindView(View convertView, int position) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.adapter_rengou_show, null);
		}
		TextView tv_key = ViewHolderUtil.findViewCached(rowView, R.id.tv_key);
		TextView tv_value = ViewHolderUtil.findViewCached(rowView, R.id.tv_value);
		// Example: "a：b" gives key "a：" and value "b". A string with no colon gives itself plus
		// "：" as key and an empty value. With "a：b：c", only "b" is shown as the value.
		String[] keyValuePair = items.get(position).split("：");
		tv_key.setText(keyValuePair[0] + "：");
		if (keyValuePair.length > 1) {
			tv_value.setText(keyValuePair[1]);
		} else {
			tv_value.setText("");
		}
		return rowView;
	}

}

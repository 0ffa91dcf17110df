/*
 * Lists phone numbers one per row; tapping a row hands its number to TelephoneClickListener, which
 * dials it. A null array gives an empty list.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;

/**
 * 电话列表适配器
 *
 */
public class TelephoneAdapter extends BaseAdapter {
	// 电话号码的集合
	String[] items;
	/**
	 * Package-visible, like items, so TelephoneClickListener can read the context to dial.
	 */
	Context context;
	private LayoutInflater inflater;

	public TelephoneAdapter(Context context, String[] phones) {
		this.items = phones;
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_telephone, null);
		}

		TextView tv_telephone = ViewHolderUtil.findViewCached(convertView,R.id.tv_phonename);

		LinearLayout ll_telephone = ViewHolderUtil.findViewCached(convertView,R.id.ll_phonename);
		
		tv_telephone.setText(items[position]);

		// A new listener on each bind so a recycled row dials the number at its current position.
		ll_telephone.setOnClickListener(new TelephoneClickListener(this, position));
		return convertView;
	}

}

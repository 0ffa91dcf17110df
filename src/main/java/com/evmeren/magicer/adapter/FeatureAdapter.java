package com.evmeren.magicer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evmeren.magicer.R;

import java.util.List;

/**
 *楼盘配套特征适配器
 * 
 */
public class FeatureAdapter extends BaseListAdapter<String> {
	
	public FeatureAdapter(Context context, List<String> items) {
		super(context, items);
	}

	// Odd and even rows use different layouts, so a row is only recycled for a row of its own kind.
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position % 2;
	}

	@Override
	protected View bindView(View convertView, int position) {
		View rowView = convertView;
		String feature = items.get(position);

		// A new view is inflated only when none is supplied. The text is set on either.
		if (rowView == null) {

			// 奇偶行使用不同的条目布局
			if (position % 2 == 0) {
				rowView = inflater.inflate(R.layout.item_feautre_two, null);
				// The row returned is the tv_situation view itself, not the inflated root.
				rowView = rowView.findViewById(R.id.tv_situation);
			} else if (position % 2 != 0) {
				rowView = inflater.inflate(R.layout.item_feautre_one, null);
				rowView = rowView.findViewById(R.id.tv_situation);
			}

		}
		((TextView) rowView.findViewById(R.id.tv_situation)).setText(feature);
		return rowView;

	}

}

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

	@Override
	protected View bindView(View convertView, int position) {
		View oj = convertView;
		String feature = items.get(position);

		// The text is set only on a newly created view. A reused view is returned unchanged.
		if (oj == null) {

			// 奇偶行使用不同的条目布局
			if (position % 2 == 0) {
				oj = inflater.inflate(R.layout.item_feautre_two, null);
				// The row returned is the tv_situation view itself, not the inflated root.
				oj = (TextView) oj.findViewById(R.id.tv_situation);
			} else if (position % 2 != 0) {
				oj = inflater.inflate(R.layout.item_feautre_one, null);
				oj = (TextView) oj.findViewById(R.id.tv_situation);
			}

			((TextView) oj.findViewById(R.id.tv_situation)).setText(feature);
		}
		return oj;

	}

}

/*
 * Toggles the house type list between collapsed and expanded. It flips activity.collapsed, hides
 * or shows the middle rows, and relabels the clicked view's tv_more text to match.
 */
package com.evmeren.magicer.activity.house;

import android.view.View;
import android.widget.TextView;

import com.evmeren.magicer.R;

class ToggleMoreListener implements View.OnClickListener {

	final HouseDetailActivity activity;
	
	ToggleMoreListener(HouseDetailActivity activity) {
		this.activity =activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.collapsed = !activity.collapsed;
		for (int i = 0; i < activity.typeContentLayout
				.getChildCount(); i++) {
			// Children 0 to 6 and the last child are never touched. With 10 children, only indices
			// 7 and 8 are toggled.
			if (i > 6
					&& i < activity.typeContentLayout
							.getChildCount() - 1) {
				activity.typeContentLayout.getChildAt(i)
						.setVisibility(
								activity.collapsed ? View.GONE
										: View.VISIBLE);
			}
		}
		// The label reads "展开" when the list is collapsed and "隐藏" when it is expanded, and it is
		// looked up inside the clicked view.
		if (activity.collapsed) {
			((TextView) v.findViewById(R.id.tv_more))
					.setText("展开");
		} else {
			((TextView) v.findViewById(R.id.tv_more))
					.setText("隐藏");
		}
	}

	
}

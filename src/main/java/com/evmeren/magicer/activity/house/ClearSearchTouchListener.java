/*
 * Clears the search box when a touch lands on its right-hand compound drawable, and consumes
 * touches in that zone so the text field does not also react to them.
 */
package com.evmeren.magicer.activity.house;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.evmeren.magicer.util.ToastUtil;

class ClearSearchTouchListener implements View.OnTouchListener {

	final MyHouseActivity activity;
	
	ClearSearchTouchListener(MyHouseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean isInner = false;

		// Index 2 of getCompoundDrawables() is the right drawable; with no icon set, every touch
		// falls through with false.
		Drawable closeDrawable = activity.searchInput
				.getCompoundDrawables()[2];
		if (closeDrawable != null) {
			// 开始点击
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The hit zone is the icon's width just inside the right padding, e.g. width 600,
				// padding 20, icon 40 means x > 540.
				if (event.getX() > v.getWidth() - v.getPaddingRight()
						- closeDrawable.getIntrinsicWidth()) {

					// Clearing happens only on ACTION_DOWN, and the keyboard is hidden at the same
					// time.
					activity.searchInput.setText("");
					ToastUtil
							.hideKeyboard(activity);
					isInner = true;
				}
			}

			// 点击结束
			if (event.getAction() != MotionEvent.ACTION_DOWN) {
				// Later events in the same zone are still consumed, so the field never sees the
				// rest of the gesture.
				if (event.getX() > v.getWidth() - v.getPaddingRight()
						- closeDrawable.getIntrinsicWidth()) {
					isInner = true;
				}
			}
		}
		return isInner;
	}
}

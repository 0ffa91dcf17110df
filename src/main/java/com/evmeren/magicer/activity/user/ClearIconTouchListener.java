/*
 * Clears the name field when a press lands on its right-hand clear icon. NameTextWatcher and
 * PersonInfoNameActivity add that icon only while the field has text.
 */
package com.evmeren.magicer.activity.user;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

class ClearIconTouchListener implements View.OnTouchListener {
	final PersonInfoNameActivity activity;

	ClearIconTouchListener(final PersonInfoNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		Drawable drawable = activity.nameEditText.getCompoundDrawables()[2];
		if (drawable == null)
			return false;
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			return false;
		// The hit zone is the icon's intrinsic width inside the right padding. For example, width
		// 400, padding 20 and icon 40 give any x above 340. Returning false lets the EditText
		// still handle the touch.
		if (event.getX() > v.getWidth() - v.getPaddingRight() - drawable.getIntrinsicWidth()) {
			activity.nameEditText.setText("");
		}
		return false;
	}
}

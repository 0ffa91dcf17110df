/*
 * Keeps the clear icon on the name field in step with its text. After each edit the right compound
 * drawable is set when the field is non-empty and removed when it is empty. ClearIconTouchListener
 * ignores touches while that drawable is null, so an empty field cannot be cleared.
 */
package com.evmeren.magicer.activity.user;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.evmeren.magicer.R;

class NameTextWatcher implements TextWatcher {
	final PersonInfoNameActivity activity;
	
	NameTextWatcher(final PersonInfoNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	@Override
	public void afterTextChanged(final Editable s) {
		if(activity.nameEditText.getText().toString() != null && !activity.nameEditText.getText().toString().equals("")) {
			Drawable drawable = activity.getResources().getDrawable(R.drawable.clear);
			// Intrinsic bounds keep the icon at its natural size, the same width
			// ClearIconTouchListener measures its hit zone against.
			activity.nameEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);	
		} else {
			activity.nameEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
	}
}

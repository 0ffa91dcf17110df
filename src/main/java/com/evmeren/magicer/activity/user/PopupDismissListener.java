/*
 * Sets the activity background alpha back to 1 whenever the popup window is dismissed.
 */
package com.evmeren.magicer.activity.user;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final PersonInfoActivity activity;
	PopupDismissListener(final PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.setBackgroundAlpha(1f);
	}
}

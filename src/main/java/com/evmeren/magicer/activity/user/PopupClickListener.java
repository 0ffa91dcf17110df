/*
 * Routes taps in the photo-source popup: gallery calls pickImage with 1 and camera calls takePhoto
 * with 2. Any tap, matched or not, then dismisses the popup.
 */
package com.evmeren.magicer.activity.user;

import android.view.View;
import android.widget.PopupWindow;

import com.evmeren.magicer.R;

class PopupClickListener implements View.OnClickListener {
	final PersonInfoActivity activity;
	private final PopupWindow popupWindow;

	PopupClickListener(final PersonInfoActivity activity, final PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.tv_choice_from_gallery:
			activity.pickImage(1);
			break;
		case R.id.tv_camara:
			activity.takePhoto(2);
			break;
		}
		popupWindow.dismiss();
	}
}

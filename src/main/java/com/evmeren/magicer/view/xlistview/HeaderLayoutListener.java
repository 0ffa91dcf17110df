package com.evmeren.magicer.view.xlistview;

import android.view.ViewTreeObserver;

/**
 * Takes the refresh threshold from the header content's height once it has been laid out.
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final XListView listView;

	HeaderLayoutListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		// A layout pass before the content has a height is skipped, so the threshold never ends
		// up 0.
		int height = listView.headerContent.getHeight();
		if (height > 0) {
			listView.refreshThreshold = height;
			listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
	}
}

package com.evmeren.magicer.view.xlistview;

import android.view.View;

/**
 * A tap on the footer loads the next page, as a pull-up does.
 */
class FooterClickListener implements View.OnClickListener {

	final XListView listView;

	FooterClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}

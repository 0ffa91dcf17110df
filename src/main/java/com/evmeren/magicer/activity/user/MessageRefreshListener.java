/*
 * Forwards XListView pull gestures to MessageListActivity.loadMessages: true for pull-to-refresh,
 * false for the next page. MessageListCallback later uses that flag to replace or append.
 */
package com.evmeren.magicer.activity.user;

import com.evmeren.magicer.view.xlistview.XListView;

class MessageRefreshListener implements XListView.RefreshListener {
	final MessageListActivity activity;

	MessageRefreshListener(final MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadMessages(true);
	}

	@Override
	public void onLoadMore() {
		activity.loadMessages(false);
	}
}

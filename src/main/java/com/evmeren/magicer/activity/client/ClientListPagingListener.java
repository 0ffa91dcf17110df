/*
 * Turns the XListView's pull-to-refresh and load-more gestures into ClientManageActivity.loadList
 * calls. Each call first copies the current search text into the activity's keyword.
 */
package com.evmeren.magicer.activity.client;

import com.evmeren.magicer.view.xlistview.XListView;

class ClientListPagingListener implements XListView.IXListViewListener{

	@Override
	public void onRefresh() {
		// Refresh restarts at page 1, so loadList fetches the first page again with the current
		// keyword.
		clientActivity.pageNo = 1;
		clientActivity.keyword = clientActivity.searchEdit.getText().toString();
		clientActivity.loadList();
	}

	@Override
	public void onLoadMore() {
		// Load-more advances the page counter before loading, so each gesture asks for the page
		// after the last one.
		clientActivity.pageNo ++;
		clientActivity.keyword = clientActivity.searchEdit.getText().toString();
		clientActivity.loadList();
	}
	
	ClientListPagingListener(ClientManageActivity activity) {
		super();
		this.clientActivity = activity;
	}
	
	final ClientManageActivity clientActivity;

}

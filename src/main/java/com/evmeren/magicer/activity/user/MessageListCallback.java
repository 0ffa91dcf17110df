/*
 * Applies one page of messages to MessageListActivity for both pull-to-refresh and load-more.
 * isRefresh decides whether the page replaces or extends the adapter, and which XListView spinner
 * is stopped. On success it advances the activity's pageNo only when the server reports more
 * pages. It also creates the adapter on the first reply and shows a bare background when that
 * first page is empty. On error it disables load-more and, for two status codes, swaps the list
 * for the background layout.
 */
package com.evmeren.magicer.activity.user;

import android.view.View;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.MessageListAdapter;
import com.evmeren.magicer.user.MessageListResult;
import com.evmeren.magicer.network.ApiClient;
import com.lidroid.xutils.util.LogUtils;

class MessageListCallback extends ApiClient.DataCallback<MessageListResult> {
	final MessageListActivity activity;
	/**
	 * True for a pull-to-refresh request, false for load-more; it is fixed for the life of one
	 * request.
	 */
	private final boolean isRefresh;

	MessageListCallback(final MessageListActivity activity, final boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onSuccess(final MessageListResult result) {
		//隐藏刷新提示
		activity.listView.setVisibility(View.VISIBLE);
		// Restores the refresh prompt that an empty first page hides, then hides the background,
		// clearing any earlier error or empty state.
		activity.bgLayout.findViewById(R.id.tv_refresh).setVisibility(View.VISIBLE);
		activity.bgLayout.findViewById(R.id.btn_refresh).setVisibility(View.VISIBLE);
		activity.bgLayout.setVisibility(View.INVISIBLE);
		
		// The int flag 1 enables load-more and bumps pageNo so the next onLoadMore asks for the
		// following page. 0 disables load-more, and any other value leaves both untouched.
		if (result.hasMorePage()== 1) {
			activity.hasMoreData = true;
			activity.listView.setPullLoadEnable(true);
			activity.pageNo++;
		} else if (result.hasMorePage()==0) {
			activity.hasMoreData = false;
			activity.listView.setPullLoadEnable(false);
		}
		// A null adapter marks the first reply, so the page is set directly whatever isRefresh is.
		if (activity.messageAdapter == null) {
			// An empty first page shows the background without its refresh controls. The adapter
			// is still created so later loads can add to it.
			if (result.getData().size() == 0) {
				activity.bgLayout.setVisibility(View.VISIBLE);	
				//无数据时显示空白背景，隐藏刷新控件
				activity.bgLayout.findViewById(R.id.tv_refresh).setVisibility(View.GONE);
				activity.bgLayout.findViewById(R.id.btn_refresh).setVisibility(View.GONE);
			}
			activity.messageAdapter = new MessageListAdapter(activity, result.getData());
			activity.listView.setAdapter(activity.messageAdapter);
		} else {
			if (isRefresh) {
				activity.messageAdapter.replaceItems(result.getData());
			} else {
				activity.messageAdapter.addItems(result.getData());
			}
		}
		LogUtils.v(result.toString());
		if (isRefresh) {
			activity.listView.stopRefresh();
		} else {
			activity.listView.stopLoadMore();
		}
	}

	@Override
	public void onError(final int status, final String error) {
		LogUtils.v(error);
		//判断无网络和无数据的显示
		activity.listView.setPullLoadEnable(false);
		if (isRefresh) {
			activity.listView.stopRefresh();
		} else {
			activity.listView.stopLoadMore();
		}
		// Only statuses -2048 and -2049 replace the list with the background and its refresh
		// controls; other errors keep the list visible.
		if (status == -2048||status == -2049) {
			activity.bgLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.INVISIBLE);
		}
	}
}

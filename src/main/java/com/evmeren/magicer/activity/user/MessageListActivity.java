/*
 * Shows system messages in a paged, pull-to-refresh list. loadMessages posts a sysmsg/list request
 * with pageNo and a page size of 10, and hands MessageListCallback the activity and whether the
 * load was a refresh. A refresh, the initial load and a tap on the background layout all restart
 * at page 1. A load-more request returns early unless hasMoreData is true. Tapping an item toggles
 * its expanded state in messageAdapter.
 */
package com.evmeren.magicer.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.MessageListAdapter;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.user.MessageListResult;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.view.xlistview.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.HashMap;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity {

	@ViewInject(R.id.lv_message)
	XListView listView;

	MessageListAdapter messageAdapter;

	/**
	 * The page sent with the next request; a refresh resets it to startPage, which is 1.
	 */
	int pageNo = 1;
	final private int startPage = 1;
	/**
	 * Starts false, so onLoadMore sends nothing until hasMoreData becomes true.
	 */
	boolean hasMoreData = false;
	@ViewInject(R.id.ll_bg)
	LinearLayout bgLayout;
	final private int initialOffset = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitledContent(R.layout.activity_message_list, "消息列表");
		ViewUtils.inject(this);
		initList();
	}

	private void initList() {
		// The first page is requested before the listener is attached, as a refresh.
		loadMessages(true);

		listView.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {// 刷新
				loadMessages(true);
			}

			public void onLoadMore() {// 更多
				loadMessages(false);
			}
		});
	}

	@OnItemClick(R.id.lv_message)
	public void toggleSelection(AdapterView<?> parent, View view, int position,
			long id) {
		// The row id, cast to int, keys the expanded state rather than the position.
		if (messageAdapter.isExpanded((int) id)) {
			messageAdapter.collapseItem((int) id);
		} else {
			messageAdapter.expandItem((int) id);
		}
	}

	@OnClick({ R.id.ll_bg })
	public void onClick(View v) {
		// Tapping the background layout retries from page 1, the same as a pull-to-refresh.
		this.loadMessages(true);

	}

	void loadMessages(boolean isRefresh) {
		if (isRefresh) {
			pageNo = startPage;
		} else {
			if (!hasMoreData) {
				return;
			}
		}
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("messagegroup", "sysmsg"); // 设置访问组名
		paramsMap.put("messagename", "list");
		// Page 2 is sent as the string "2"; pageSize is always "10".
		paramsMap.put("pageNo", pageNo+"");
		paramsMap.put("pageSize", "10");
		ApiClient.INSTANCES.doHttpPost(paramsMap,
				new ApiClient.ResultCallback<MessageListResult>(
						MessageListResult.class, new MessageListCallback(this,
								isRefresh), MessageListActivity.this, true,
						false));
	}

}

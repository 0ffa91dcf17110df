/*
 * Lists client confirmations with keyword search, a status filter popup and paging. onCreate reads
 * the intent extras into fields, and initView turns them into the title, the search bar state and
 * a fresh list, then calls loadList. fillRequestParams builds each request from those same fields,
 * so every load reflects the current pageNo, status, keyword, estate and confirmation id. A new
 * intent that carries a confirmation id clears the other filters and runs initView again.
 */
package com.evmeren.magicer.activity.client;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.CustomerListAdapter;
import com.evmeren.magicer.adapter.GridSelectAdapter;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.response.CustomerRecord;
import com.evmeren.magicer.response.CustomerResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;
import com.evmeren.magicer.view.MyGridView;
import com.evmeren.magicer.view.xlistview.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClientManageActivity extends BaseActivity {
	
	@ViewInject(R.id.view_top)
	private View topView;
	@ViewInject(R.id.ll_nowifi)
	LinearLayout noWifiLayout;
	@ViewInject(R.id.tv_refresh)
	TextView refreshText;

	@ViewInject(R.id.btn_refresh)
	Button refreshButton;
	
	@OnClick({ R.id.tv_select, R.id.iv_clear, R.id.tv_search,R.id.btn_refresh })
	public void onClick(View v) {
		switch (v.getId()) {
		// Search resets to page 1, takes the typed text as the keyword and binds a new adapter
		// over the same clients list before loading.
		case R.id.tv_select:
			showSelectPopup();
			break;
		case R.id.iv_clear:// 清除search
			searchEdit.setText("");
			break;
		case R.id.tv_search:
			pageNo = 1;
			keyword = searchEdit.getText().toString();				
			adapter = new CustomerListAdapter(this, clients);
			listView.setAdapter(adapter);

			loadList();
			ToastUtil.hideKeyboard(activity);
			break;
			// Refresh reuses the search path by clicking the search text, so it also resets to
			// page 1 with the current text.
			case R.id.btn_refresh:
				searchText.performClick();
				break;
		}
	}

	PopupWindow popupWindow;
	@ViewInject(R.id.iv_clear)
	private ImageView clearImage;
	CustomerListAdapter adapter;
	List<CustomerRecord> clients;

	/**
	 * Status code as a string; empty or "0" means no status filter.
	 */
	String status;
	String keyword;

	private String houseName;
	private String estateId;
	@ViewInject(R.id.tv_select)
	TextView selectText;
	@ViewInject(R.id.et_search)
	EditText searchEdit;
	@ViewInject(R.id.tv_search)
	private TextView searchText;

	@ViewInject(R.id.lv_client)
	XListView listView;
	private String estateCustomerId;

	@ViewInject(R.id.ll_top)
	private LinearLayout topLayout;

	/**
	 * Page to request next, starting at 1; loadList reads it as it stands when called.
	 */
	int pageNo = 1;
	private int pageSize = 10;
	private BaseActivity activity;
	
	private boolean todayOnly = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		showTitledContent(R.layout.activity_client_manage, "确客管理");
		ViewUtils.inject(this);
		readIntentExtras();
		
		initView();
	}

	private void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			estateId = extras.getString("estateid", "");
			keyword = extras.getString("keyword", "");
			houseName = extras.getString("housename", "");
			// getInt returns 0 when "state" is absent, so status becomes "0", which initView
			// treats as unfiltered.
			status = extras.getInt("state") + "";
			estateCustomerId = extras.getString("estatecustomerid", "");

		}
	}

	// 收到新的intent时，带有确客id则清空筛选条件并重新加载
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			estateCustomerId = extras.getString("estatecustomerid", "");
		}
		// Only a non-empty confirmation id triggers the reset; otherwise the new intent changes
		// nothing on screen.
		if (!StringUtils.isEmpty(estateCustomerId)) {
			todayOnly = false;
			estateId = "";
			houseName = "";
			status = "";
			keyword = "";
			
			topLayout.setVisibility(View.GONE);
			topView.setVisibility(View.VISIBLE);
			// initView repeats the clearing, builds a new list and adapter and loads again.
			initView();
		}
	}
	private void initView() {
		// 带有确客id时清空筛选条件
		if (!StringUtils.isEmpty(estateCustomerId)) {
			todayOnly = false;
			estateId = "";
			status = "";
			houseName = "";
			keyword = "";
			
			topLayout.setVisibility(View.GONE);
			topView.setVisibility(View.VISIBLE);
		}
		if (!StringUtils.isEmpty(estateId)) {
			setTitleText(houseName);
		} else {
			setTitleText("确客管理");
		}
		// Example: status "0" skips this block, while any other code turns on the today-only query
		// and looks up its label at the same index in numberCodes and statusLabels.
		if (!StringUtils.isEmpty(status) && !"0".equals(status)) {
			todayOnly = true;
			topLayout.setVisibility(View.GONE);
			int index = StringUtils.indexOfString(AppConstants.OrderStatus.numberCodes, status);
			selectText.setText(AppConstants.OrderStatus.statusLabels[index]);
			topView.setVisibility(View.VISIBLE);
		}
		// The hint changes only when the list is scoped to one estate.
		if (!StringUtils.isEmpty(estateId))
			searchEdit.setHint("请输入客户姓名或手机号");
		searchEdit.setText(keyword);
		
		
		// Each call starts with an empty list and a new adapter.
		clients = new ArrayList<CustomerRecord>();
		adapter = new CustomerListAdapter(this, clients);
		listView.setAdapter(adapter);
		listView.setItemsCanFocus(true);
		listView.setPullLoadHide();
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new ClientListPagingListener(this));
		listView.setFocusable(true);
		listView.setFocusableInTouchMode(true);
		listView.setOnItemClickListener(new ClientItemClickListener(this));
		
		
		loadList();

	}

	private void fillRequestParams(HashMap<String, String> params) {
		params.put("messagegroup", "confirm/list");
		
		// todayOnly switches the request to the today-only message name; everything else in the
		// request is the same.
		if(todayOnly) {
			params.put("messagename", "findCustomerToDayListByKeyword");
		}else {
			params.put("messagename", "findCustomerListByKeyword");			
		}
		// Example: page 2 of 10 is sent as "2" and "10".
		params.put("pageNo", pageNo + "");
		params.put("pageSize", pageSize + "");
		params.put("status", status);
		params.put("keyword", keyword);

		params.put("estateId", estateId);
		params.put("waitConfirmId", estateCustomerId);
	}

	/**
	 * Package-visible so the paging listener can trigger loads; it should set pageNo before
	 * calling.
	 */
	final void loadList() {
		HashMap<String, String> params = new HashMap<String, String>();
		fillRequestParams(params);
		ApiClient.INSTANCES.doHttpPost(params,
				new ApiClient.ResultCallback<CustomerResponse>(
						CustomerResponse.class, new CustomerListCallback(this),
						activity, true, false));
	}

	private void showSelectPopup() {
		View contentView = getLayoutInflater().inflate(
				R.layout.search_select_popupwindow, null);
		MyGridView gridView = (MyGridView) contentView
				.findViewById(R.id.gv_search_select);
		TextView textAll = (TextView) contentView
				.findViewById(R.id.tv_select_all);
		LinearLayout popupView = (LinearLayout) contentView
				.findViewById(R.id.ll_popup_view);
		TextView tvKehuBaobei = (TextView) contentView
				.findViewById(R.id.tv_kehubaobeishixiao);
		TextView tvChengjiaoBaohushi = (TextView) contentView
				.findViewById(R.id.tv_chengjiaobaohushixiao);
		TextView tvYiwuxiao = (TextView) contentView.findViewById(R.id.tv_yiwuxiao);
		// index stays -1 when no status is set, and the "all" label is then drawn in the
		// highlighted colour.
		int index = -1;
		if (!StringUtils.isEmpty(status)) {
			index = StringUtils.indexOfString(AppConstants.OrderStatus.numberCodes, status);
			textAll.setTextColor(appContext.getResources().getColor(
					R.color.black_light));
		} else
			textAll.setTextColor(appContext.getResources().getColor(
					R.color.action_left));
		gridView.setAdapter(new GridSelectAdapter(appContext, index));
		gridView.setOnItemClickListener(new FilterItemClickListener(this));
		textAll.setOnClickListener(new ResetFilterClickListener(this));
		StatusFilterClickListener statusListener = new StatusFilterClickListener(this);
		tvKehuBaobei.setOnClickListener(statusListener);
		tvChengjiaoBaohushi.setOnClickListener(statusListener);
		tvYiwuxiao.setOnClickListener(statusListener);
	
		// Setting a listener, even null, makes the inner panel clickable, so taps inside it are
		// consumed and never reach the dismiss handler on the outer view.
		popupView.setOnClickListener(null);
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// 设置动画
		popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		// A background drawable lets taps outside the window dismiss it, and focusable lets it
		// take key events such as Back.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		contentView.setOnClickListener(new DismissClickListener(this));
		// Each call builds a new window and overwrites the field, which is anchored below the
		// search bar.
		popupWindow.showAsDropDown(topLayout);

	}

	/**
	 * Reloads the client list from the first page using the current search text.
	 */
	public void refresh() {
		// Unlike search, the current adapter is kept.
		pageNo = 1;
		keyword = searchEdit.getText().toString();

		loadList();
	}
}

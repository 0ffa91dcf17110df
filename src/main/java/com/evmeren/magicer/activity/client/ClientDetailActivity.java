/*
 * Shows the follow-up history of one client as a list. onCreate sets the titled layout, injects
 * the views and calls initData, which reads the ids from the intent, binds an adapter over the
 * items list and sends the first request. A new intent or the refresh button sends the same
 * request again with the ids held at that time, and ClientDetailCallback receives each result.
 */
package com.evmeren.magicer.activity.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.ClientDetailAdapter;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.customer.AgencyTrack;
import com.evmeren.magicer.customer.AgencyTrackResult;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClientDetailActivity extends BaseActivity {

	@ViewInject(R.id.lv_client_detail)
	ListView detailList;

	ClientDetailAdapter adapter;
	/**
	 * The list the adapter shows; it is created once in initData and the adapter keeps this same
	 * instance.
	 */
	List<AgencyTrack> items;
	@ViewInject(R.id.btn_refresh)
	Button refreshButton;
	/**
	 * Only the refresh button is bound here; it resends the detail request with the ids already
	 * held.
	 */
	@OnClick({ R.id.btn_refresh })
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_refresh:
			loadCustomerDetail();
			break;
		}
	}
	@ViewInject(R.id.ll_nowifi)
	LinearLayout noWifiLayout;
	@ViewInject(R.id.tv_refresh)
	TextView refreshText;
	private LinearLayout leftLayout;
	private BaseActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// The titled content must exist before the action bar lookup and ViewUtils.inject, since
		// both find their views inside it.
		showTitledContent(R.layout.activity_client_detail, "跟进详情");
		leftLayout = (LinearLayout) actionBar.getCustomView().findViewById(
				R.id.ll_left);
		ViewUtils.inject(this);
		initData();

	}
	// 收到新的intent时，重新读取参数并刷新详情
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		Bundle extras = getIntent().getExtras();
		// Without extras the previous ids stay in place, so the reload repeats the last request.
		if (extras != null) {
			estateCustomerId = extras.getString("estatecustomerid", "");
			custId = extras.getString("custid", "");

		}
		if (!StringUtils.isEmpty(estateCustomerId)) {
			loadCustomerDetail();
			// The title bar's left area gets the back-to-main handler only on this path, and each
			// new intent replaces it with a fresh one.
			leftLayout.setOnClickListener(new BackToMainListener(this));
		}
	}
	
	private void initData() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			estateCustomerId = extras.getString("estatecustomerid", "");
			agencyMobile = extras.getString("agencyMobile", "");
		}

		// The list and adapter are bound before the request goes out, so a response always finds
		// an adapter in place.
		items = new ArrayList<AgencyTrack>();
		adapter = new ClientDetailAdapter(this, items);
		detailList.setAdapter(adapter);

		loadCustomerDetail();

	}

	private String estateCustomerId;

	private void loadCustomerDetail() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("messagegroup", "confirm/list");
		params.put("messagename", "customerDetails");
		params.put("waitConfirmId", estateCustomerId);

		// custId is assigned only in onNewIntent, so on the first load from onCreate this value is
		// null.
		params.put("userId", custId);

		ApiClient.INSTANCES.doHttpPost(
				params,
				new ApiClient.ResultCallback<AgencyTrackResult>(
						AgencyTrackResult.class, new ClientDetailCallback(this),
						activity, true, false));
	}

	String agencyMobile;

	private String custId;

}

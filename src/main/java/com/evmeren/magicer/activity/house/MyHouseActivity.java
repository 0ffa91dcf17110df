/*
 * Lists the user's estates a page at a time in an XListView, with a keyword search and a button
 * that opens the map view. loadHouseList builds each request from the current page number, the
 * keyword while a search is active and the saved location, and hands the reply to a
 * HouseListCallback. Pull-to-refresh, the retry button, search, clearing a search and the refresh
 * broadcast all reload from the first page; load-more asks for the next page only when hasMore is
 * set. showList, showLoadError and showEmptyState switch between the list, the retry prompt and an
 * empty view.
 */
package com.evmeren.magicer.activity.house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.HouseListAdapter;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.estate.EstateListResult;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.PrefStore;
import com.evmeren.magicer.util.ToastUtil;
import com.evmeren.magicer.view.xlistview.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的楼盘
 *
 */
public class MyHouseActivity extends BaseActivity {

    /**
     * Intent action that makes a visible instance reload its list from the first page.
     */
    public static final String ACTION_TOP_STATE_CHANGE = "topStateChangeInMyHouseActivity";

    private RefreshReceiver refreshReceiver;
    private IntentFilter filter;

    @ViewInject(R.id.et_search)
    EditText searchInput;

    @ViewInject(R.id.btn_search)
    TextView searchButton;

    @ViewInject(R.id.lv_myhouse)
    XListView houseList;

    @ViewInject(R.id.layout_no_wifi_refresh)
    private LinearLayout noWifiLayout;

    @ViewInject(R.id.btn_refresh)
    private Button refreshButton;

    @ViewInject(R.id.ll_search)
    private LinearLayout searchLayout;

    HouseListAdapter adapter;

    /**
     * Page to request next, reset to pageStart on every refresh. Load-more is ignored while
     * hasMore is false, which is its starting value.
     */
    int pageNo = 1;
    boolean hasMore = false;
    private final int pageStart = 1, pageOffset = 0;

    /**
     * True between a search and its clearing. While set, requests carry the keyword and the search
     * button acts as cancel.
     */
    private boolean searching;
    private String searchKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitledContent(R.layout.activity_my_house, "我的楼盘");
        setRightButton(R.drawable.location_my_house, "地图", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyHouseActivity.this, MyHouseMapModelActivity.class));
            }
        });

        ViewUtils.inject(this);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only between onStart and onStop, so broadcasts sent while the
        // screen is hidden cause no reload.
        if (refreshReceiver != null && filter != null)
            registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (refreshReceiver != null)
            unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onDestroy() {
        refreshReceiver = null;
        filter = null;
        super.onDestroy();
    }

    @OnClick({R.id.btn_search, R.id.btn_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // The same button searches or clears depending on searching; loadHouseList sets
                // its text to 取消 while a search is active.
                if (!searching) {
                    onSearch();
                } else {
                    clearSearch();
                }
                break;

            case R.id.btn_refresh:
                loadHouseList(true);
                break;

            default:
                break;
        }
    }

    private void onSearch() {
        searchKeyword = searchInput.getText().toString();
        if (!TextUtils.isEmpty(searchKeyword)) {
            searching = true;
            loadHouseList(true);
            // Stays disabled until the user touches the input again while it holds text; see the
            // touch listener in initViews.
            searchButton.setEnabled(false);
        } else {
            showToast("请输入关键字");
        }
    }

    /**
     * Reloads the unfiltered first page. searchKeyword keeps its old value but is no longer sent,
     * because searching is false.
     */
    private void clearSearch() {
        searchInput.setText("");
        searching = false;
        searchButton.setText("搜索");
        loadHouseList(true);
        searchButton.setEnabled(false);
    }

    private void initViews() {
        noWifiLayout.setVisibility(View.GONE);
        // The first page is requested before the search state below is set. It goes out unfiltered
        // because searching starts false.
        loadHouseList(true);
        refreshReceiver = new RefreshReceiver();
        filter = new IntentFilter(ACTION_TOP_STATE_CHANGE);
        searchKeyword = "";
        searching = false;
        houseList.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                loadHouseList(true);

            }

            @Override
            public void onLoadMore() {
                loadHouseList(false);

            }
        });

        searchInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The enabled state is refreshed only when the input is touched, not on every text
                // change, so it reflects the text at the last touch.
                if (searchInput.getText().toString().equals("")) {
                    searchButton.setEnabled(false);
                } else {
                    searchButton.setEnabled(true);
                }
                return false;
            }
        });
    }

    /**
     * 获取楼盘列表
     *
     * @param refresh 是否从第一页重新加载
     */
    public void loadHouseList(final boolean refresh) {
        // Example: a refresh sets pageNo to 1 and always sends a request, while a load-more with
        // hasMore false returns without sending one.
        if (refresh) {
            pageNo = pageStart;
        } else {
            if (!hasMore) {
                return;
            }
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("messagegroup", "confirm/estate");
        params.put("messagename", "findEstateList");
        params.put("pageNo", pageNo + "");
        if (searching) {
            LogUtils.v("搜索列表");
            params.put("name", searchKeyword);
            searchButton.setText("取消");
        }
        // -666 表示没有保存的位置
        float longitude = PrefStore.COMMON.getFloat("longitude", -666.0F);
        float latitude = PrefStore.COMMON.getFloat("latitude", -666.0F);
        // Only longitude is compared with the marker value. When a location was saved, latitude is
        // sent along with it as it is.
        if (longitude != -666.0F) {
            params.put("longitude", longitude + "");
            params.put("latitude", latitude + "");
        }
        ApiClient.ResultCallback<EstateListResult> callback =
                new ApiClient.ResultCallback<EstateListResult>(
                        EstateListResult.class,
                        new HouseListCallback(this, refresh),
                        MyHouseActivity.this, true);
        ApiClient.INSTANCES.doHttpPost(params, callback);
    }


    /**
     * Retry state: the search bar and list are hidden, and the no-network layout is shown with its
     * text and refresh button.
     */
    final void showLoadError() {
        ToastUtil.hideKeyboard(this);
        searchLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.VISIBLE);
        houseList.setVisibility(View.GONE);
        noWifiLayout.findViewById(R.id.tv_refresh).setVisibility(View.VISIBLE);
        noWifiLayout.findViewById(R.id.btn_refresh).setVisibility(View.VISIBLE);
    }

    final void showList() {
        ToastUtil.hideKeyboard(this);
        searchLayout.setVisibility(View.VISIBLE);
        houseList.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
    }

    /**
     * The empty state reuses the no-network layout but hides its text and refresh button. It
     * leaves the search bar's visibility unchanged.
     */
    final void showEmptyState() {
        ToastUtil.hideKeyboard(this);
        noWifiLayout.setVisibility(View.VISIBLE);
        houseList.setVisibility(View.GONE);
        noWifiLayout.findViewById(R.id.tv_refresh).setVisibility(View.GONE);
        noWifiLayout.findViewById(R.id.btn_refresh).setVisibility(View.GONE);
    }

    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadHouseList(true);
        }

    }

}

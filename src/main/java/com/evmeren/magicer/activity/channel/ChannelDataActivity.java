/*
 * Shows a paged table of channel figures for one estate, filtered by a date range and a channel
 * type picked in two radio groups. loadChannelData compares the current filters with copies of the
 * last-loaded ones. If any differ, it goes back to page 1 and marks the table for refresh before
 * it posts a request of 10 rows; ChannelDataCallback receives the reply. An estate search dialog,
 * a custom date-range popup with date pickers and an operations menu pass their events to small
 * listener classes. Those classes read and write this activity's package-visible fields, so those
 * fields are the state they share. Each popup dims the window to half alpha with setWindowAlpha
 * when it opens.
 */
package com.evmeren.magicer.activity.channel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.BaseListAdapter;
import com.evmeren.magicer.adapter.ViewHolderUtil;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.channel.ChannelDataResponse;
import com.evmeren.magicer.channel.EstateInfo;
import com.evmeren.magicer.channel.EstateInfoResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.DensityUtil;
import com.evmeren.magicer.view.FormView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChannelDataActivity extends BaseActivity
{
    // 时间类型
    private final int dateTypeToday = 0, dateTypeThisWeek = 1,
            dateTypeRecentFourWeeks = 2, dateTypeThisMonth = 3,
            dateTypeLastMonth = 4, dateTypeRecentThreeMonths = 5,
            dateTypeThisYear = 6, dateTypeCustom = 7;
    // 渠道类型
    private final int channelTypeCoo = 0, channelTypeCom = 1;

    @ViewInject(R.id.rb_today)
    RadioButton todayRadio;
    @ViewInject(R.id.rb_this_week)
    RadioButton thisWeekRadio;
    @ViewInject(R.id.rb_this_month)
    RadioButton thisMonthRadio;
    @ViewInject(R.id.rb_recent_four_week)
    RadioButton recentFourWeekRadio;
    @ViewInject(R.id.rb_last_month)
    RadioButton lastMonthRadio;
    @ViewInject(R.id.rb_recent_three_month)
    RadioButton recentThreeMonthRadio;
    @ViewInject(R.id.rb_this_year)
    RadioButton thisYearRadio;
    @ViewInject(R.id.rb_custom)
    private RadioButton customRadio;
    @ViewInject(R.id.rg_date)
    private RadioGroup dateGroup;
    @ViewInject(R.id.rb_coo_channel)
    private RadioButton cooChannelRadio;
    @ViewInject(R.id.rb_com_channel)
    private RadioButton comChannelRadio;
    @ViewInject(R.id.rg_channel_choice)
    private RadioGroup channelGroup;
    @ViewInject(R.id.tv_current_house)
    TextView currentHouseText;
    @ViewInject(R.id.tv_change_house)
    private TextView changeHouseText;
    @ViewInject(R.id.tv_self_time)
    TextView selfTimeText;
    @ViewInject(R.id.fgv_channel_data)
    FormView formView;
    @ViewInject(R.id.layout_channel_data)
    LinearLayout channelDataLayout;
    // 没有数据的页面
    @ViewInject(R.id.layout_no_data)
    LinearLayout noDataLayout;
    // 没有Wifi的页面
    @ViewInject(R.id.layout_no_wifi_refrush)
    LinearLayout noWifiLayout;

    /**
     * Filled from the default display in initViews; showDateIntervalPopup makes its popup this
     * width less 40dp.
     */
    private DisplayMetrics displayMetrics;

    /**
     * Sent as the channelType parameter; it starts at 0 to match rb_coo_channel, which initViews
     * checks.
     */
    int channelType = channelTypeCoo;
    // 时间类型
    int dateType = dateTypeToday;
    // 前次设置的时间类型
    private int lastDateType = dateTypeToday;
    // 前次设置的渠道类型
    private int lastChannelType = channelTypeCoo;
    // 已选的楼盘id
    String estateId = "";
    // 前次楼盘id
    String lastEstateId = "";
    // 全部的列名称
    final String[] allColumnNames = {"已报备", "已确客", "已带看", "已认筹",
            "认筹金额(元)", "已认购", "定金(元)", "已签约", "签约金额(元)", "佣金(元)", "当期成交转化比", "总成交转化比"};
    // 展示的列名称
    final String[] visibleColumnNames = {"已带看", "已认筹", "已认购", "已签约",
            "当期成交转化比", "总成交转化比"};
    // 用户自定义的开始时间
    String customStartDate = "", customEndDate = "";
    // 上次加载的开始时间
    String lastStartDate = "", lastEndDate = "";
    // 保存的开始时间
    String savedStartDate = "", savedEndDate = "";

    EstateAdapter estateAdapter;
    // 是否第一次加载
    boolean isFirstLoad = true;
    // 页码
    int pageNo = 1;
    // 自定义的开始结束日期排除的edittext
    int startDateTag = 101, endDateTag = 102;
    private final int addDataRequestCode = 301;
    /**
     * Incremented once per loadChannelData call, before the request is posted, so it counts the
     * channel-data requests issued.
     */
    long requestCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitledContent(R.layout.activity_channel_data, "渠道数据");
        // The top-right button opens the operations menu through ChannelMenuOpenListener.
        setRightButton(R.drawable.channel_right_top, "", new ChannelMenuOpenListener(this));
        // Injection needs the content view set just above, and initViews uses the injected fields,
        // so these three calls must stay in this order.
        ViewUtils.inject(this);
        initViews();
    }

    /**
     * Added competitor data (request code 301) reloads the table from its first page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == addDataRequestCode && resultCode == RESULT_OK) {
            // Set by hand because the filters are unchanged here, so loadChannelData would not
            // reset the page itself and would reload the current page.
            pageNo = 1;
            formView.setRefresh(true);
            loadChannelData();
        }
    }

    /**
     * Empties both custom dates and hides selfTimeText; if dateType stays custom, the next load
     * sends the empty strings as dateStart and dateEnd.
     */
    final void clearCustomDates() {
        customStartDate = "";
        customEndDate = "";
        selfTimeText.setVisibility(View.GONE);
    }

    private void initViews() {
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The default radios are checked before the listeners are attached further down, so these
        // two checks do not fire DateRangeCheckedListener or start a second load.
        dateGroup.check(R.id.rb_today);
        channelGroup.check(R.id.rb_coo_channel);
        // The no-data page is shown without its refresh text and button on this screen.
        noDataLayout.findViewById(R.id.tv_refresh).setVisibility(View.GONE);
        noDataLayout.findViewById(R.id.btn_refresh).setVisibility(View.GONE);

        // 切换选择框的事件
        DateRangeCheckedListener dateRangeCheckedListener = new DateRangeCheckedListener(this);

        // On the first load every last* field still equals its current value, so loadChannelData
        // does not reset the page or set the refresh flag.
        loadChannelData();

        // Sets the refresh flag by hand, because the first load above does not set it.
        formView.setRefresh(true);
        formView.setOnScrollListener(new ChannelScrollListener(this));

        // The same listener serves both groups, so a change of channel or of date range goes
        // through one handler.
        channelGroup
                .setOnCheckedChangeListener(dateRangeCheckedListener);
        dateGroup.setOnCheckedChangeListener(dateRangeCheckedListener);
    }

    @OnClick(value = {R.id.tv_change_house, R.id.btn_refresh, R.id.rb_custom})
    public void onClick(View v) {
        switch (v.getId()) {
            // The popup opens here only when dateType already equals dateTypeCustom (7); a tap
            // while another range is in force does nothing in this method.
            case R.id.rb_custom:
                if (dateType == dateTypeCustom) {
                    showDateIntervalPopup();
                }
                break;
            case R.id.tv_change_house :
                showEstateDialog();
                break;
            case R.id.btn_refresh :
                // Reloads with the same filters, so the page number is kept.
                loadChannelData();
        }
    }

    /**
     * 加载渠道数据
     */
    final void loadChannelData() {
        // A reset happens when the estate, channel type or date type changed, or when the type is
        // custom and either custom date changed. Example: on page 3, switching dateType from 0 to
        // 2 fails the lastDateType check, so pageNo becomes 1, refresh is set and all last* copies
        // are updated. Editing the custom dates while another type is selected causes no reset.
        if (!estateId.equals(lastEstateId)
                || lastChannelType != channelType
                || lastDateType != dateType
                || (
                dateType == dateTypeCustom
                        && (
                        !customStartDate.equals(lastStartDate)
                                || !customEndDate
                                .equals(lastEndDate)
                )
        )
                ) {
            pageNo = 1;
            formView.setRefresh(true);
            lastChannelType = channelType;
            lastDateType = dateType;
            // The custom dates are copied even when the type is not custom, so a later switch to
            // custom compares against them.
            lastStartDate = customStartDate;
            lastEndDate = customEndDate;
            lastEstateId = estateId;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("messagegroup", "confirm/channel");
        paramsMap.put("messagename", "channelDataList");
        paramsMap.put("estateId", estateId);
        paramsMap.put("dateType", dateType + "");
        paramsMap.put("channelType", channelType + "");
        // dateStart and dateEnd are sent only for the custom type; the other types send just their
        // number.
        if (dateType == dateTypeCustom) {
            paramsMap.put("dateStart", customStartDate);
            paramsMap.put("dateEnd", customEndDate);
        }
        // pageNo is sent as it stands; this method only resets it, and ChannelScrollListener gets
        // this activity to drive further pages.
        paramsMap.put("pageNo", pageNo + "");
        paramsMap.put("pageSize", "10");
        ++requestCounter;
        // The reply is parsed as ChannelDataResponse and passed to a new ChannelDataCallback bound
        // to this activity.
        ApiClient.INSTANCES.doHttpPost(paramsMap,
                new ApiClient.ResultCallback<ChannelDataResponse>(
                        ChannelDataResponse.class,
                        new ChannelDataCallback(this), this, false));
    }

    /**
     * 检索楼盘列表
     */
    void searchEstates(String query, ListView lv) {
        // Searches estates by name; the dialog calls this with an empty query when it opens.
        // HouseSpinnerCallback gets the query and the target list view, so it can fill that list
        // with the results.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("messagegroup", "confirm/channel");
        paramsMap.put("messagename", "queryEstateList");
        paramsMap.put("name", query);
        ApiClient.INSTANCES.doHttpPost(paramsMap,
                new ApiClient.ResultCallback<EstateInfoResponse>(
                        EstateInfoResponse.class,
                        new HouseSpinnerCallback(this, query, lv), this, false, false));
    }

    /**
     * 显示渠道操作菜单
     */
    final void showChannelPopup() {
        View channelPopupView = LayoutInflater.from(this).inflate(R.layout.pw_choice_channel_operator, null);
        // The popup spans the full width and takes focus (the last argument), so it receives key
        // and touch input while open.
        PopupWindow channelPopupWindow = new PopupWindow(channelPopupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // 设置PopupWindow外部区域是否可触摸
        channelPopupWindow.setOutsideTouchable(false);
        channelPopupWindow
                .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        channelPopupWindow
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        channelPopupWindow
                .setAnimationStyle(R.style.mypopwindow_anim_style);
        // 0xa0000000 is ARGB black at alpha 160 of 255, a semi-transparent backdrop.
        channelPopupWindow.setBackgroundDrawable(new ColorDrawable(
                0xa0000000));
        channelPopupWindow
                .setOnDismissListener(new ChannelPopupDismissListener(this));

        TextView addChannelData = (TextView) channelPopupView
                .findViewById(R.id.tv_add_channel_data);
        TextView exportChannelData = (TextView) channelPopupView
                .findViewById(R.id.tv_output_channel_data);
        TextView channelCancel = (TextView) channelPopupView
                .findViewById(R.id.tv_channel_cancel);

        // One listener holds the popup, so each of the three menu items can act and close the same
        // window.
        ChannelMenuClickListener channelMenuClickListener = new ChannelMenuClickListener(this, channelPopupWindow);
        addChannelData.setOnClickListener(channelMenuClickListener);
        exportChannelData.setOnClickListener(channelMenuClickListener);
        channelCancel.setOnClickListener(channelMenuClickListener);

        //显示PopupWindow
        channelPopupWindow.showAtLocation(formView, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half while the menu shows; ChannelPopupDismissListener is
        // given this activity for the dismiss.
        setWindowAlpha(0.5F);
    }

    /**
     * Lists EstateInfo items and shows in the accent colour the row whose id equals the activity's
     * current estateId.
     */
    class EstateAdapter extends BaseListAdapter<EstateInfo> {
        private String selectedEstateId;

        public EstateAdapter(Context mContext, List<EstateInfo> items,
                             String selectedEstateId) {
            super(mContext, items);
            this.selectedEstateId = selectedEstateId;
        }

        @Override
        protected View bindView(View convertView, int position) {
            // A recycled row is reused as is; only a new row is inflated. ViewHolderUtil caches
            // the text view lookup.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_dialog_search_item, null);
            }
            TextView estateItemText = ViewHolderUtil.findViewCached(convertView, R.id.tv_search_item);
            // bindView compares with the outer estateId, so the highlight follows the activity's
            // current selection.
            if (estateId.equals(items.get(position).getId())) {
                estateItemText.setTextColor(getResources().getColor(R.color.action_main));
            } else {
                estateItemText.setTextColor(getResources().getColor(R.color.black_light));
            }
            estateItemText.setText(items.get(position).getName());
            return convertView;
        }
    }

    /**
     * 房盘选择框
     */
    class EstateSearchDialog extends Dialog {
        @ViewInject(R.id.iv_close)
        private ImageView closeButton;
        @ViewInject(R.id.iv_clear)
        ImageView clearButton;
        @ViewInject(R.id.et_search)
        EditText searchInput;
        @ViewInject(R.id.lv_search)
        ListView resultList;
        private EstateAdapter resultAdapter;
        /**
         * Exposes the enclosing activity to the House* listeners, which receive this dialog.
         */
        final ChannelDataActivity activity = ChannelDataActivity.this;

        public EstateSearchDialog() {
            super(ChannelDataActivity.this, R.style.alert_dialog);
            setupDialog();
        }

        /**
         * 初始化楼盘选择的页面
         */
        private void setupDialog() {
            LayoutInflater inflater = LayoutInflater.from(ChannelDataActivity.this);
            View view = inflater.inflate(R.layout.dialog_search, null);
            // 调整位置
            Window dialogWindow = getWindow();
            // The keyboard stays hidden when the dialog opens and resizes the window once it
            // appears.
            dialogWindow
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setContentView(view);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dialog takes 90% of the display width and 80% of its height; a 1080x1920 display
            // gives 972x1536.
            lp.width = dialogWindow.getWindowManager()
                    .getDefaultDisplay().getWidth() * 9 / 10;
            lp.height = dialogWindow.getWindowManager()
                    .getDefaultDisplay().getHeight() * 4 / 5;
            dialogWindow.setAttributes(lp);
            // Injected against the inflated view after setContentView, so the @ViewInject fields
            // are set before the lines below use them.
            ViewUtils.inject(this, view);

            // An empty query fills the list as the dialog opens, before the user types anything.
            searchEstates("", resultList);

            closeButton.setOnClickListener(new HouseSearchDismissListener(this));
            // The close button has a listener but starts invisible, so it cannot be tapped at
            // first.
            closeButton.setVisibility(View.INVISIBLE);


            // 清除输入的文字
            clearButton.setOnClickListener(new HouseSearchClearListener(this));
            // The clear button starts hidden; HouseSearchClearListener empties the search input
            // when it is tapped.
            clearButton.setVisibility(View.GONE);
            searchInput.setHint("请输入楼盘名称");
            // 根据输入的文字变化，检索相关楼盘
            searchInput.addTextChangedListener(new HouseSearchTextWatcher(this));
            resultList.setOnItemClickListener(new HouseSearchItemClickListener(this));
        }
    }

    /**
     * 显示楼盘选择框
     */
    private void showEstateDialog() {
        new EstateSearchDialog().show();
    }

    /**
     * 自定义选择时间段
     */
    final void showDateIntervalPopup() {
        View dateIntervalView = LayoutInflater.from(this).inflate(R.layout.pw_date_interval, null);
        // The width leaves a 40dp margin across the screen; the height wraps the content.
        PopupWindow dateIntervalWindow = new PopupWindow(dateIntervalView, displayMetrics.widthPixels - DensityUtil.dip2px(this, 40), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow外部区域是否可触摸
        dateIntervalWindow.setOutsideTouchable(false);
        dateIntervalWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        dateIntervalWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dateIntervalWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        dateIntervalWindow.setBackgroundDrawable(new ColorDrawable(0xa0000000));
        dateIntervalWindow.setOnDismissListener(new DateMenuDismissListener(this));

        TextView beginTimeText = (TextView) dateIntervalView.findViewById(R.id.tv_begin_time);
        TextView endTimeText = (TextView) dateIntervalView.findViewById(R.id.tv_end_time);

        beginTimeText.setText(TextUtils.isEmpty(customStartDate) ? "请选择" : customStartDate);
        endTimeText.setText(TextUtils.isEmpty(customEndDate) ? "请选择" : customEndDate);
        // Keeps the dates as they were when the popup opened; showDatePicker uses these copies to
        // bound each picker.
        savedStartDate = customStartDate;
        savedEndDate = customEndDate;
        TextView okText = (TextView) dateIntervalView.findViewById(R.id.tv_ok);
        TextView cancelText = (TextView) dateIntervalView.findViewById(R.id.tv_cancel);

        // One listener serves both date fields and the OK and cancel buttons, and holds the window
        // so it can close it.
        DateRangeClickListener dateRangeClickListener = new DateRangeClickListener(this, beginTimeText, endTimeText, dateIntervalWindow);
        if (TextUtils.isEmpty(customStartDate)) {
            beginTimeText.setText(customStartDate);
        }
        if (TextUtils.isEmpty(customEndDate)) {
            endTimeText.setText(customEndDate);
        }
        beginTimeText.setOnClickListener(dateRangeClickListener);
        endTimeText.setOnClickListener(dateRangeClickListener);
        okText.setOnClickListener(dateRangeClickListener);
        cancelText.setOnClickListener(dateRangeClickListener);
        if (TextUtils.isEmpty(customStartDate)) {
            beginTimeText.setText("请选择");
        }
        if (TextUtils.isEmpty(customEndDate)) {
            endTimeText.setText("请选择");
        }
        // The popup is centred over formView, and then the window behind it is dimmed.
        dateIntervalWindow.showAtLocation(formView, Gravity.CENTER, 0, 0);
        setWindowAlpha(0.5F);
    }

    /**
     * 显示选择时间控件
     */
    void showDatePicker(final TextView v) {
        try {
            DatePicker datePicker = new DatePicker(this);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();

            // An empty field or the placeholder starts the picker at today; any other text must
            // parse as yyyy-MM-dd or a toast is shown.
            String dateStr = v.getText().toString();
            if (dateStr.equals("") || dateStr.equals("请选择")) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTime(dateFormat.parse(dateStr));
            }
            datePicker.init(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    null);
            // The field's tag must be an Integer; 101 marks the start field. The start picker's
            // upper limit is the saved end date, or today if there is none. The end picker is
            // capped at today and, once a start is saved, cannot go below it.
            if ((Integer) (v.getTag()) == startDateTag) {
                if (!TextUtils.isEmpty(savedEndDate)) {
                    calendar.setTime(dateFormat.parse(savedEndDate));
                } else {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }
                datePicker.setMaxDate(calendar.getTimeInMillis());
            } else {
                calendar.setTimeInMillis(System.currentTimeMillis());
                datePicker.setMaxDate(calendar.getTimeInMillis());
                if (!TextUtils.isEmpty(savedStartDate)) {
                    calendar.setTime(dateFormat.parse(savedStartDate));
                    datePicker.setMinDate(calendar.getTimeInMillis());
                }
            }
            // Shows only the spinner fields, without the calendar view.
            datePicker.setCalendarViewShown(false);
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setIcon(null);
            alert.setView(datePicker);
            // ChannelDateConfirmListener gets the picker, the format and the field, so the chosen
            // date can be written back as yyyy-MM-dd.
            alert.setPositiveButton("确定", new ChannelDateConfirmListener(this, datePicker, dateFormat, v)).create();
            alert.setNegativeButton("取消", new ChannelDateCancelListener(this));
            alert.setCancelable(true);
            alert.show();
        } catch (ParseException parseException) {
            showToast("日期格式有误");
        }
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha 透明度 0~1
     */
    void setWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window; 0.5 dims it behind a popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

}

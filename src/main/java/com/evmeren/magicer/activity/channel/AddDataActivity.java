/*
 * Records one day's channel figures: the user picks a date, an estate and a channel, types up to
 * four counts, and submits them to the server. Tapping the three text fields opens either a date
 * picker or a SearchDialog that requests estate or channel lists by name. On submit, validateForm
 * copies all seven field texts into formValues and checks them. Only if that passes does
 * submitChannelData build a request from formValues plus estateId and channelId. That order
 * matters, since formValues is null until validateForm has run once.
 */
package com.evmeren.magicer.activity.channel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.BaseListAdapter;
import com.evmeren.magicer.adapter.ViewHolderUtil;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.channel.ChannelInfo;
import com.evmeren.magicer.channel.ChannelInfoResponse;
import com.evmeren.magicer.channel.EstateInfo;
import com.evmeren.magicer.channel.EstateInfoResponse;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddDataActivity extends BaseActivity {

    @ViewInject(R.id.tv_value1)
    TextView dateText;
    @ViewInject(R.id.tv_value2)
    TextView estateText;
    @ViewInject(R.id.tv_value3)
    TextView channelText;
    @ViewInject(R.id.et_value4)
    private EditText visitedInput;
    @ViewInject(R.id.et_value5)
    private EditText rowCardInput;
    @ViewInject(R.id.et_value6)
    private EditText subscribeInput;
    @ViewInject(R.id.et_value7)
    private EditText signInput;
    @ViewInject(R.id.btn_adddata)
    private Button submitButton;

    /**
     * Labels line up by index with formValues: 0 to 2 are the required picks and 3 to 6 the
     * optional counts, so a failing index selects the label shown in the toast.
     */
    private String[] fieldLabels = {"选择时间", "选择楼盘", "选择渠道", "带看", "认筹", "认购", "签约"};
    /**
     * Refilled on each validation and read by position in submitChannelData, always holding the
     * seven texts in the order labelled by fieldLabels.
     */
    private List<String> formValues;
    /**
     * Both ids start empty and go into the request exactly as they stand at submit time;
     * validateForm checks only the visible texts, not these ids.
     */
    String estateId = "";
    String channelId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before ViewUtils.inject, which looks up each @ViewInject id among the activity's
        // views.
        showTitledContent(R.layout.activity_add_data, "添加数据");
        ViewUtils.inject(this);
        initViews();
    }

    private void initViews() {

    }

    @OnClick({R.id.btn_adddata, R.id.tv_value1, R.id.tv_value2, R.id.tv_value3})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_adddata:
                // 检查数据是否为空
                if (validateForm()) {
                    submitChannelData();
                }
                break;
            case R.id.tv_value1:
                // 选择时间
                showDatePicker();
                break;
            case R.id.tv_value2:
                // 选择楼盘
                new SearchDialog(this, 0).show();
                break;
            case R.id.tv_value3:
                // 选择渠道
                new SearchDialog(this, 1).show();
                break;
            default:
                break;
        }
    }

    /**
     * 校验输入数据的合法性
     */
    private boolean validateForm() {
        // 初始化信息
        if (formValues == null) {
            formValues = new ArrayList<>();
        } else {
            formValues.clear();
        }
        // The order of these adds fixes the indexes used by the checks below and by
        // submitChannelData.
        formValues.add(dateText.getText().toString());
        formValues.add(estateText.getText().toString());
        formValues.add(channelText.getText().toString());
        formValues.add(visitedInput.getText().toString());
        formValues.add(rowCardInput.getText().toString());
        formValues.add(subscribeInput.getText().toString());
        formValues.add(signInput.getText().toString());
        // 校验时间，楼盘，渠道是否为空
        for (int i = 0; i < 3; i++) {
            if (StringUtils.isEmpty(formValues.get(i))) {
                showToast(fieldLabels[i] + "不能为空");
                return false;
            }
        }
        // 至少一项中的一个输入
        for (int i = 3; i < formValues.size(); i++) {
            if (areOptionalFieldsEmpty(formValues)) {
                showToast("竞对数据至少输入一项");
                return false;
            } else {
                // 满足至少一个输入，直接跳过
                break;
            }
        }
        // 在有输入的情况下，不能输入0
        for (int i = 3; i < formValues.size(); i++) {
            try {
                if (StringUtils.isEmpty(formValues.get(i))) {
                    continue;
                }
                BigDecimal decimal = new BigDecimal(0);
                BigDecimal valueDecimal = new BigDecimal(formValues.get(i));
                if (decimal.compareTo(valueDecimal) == 0) {
                    showToast(fieldLabels[i] + "输入数据不能为0");
                    return false;
                }
            } catch (Exception e) {
                showToast(fieldLabels[i] + "输入数据有误");
                return false;
            }
        }
        return true;
    }

    /**
     * 判断非必须项是否为空
     */
    private boolean areOptionalFieldsEmpty(List<String> formValues) {
        // Scans from index 3 and returns false at the first non-empty count; e.g. only the 认筹
        // field filled gives false, four empties give true.
        for (int i = 3; i < formValues.size(); i++) {
            if (StringUtils.isEmpty(formValues.get(i))) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 提交渠道数据
     */
    private void submitChannelData() {
        // Empty optional counts are sent as empty strings, since validateForm only requires one of
        // them.
        HashMap<String, String> params = new HashMap<>();
        params.put("messagegroup", "confirm/channel");
        params.put("messagename", "saveChannelData");
        params.put("estateId", estateId);
        params.put("channelId", channelId);
        params.put("channelDate", formValues.get(0));
        params.put("visitedNum", formValues.get(3));
        params.put("rowCardNum", formValues.get(4));
        params.put("subscribeNum", formValues.get(5));
        params.put("signNum", formValues.get(6));
        ApiClient.INSTANCES.doHttpPost(params,
                new ApiClient.ResultCallback<>(BaseResponse.class,
                        new AddDataCallback(this),
                        this, true, false));
    }

    /**
     * 进行日期选择
     */
    private void showDatePicker() {
        DatePicker datePicker = new DatePicker(this);
        // The current time is the upper bound, so future dates cannot be picked.
        datePicker.setMaxDate(new Date().getTime());
        // Hides the calendar view so only the spinner fields show.
        datePicker.setCalendarViewShown(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(null);
        builder.setView(datePicker);
        // 确定按钮
        builder.setPositiveButton("确定", new AddDataDateListener(this, datePicker)).create();
        // 取消按钮
        builder.setNegativeButton("取消", new AddDataCancelListener(this));
        builder.setCancelable(true);
        builder.show();
    }

    class SearchDialog extends Dialog {

        @ViewInject(R.id.iv_close)
        private ImageView closeButton;
        @ViewInject(R.id.lv_search)
        private ListView listView;
        @ViewInject(R.id.et_search)
        EditText searchInput;
        @ViewInject(R.id.iv_clear)
        ImageView clearButton;

        int mode = 0; // 0: 楼盘选择 1: 渠道选择
        /**
         * Only the list and adapter for the dialog's mode are created; the other pair stays null.
         */
        List<EstateInfo> estateItems;
        EstateAdapter estateAdapter;
        List<ChannelInfo> channelItems;
        ChannelAdapter channelAdapter;
        AddDataActivity owner;

        public SearchDialog(AddDataActivity owner, int mode) {
            // Setup runs inside the constructor, so owner and mode must be assigned first, because
            // setupDialog reads both.
            super(owner, R.style.alert_dialog);
            this.owner = owner;
            this.mode = mode;
            setupDialog();
        }

        /**
         * 设置对话框
         */
        private void setupDialog() {
            View view = LayoutInflater.from(owner)
                    .inflate(R.layout.dialog_search, null); // 最外层的layout

            // 设置软键盘的默认行为
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(view);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // 设置高度和宽度
            params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() * 9 / 10;
            params.height = getWindow().getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
            getWindow().setAttributes(params);
            // Injection needs the content view already set, and must precede the mode branch,
            // which uses searchInput and listView.
            ViewUtils.inject(this, view);
            // 设置输入框的提示和对应的适配器
            if (mode == 0) {
                searchInput.setHint("输入楼盘名称");
                estateItems = new ArrayList<>();
                estateAdapter = new EstateAdapter(owner, estateItems);
                listView.setAdapter(estateAdapter);
                estateAdapter.notifyDataSetChanged();
                // An empty name is sent at once, so a list is requested as soon as the dialog
                // opens, before any typing.
                queryEstates("");
            } else {
                searchInput.setHint("输入竞对渠道名称");
                channelItems = new ArrayList<>();
                channelAdapter = new ChannelAdapter(owner, channelItems);
                listView.setAdapter(channelAdapter);
                channelAdapter.notifyDataSetChanged();
                queryChannels("");
            }
            // Each listener is given the dialog, through which it can reach the mode, lists,
            // adapters and query methods.
            closeButton.setOnClickListener(new SearchDialogDismissListener(this));
            clearButton.setOnClickListener(new SearchDialogClearListener(this));
            searchInput.addTextChangedListener(new SearchDialogTextWatcher(this));
            listView.setOnItemClickListener(new SearchDialogItemClickListener(this));
        }

        /**
         * 根据名称查询楼盘信息
         */
        final void queryEstates(String name) {
            HashMap<String, String> params = new HashMap<>();
            params.put("messagegroup", "confirm/channel");
            params.put("messagename", "queryEstateList");
            params.put("name", name);
            // The response is parsed as EstateInfoResponse and handed to EstateListCallback, which
            // is given this dialog; the activity goes in as owner.
            ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<>(
                    EstateInfoResponse.class, new EstateListCallback(this), owner, false, false
            ));
        }

        /**
         * 根据名称查询渠道信息
         */
        final void queryChannels(String name) {
            HashMap<String, String> params = new HashMap<>();
            params.put("messagegroup", "confirm/channel");
            params.put("messagename", "queryChannelList");
            params.put("name", name);
            // Same request shape as queryEstates, differing only in messagename, the response type
            // and ChannelListCallback.
            ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<>(
                    ChannelInfoResponse.class, new ChannelListCallback(this), owner, false, false
            ));
        }

    }

    /**
     * Shares its row layout with ChannelAdapter; both show only getName of each item at the
     * requested position.
     */
    public class EstateAdapter extends BaseListAdapter<EstateInfo> {

        public EstateAdapter(Context context, List<EstateInfo> items) {
            super(context, items);
        }

        @Override
        protected View bindView(View convertView, int position) {
            // A recycled row is reused as it is; a new one is inflated only when the list offers
            // none.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_dialog_search_item, null);
            }
            TextView textView = ViewHolderUtil
                    .findViewCached(convertView, R.id.tv_search_item);
            textView.setText(items.get(position).getName());
            return convertView;
        }

    }

    public class ChannelAdapter extends BaseListAdapter<ChannelInfo> {

        public ChannelAdapter(Context context, List<ChannelInfo> items) {
            super(context, items);
        }

        @Override
        protected View bindView(View convertView, int position) {
            // Same reuse rule as EstateAdapter: inflate only when no recycled row is passed in.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_dialog_search_item, null);
            }
            TextView textView = ViewHolderUtil
                    .findViewCached(convertView, R.id.tv_search_item);
            textView.setText(items.get(position).getName());
            return convertView;
        }

    }

}

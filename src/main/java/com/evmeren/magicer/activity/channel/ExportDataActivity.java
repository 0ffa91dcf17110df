/*
 * Collects one or more recipient email addresses and posts an exportChannelData request with them,
 * plus the estate id, date type and date range from the launching intent. addEmailItem builds each
 * row, tags its views with the mode and attaches EmailTextWatcher, ClearEmailListener and
 * RemoveEmailListener. Rows are kept both in emailContainer and in itemViews, and removal takes
 * them out of both. The export button first runs validateEmails, which rebuilds the comma-joined
 * emails field, and exportData sends that field only if validation passed.
 */
package com.evmeren.magicer.activity.channel;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.ViewHolderUtil;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 导出收件人email地址
 */
public class ExportDataActivity extends BaseActivity
{

    @ViewInject(R.id.ll_exportdata)
    LinearLayout emailContainer;
    /** 收件人地址 */
    private String emails = "";
    /** 添加 》 移除 */
    int itemMode = 1;
    /** 楼盘id */
    private String houseId;
    /** 日期类型 */
    private String dateType;
    /** 开始日期 */
    private String dateStart;
    /** 结束日期 */
    private String dateEnd;
    /** 最近添加的收件人条目 */
    private View lastItemView;
    /**
     * Mirrors the rows added to emailContainer; validateEmails reads addresses from this list, not
     * from the container.
     */
    ArrayList<View> itemViews = new ArrayList<View>();

    @ViewInject(R.id.btn_export)
    private Button exportButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showTitledContent(R.layout.activity_export_data, "导出数据");
        ViewUtils.inject(this);
        // The right title button adds another recipient row through RecipientAddClickListener.
        this.setRightButton(0, "+收件人", new RecipientAddClickListener(this));
        // readIntentExtras ends by adding the first row, so the screen opens with one empty
        // recipient.
        readIntentExtras();
    }

    void addEmailItem(int buttonState) {
        lastItemView = LayoutInflater.from(this.appContext).inflate(R.layout.adapter_export_data, null);
        LinearLayout itemLayout = ViewHolderUtil.findViewCached(lastItemView, R.id.ll_item);
        EditText editText = ViewHolderUtil.findViewCached(lastItemView, R.id.et_email);
        ImageView imgDelete = ViewHolderUtil.findViewCached(lastItemView, R.id.iv_delete);
        ImageView imgClear = ViewHolderUtil.findViewCached(lastItemView, R.id.iv_clear);

        // The mode tags on the row, field and clear icon are what EmailTextWatcher and
        // ClearEmailListener read back.
        itemLayout.setTag(buttonState);
        editText.setTag(buttonState);
        // The delete icon's tag is the whole row, so RemoveEmailListener can remove that row from
        // both containers.
        imgDelete.setTag(lastItemView);
        imgClear.setTag(buttonState);
        //限制输入的长度
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        if (itemMode == 1) { //添加
            imgClear.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.GONE);
        } else { //删除
            imgClear.setVisibility(View.GONE);
            imgDelete.setVisibility(View.VISIBLE);
        }
        editText.addTextChangedListener(new EmailTextWatcher(this, imgClear, imgDelete, itemLayout, editText));
        imgClear.setOnClickListener(new ClearEmailListener(this, editText, imgDelete));
        imgDelete.setOnClickListener(new RemoveEmailListener(this));
        emailContainer.addView(lastItemView);
        itemViews.add(lastItemView);
    }


    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all the four fields stay null; with extras, each missing key falls
        // back to the default given.
        if (bundle != null) {
            houseId = bundle.getString("houseId", "");
            dateType = bundle.getString("dateType", "0");
            dateStart = bundle.getString("dateStart", "");
            dateEnd = bundle.getString("dateEnd", "");
        }
        addEmailItem(itemMode);

    }

    @OnClick(R.id.btn_export)
    private void onExportClick(View view) {
        if (!validateEmails()) {
            return;
        }
        exportData();
    }


    private boolean validateEmails() {
        this.emails = "";
        for (int i = 0; i < itemViews.size(); i++) {
            View view = itemViews.get(i);
            EditText editText = (EditText) view.findViewById(R.id.et_email);
            String email = editText.getText().toString();
            if (StringUtils.isEmpty(email)) {
                showToast("收件人地址不能为空 请核实");
                return false;
            } else if (!StringUtils.isEmail(email)) {
                showToast("收件人地址输入有误 请核实");
                return false;
            } else {
                this.emails += "," + email;
            }
        }
        this.emails = emails.substring(1);
        LogUtils.d("邮箱地址" + emails);
        return true;

    }

    private void exportData() {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("messagegroup", "confirm/channel");
        paramsMap.put("messagename", "exportChannelData");
        paramsMap.put("emails", emails);
        paramsMap.put("estateId", houseId);
        paramsMap.put("dateType", dateType);
        paramsMap.put("dateStart", dateStart);
        paramsMap.put("dateEnd", dateEnd);
        // The reply is parsed as BaseResponse and passed to ExportEmailCallback for this activity.
        ApiClient.INSTANCES.doHttpPost(paramsMap, new ApiClient.ResultCallback<BaseResponse>
                (BaseResponse.class, new ExportEmailCallback(this), this, true, false));
    }
}

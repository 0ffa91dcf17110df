/*
 * Builds a dialog that shows one RoomSaleRecord as read-only key/value lists (customer, agent,
 * guide visits and row-card details) and collects a release time and reason for that record's row
 * card. The constructor hands its arguments to BaseDialog, then initView fills every list once
 * from record. Tapping the time field opens a date picker that writes into jiechouTimeText.
 * Confirming goes through submit, which validates both inputs and posts them together with ids
 * taken from record and optFlowRecordId. UnRowCardCallback then closes the dialog and refreshes
 * the activity on success.
 */
package com.evmeren.magicer.activity.client;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.KeyValueAdapter;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.commission.RoomSaleRecord;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.response.CustomerRecord;
import com.evmeren.magicer.util.BaseDialog;
import com.evmeren.magicer.util.DatePickerUtil;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;
import com.evmeren.magicer.view.MyListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 解筹
 */
public class UnRowCardDialog extends BaseDialog<RoomSaleRecord, CustomerRecord> implements AppConstants{
    @ViewInject(R.id.lv_dialog_customer)
    private MyListView customerListView;

    @ViewInject(R.id.lv_dialog_agent)
    private MyListView agentListView;

    @ViewInject(R.id.lv_renchou)
    private MyListView renchouListView;
    @ViewInject(R.id.tv_customername)
    private TextView customerNameText;
    @ViewInject(R.id.tv_customerphone)
    private TextView customerPhoneText;
    @ViewInject(R.id.tv_identification)
    private TextView identificationText;
    @ViewInject(R.id.tv_counselor)
    private TextView counselorText;
    @ViewInject(R.id.tv_loupan)
    private TextView loupanText;
    @ViewInject(R.id.tv_telephone)
    private TextView telephoneText;
    @ViewInject(R.id.tv_agencyname)
    private TextView agencyNameText;
    /**
     * Filled by the date picker opened in onClick; checkInput requires it to be non-empty and
     * submit sends its text as unrowTime.
     */
    @ViewInject(R.id.tv_jiechou_time)
    private TextView jiechouTimeText;
    /**
     * Free-text release reason; it must be non-empty to pass checkInput and is sent as typed,
     * without trimming, as unrowReason.
     */
    @ViewInject(R.id.et_jiechou_reason)
    private TextView jiechouReasonText;
    //renchou
    @ViewInject(R.id.in_renchou)
    private LinearLayout renchouLayout;
    //解筹
    @ViewInject(R.id.in_jiechou)
    private LinearLayout jiechouLayout;

    /**
     * Not injected: initView looks it up inside renchouLayout, because the same id tv_info_title
     * is searched in both included sections, and scoping the lookup to each container is what
     * gives each section its own title view.
     */
    private TextView renchouTitleText;

    private TextView jiechouTitleText;

    @ViewInject(R.id.myl_renchou)
    private MyListView renchouSummaryList;

    @ViewInject(R.id.tv_tafangrenchou)
    private TextView proxyRenchouText;

    @ViewInject(R.id.lv_dialog_guide)
    private MyListView guideListView;

    /**
     * initView runs right after super, so whatever the base constructor sets up (record,
     * context, activity) must already be in place.
     */
    public UnRowCardDialog(Context context, RoomSaleRecord record, String optFlowId, CustomerRecord customerRecord,
                                String lastOperateTime) {
        super(context, record, optFlowId, customerRecord, lastOperateTime);
        initView(R.layout.dialog_jiechou);
    }

    /**
     * super.onClick runs first for all three bound ids; only the time field gets extra handling
     * here, a picker whose prompt shows lastOperateTime and which also receives lastOperateTime as
     * its final argument.
     */
    @Override
    @OnClick({R.id.tv_dialog_cancel, R.id.tv_jiechou_time, R.id.tv_dialog_confirm})
    protected void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_jiechou_time:
                DatePickerUtil.showDatePicker(activity, jiechouTimeText, "上次操作时间" + lastOperateTime, lastOperateTime);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(int layout) {
        // The injected containers and list views used below are read only after the base initView
        // has run with this layout id.
        super.initView(layout);
        renchouTitleText = (TextView) renchouLayout.findViewById(R.id.tv_info_title);
        jiechouTitleText = (TextView) jiechouLayout.findViewById(R.id.tv_info_title);
        // 解筹
        jiechouTitleText.setText("解筹信息");

        // Each entry is one preformatted "label：value" string for KeyValueAdapter; a null getter
        // result is concatenated as the text "null". record.getCustomer() and record.getAgency()
        // must be non-null, or building the dialog throws.
        List<String> customerInfos = new ArrayList<String>();
        customerInfos.add("客户姓名：" + record.getCustomer().getCustName());
        customerInfos.add("客户手机：" + record.getCustomer().getCustMobile());
        customerInfos.add("身  份  证：" + record.getCustomer().getCustCardId());
        customerInfos.add("楼盘名称：" + record.getEstateName());
        KeyValueAdapter customerAdapter = new KeyValueAdapter(context, customerInfos);
        customerListView.setAdapter(customerAdapter);
        List<String> agentInfos = new ArrayList<String>();
        agentInfos.add("报  备  人：" + record.getReportor());
        agentInfos.add("手  机  号：" + record.getAgency().getAgencyMobile());
        agentInfos.add("所属门店：" + record.getAgency().getAgencyLevel());
        agentInfos.add("报备时间：" + record.getAgency().getRecommendationTime());
        agentInfos.add("客户来源：" + record.getSource());
        KeyValueAdapter agentAdapter = new KeyValueAdapter(context, agentInfos);
        agentListView.setAdapter(agentAdapter);
        List<String> guideInfos = new ArrayList<String>();
        guideInfos.add("带看次数：" + record.getGuideCnt());
        guideInfos.add("置业顾问：" + record.getAgency().getReceiverName());
        guideInfos.add("初次带看时间：" + record.getGuideBeginTime());
        guideInfos.add("最后带看时间：" + record.getGuideEndTime());
        KeyValueAdapter guideAdapter = new KeyValueAdapter(context, guideInfos);
        guideListView.setAdapter(guideAdapter);

        //认筹信息
        renchouTitleText.setText("认筹信息");
        List<String> rowCardInfos = new ArrayList<String>();
        // "1".equals is null-safe on the flag: only the exact string "1" selects the six-row
        // other-party branch with back amount and source; null or any other value gives the
        // five-row own-side branch, which shows the contract id instead. getRowCardEntity() itself
        // must be non-null.
        if ("1".equals(record.getRowCardEntity().getOtherWayRowCard())) {
            rowCardInfos.add("认筹类型：" + "它方认筹");
            rowCardInfos.add("认筹活动：" + record.getRowCardEntity().getOtherWayDiscountName());
            rowCardInfos.add("认筹金额：" + record.getRowCardEntity().getOtherWayDiscountAmount()
                    + "元");
            rowCardInfos.add("回款金额：" + record.getRowCardEntity().getBackAmount() + "元");
            rowCardInfos.add("认筹时间：" + record.getRowCardEntity().getRowCardTime());
            rowCardInfos.add("认筹来源：" + record.getRowCardEntity().getRowCardSouce());
        } else {
            rowCardInfos.add("认筹类型：" + "己方认筹");
            rowCardInfos.add("认筹活动：" + record.getRowCardEntity().getEstateDiscountInfoName());
            rowCardInfos.add("应收筹金：" + record.getRowCardEntity().getDiscountAmount() + "元");
            rowCardInfos.add("认筹编号：" + record.getRowCardEntity().getServiceContractId());
            rowCardInfos.add("认筹时间：" + record.getRowCardEntity().getRowCardTime());
        }
        KeyValueAdapter rowCardAdapter = new KeyValueAdapter(context, rowCardInfos);
        renchouListView.setAdapter(rowCardAdapter);
    }

    /**
     * Checks the time before the reason and toasts only the first failure; for example, with both
     * fields empty only the time message appears and false is returned.
     */
    private boolean checkInput() {
        boolean result = false;
        if (StringUtils.isEmpty(jiechouTimeText.getText().toString())) {
            ToastUtil.show("解筹时间不能为空");
        } else if (StringUtils.isEmpty(jiechouReasonText.getText().toString())) {
            ToastUtil.show("解筹原因不能为空");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    protected void submit() {
        // super.submit runs before validation, so whatever it does happens even when checkInput
        // then fails and nothing is posted.
        super.submit();
        if (checkInput()) {
            HashMap<String, String> map = new HashMap<>();
            // messagename carries the operation path confirm/addUnRowCard in the same string map
            // as its parameters; the row-card id comes from record, not from user input.
            map.put("messagename", "confirm/addUnRowCard");
            map.put("rowCardId", record.getRowCardEntity().getRowCardId());
            map.put("unrowTime", jiechouTimeText.getText().toString());
            map.put("unrowReason", jiechouReasonText.getText().toString());
            map.put("customerEstateId", record.getCustomerEstateId());
            map.put("optFlowRecordId", optFlowRecordId);
            // The reply is parsed as BaseResponse and routed to UnRowCardCallback, which holds
            // this dialog so it can dismiss it and refresh its activity.
            ApiClient.INSTANCES.doHttpPost(map, new ApiClient.ResultCallback<>(BaseResponse.class,
                    new UnRowCardCallback(this), activity, true, true));
        }
    }
}

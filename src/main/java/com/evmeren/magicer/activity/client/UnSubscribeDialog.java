/*
 * Builds a dialog that shows one RoomSaleRecord's customer, agent, guide-visit, row-card and
 * subscription details as read-only key/value lists, and collects a refund amount, a time and a
 * reason for cancelling that subscription. The constructor passes its arguments to BaseDialog,
 * then initView fills each list once from record, resolving the building, house type, stage and
 * subarea ids to names through the record's own entity lists. The time field opens a date picker.
 * Confirm goes through submit, where checkInput validates the inputs, including that the refund is
 * not above the deposit, before the post. UnSubscribeCallback closes the dialog and refreshes the
 * activity on success.
 */
package com.evmeren.magicer.activity.client;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnSubscribeDialog extends
        BaseDialog<RoomSaleRecord, CustomerRecord> implements AppConstants {
    /**
     * Refund amount as typed; ToastUtil.setMoneyFilter is applied to it in initView, checkInput
     * compares it with the deposit, and submit sends it as refoundAmount.
     */
    @ViewInject(R.id.et_tuihuandingjin)
    private EditText refundDepositEdit;
    /**
     * Filled by the date picker opened in onClick; it must be non-empty to pass checkInput and is
     * sent as unsubscribeTime.
     */
    @ViewInject(R.id.tv_jiegou_time)
    private TextView unsubscribeTimeText;
    @ViewInject(R.id.et_jiegou_reason)
    private EditText unsubscribeReasonEdit;

    @ViewInject(R.id.lv_dialog_customer)
    private MyListView customerListView;

    @ViewInject(R.id.lv_dialog_agent)
    private MyListView agentListView;

    @ViewInject(R.id.lv_dialog_guide)
    private MyListView guideListView;

    @ViewInject(R.id.in_renchou)
    private LinearLayout renchouLayout;
    @ViewInject(R.id.in_rengou)
    private LinearLayout rengouLayout;
    @ViewInject(R.id.in_jiegou)
    private LinearLayout jiegouLayout;

    /**
     * All three are found inside their own included containers in initView, because each of those
     * containers is searched for the same id tv_info_title.
     */
    private TextView renchouTitleText;
    private TextView rengouTitleText;
    private TextView jiegouTitleText;

    @ViewInject(R.id.lv_renchou)
    private MyListView renchouListView;
    @ViewInject(R.id.lv_rengou)
    private MyListView rengouListView;

    public UnSubscribeDialog(Context context, RoomSaleRecord record, String optFlowId, CustomerRecord customerRecord,
                      String lastOperateTime) {
        super(context, record, optFlowId, customerRecord, lastOperateTime);
        // initView runs right after super, so the base constructor must already have set
        // record, context and activity.
        initView(R.layout.dialog_jiegou);
    }

    @Override
    @OnClick({R.id.tv_dialog_cancel, R.id.tv_jiegou_time, R.id.tv_dialog_confirm})
    protected void onClick(View view) {
        // super.onClick runs first for all three bound ids; only the time field gets extra
        // handling, a picker whose prompt shows lastOperateTime and which also receives it as its
        // final argument.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_jiegou_time:
                DatePickerUtil.showDatePicker(activity, unsubscribeTimeText, "上次操作时间" + lastOperateTime, lastOperateTime);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(int layout) {
        super.initView(layout);
        // The money filter is attached during setup, before the user can type into the refund
        // field that checkInput later parses.
        ToastUtil.setMoneyFilter(refundDepositEdit);
        renchouTitleText = (TextView) renchouLayout.findViewById(R.id.tv_info_title);
        rengouTitleText = (TextView) rengouLayout.findViewById(R.id.tv_info_title);
        jiegouTitleText = (TextView) jiegouLayout.findViewById(R.id.tv_info_title);
        // 解购
        jiegouTitleText.setText("解购信息");
        // Each row is one "label：value" string for KeyValueAdapter; null values appear as the text
        // "null". record.getCustomer() and record.getAgency() must be non-null.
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
        // 认筹信息
        renchouTitleText.setText("认筹信息");
        List<String> rowCardInfos = new ArrayList<String>();
        // Only the exact string "1" selects the other-party branch with six rows; null or any
        // other flag value gives the five-row own-side branch.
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
        // 认购信息
        rengouTitleText.setText("认购信息");
        List<String> saleInfos = new ArrayList<>();
        // Scans every building entity and keeps the name of the last one whose id equals
        // record.getEstateBuilding(); with no match the row stays empty. For example, id "b2"
        // checked against entities b1 and b2 yields b2's name. getEstateBuilding() must be
        // non-null whenever the list is non-empty, since equals is called on it.
        String buildingName = "";
        for (int i = 0; i < record.getEstateBuildingEntities().size(); i++) {
            buildingName = record.getEstateBuilding().equals(record.getEstateBuildingEntities().get(i).getId()) ? record.getEstateBuildingEntities()
                    .get(i).getName()
                    : buildingName;
        }
        String houseType = "";
        // Same last-match lookup for the house type, keyed by getEstateHoseId(); the two loops
        // below repeat it for stage and subarea.
        for (int i = 0; i < record.getEstateHouseTypeEntities().size(); i++) {
            houseType = record.getEstateHoseId().equals(record.getEstateHouseTypeEntities().get(i).getId()) ? record.getEstateHouseTypeEntities()
                    .get(i).getName()
                    : houseType;
        }

        String stageName = "";
        for (int i = 0; i < record.getEstateStageEntities().size(); i++) {
            stageName = record.getStages().equals(record.getEstateStageEntities().get(i).getId()) ? record.getEstateStageEntities()
                    .get(i).getName()
                    : stageName;
        }

        String subareaName = "";
        for (int i = 0; i < record.getEstateSubareaEntities().size(); i++) {
            subareaName = record.getSubarea().equals(record.getEstateSubareaEntities().get(i).getId()) ? record.getEstateSubareaEntities()
                    .get(i).getName()
                    : subareaName;
        }

        saleInfos.add("楼        座：" + buildingName);
        saleInfos.add("分        期：" + stageName);
        saleInfos.add("分        区：" + subareaName);

        saleInfos.add("户        型：" + houseType);
        // String.format with %s renders the value through String.valueOf, so null shows as "null"
        // just as with concatenation; the area row adds m² and the deposit row adds 元.
        saleInfos.add("居        室："
                + String.format("%s", record.getBedroomNum()));
        saleInfos.add("销售面积："
                + String.format("%sm²", record.getSaleArea()));
        saleInfos.add("物业类型：" + record.getSysDicGroupName());
        saleInfos.add("具体类型：" + record.getSysDicName());
        saleInfos.add("房        号：" + record.getRoomNo());
        saleInfos.add("单        元："
                + String.format("%s", record.getUnitNum()));
        saleInfos.add("楼        层："
                + String.format("%s", record.getFloorNum()));
        saleInfos.add("房屋售价：" + record.getSalePrice());

        // The subscription rows read getBizSubscribeEntity(), which must be non-null; submit and
        // checkInput read it as well.
        saleInfos.add("优惠折扣：" + record.getBizSubscribeEntity().getSpecialDiscount());
        saleInfos.add("定        金："
                + String.format("%s元", record.getBizSubscribeEntity().getSubscribeAmount()));
        saleInfos.add("认购时间：" + record.getBizSubscribeEntity().getSubscribeTime());
        saleInfos.add("认购编号：" + record.getBizSubscribeEntity().getSubscribeNo());
        saleInfos.add("预签时间：" + record.getBizSubscribeEntity().getPredictSignTime());
        KeyValueAdapter saleAdapter = new KeyValueAdapter(context, saleInfos);
        rengouListView.setAdapter(saleAdapter);

    }


    @Override
    protected void submit() {
        // super.submit runs before validation, so its effects happen even when checkInput fails
        // and nothing is posted.
        super.submit();
        if (checkInput()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("messagename", "confirm/addUnSubscribe");
            // The subscription id comes from record; only the time, the reason and the refund
            // amount come from user input.
            map.put("subscribeId", record.getBizSubscribeEntity().getId());
            map.put("unsubscribeTime", unsubscribeTimeText.getText().toString());
            map.put("unsubscibeReason", unsubscribeReasonEdit.getText().toString());
            map.put("customerEstateId", record.getCustomerEstateId());
            map.put("optFlowRecordId", optFlowRecordId);
            // Sent as typed; by this point checkInput has parsed it and found it not above the
            // deposit.
            map.put("refoundAmount", refundDepositEdit.getText().toString());

            // The reply is parsed as BaseResponse and routed to UnSubscribeCallback, which
            // dismisses this dialog and refreshes its activity.
            ApiClient.INSTANCES.doHttpPost(map, new ApiClient.ResultCallback<>(BaseResponse.class,
                    new UnSubscribeCallback(this), activity, true, true));
        }
    }

    /**
     * Checks, in this order, that the refund is present, that it is not above the deposit, that
     * the time is present and that the reason is present, and toasts only the first failure.
     */
    private boolean checkInput() {
        boolean result = false;
        if (StringUtils.isEmpty(refundDepositEdit.getText().toString())) {
            ToastUtil.show("退还定金不能为空");

        } else {
            // an unparsable amount is treated as larger than the deposit
            int cp = 1;
            try {
                // BigDecimal.compareTo compares by value and ignores scale: a refund of "5000.00"
                // against a deposit of "5000" gives 0 and passes, while "5000.01" gives 1 and is
                // rejected. If either conversion throws, cp stays 1 and the refund is refused.
                cp = new BigDecimal(refundDepositEdit.getText().toString())
                        .compareTo(new BigDecimal(record.getBizSubscribeEntity().getSubscribeAmount()));
            } catch (Exception e) {
            }
            // Only cp > 0 is refused, so a refund exactly equal to the deposit passes on to the
            // time check.
            if (cp > 0) {
                ToastUtil.show("退还定金不得大于定金");
            } else if (StringUtils.isEmpty(unsubscribeTimeText.getText().toString())) {
                ToastUtil.show("解购时间不能为空");
            } else if (StringUtils.isEmpty(unsubscribeReasonEdit.getText().toString())) {
                ToastUtil.show("解购原因不能为空");
            } else {
                result = true;
            }
        }
        return result;
    }
}

/*
 * Shows and submits the sign confirmation for one room sale: customer, agency and guide details, a
 * row card (认筹) section, the estate and room selection, purchase data, the sign terms and a
 * commission choice. All of these are filled first from a RoomSaleRecord. The constructor runs
 * initView, which fills the read-only data and the row card section, selects building, stage,
 * subarea, house type and property type by matching the record's ids against its lists, and
 * attaches checkbox and radio listeners. Picker dialogs list the record's entities behind a "请选择"
 * first entry and hand that array to listener classes that receive this dialog. The id fields and
 * the row card state are shared: fillEstateInfo and applyRowCardMode set them, and submit and
 * calculateCommission read them. submit posts "confirm/addSign" only after validateInput passes,
 * and validateInput sets otherWayFlag, which submit reads afterwards.
 */
package com.evmeren.magicer.activity.client;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.response.CustomerRecord;
import com.evmeren.magicer.customer.DictItem;
import com.evmeren.magicer.customer.DictListResult;
import com.evmeren.magicer.commission.CommissionRuleResponse;
import com.evmeren.magicer.commission.EstateDetailResponse;
import com.evmeren.magicer.commission.RoomSaleRecord;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.network.ApiClient.ResultCallback;
import com.evmeren.magicer.util.BaseDialog;
import com.evmeren.magicer.util.DatePickerUtil;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 签约确认弹出层
 */
public class SignConfirmDialog extends BaseDialog<RoomSaleRecord, CustomerRecord> implements AppConstants {

    /**
     * Optional in validateInput: checked with StringUtils.isIdCardNumber only when something is
     * typed. It starts with the customer's stored card id and is sent as custCardId.
     */
    @ViewInject(R.id.et_identification)
    private EditText identificationEdit;

    /**
     * Starts with the agency's receiver name and is sent back as receiverName.
     */
    @ViewInject(R.id.et_counselor)
    private EditText counselorEdit;
    
    @ViewInject(R.id.tv_loupan)
    private TextView estateNameView;
    
    /**
     * Shows saleRecord.getReportor(), not an agency field.
     */
    @ViewInject(R.id.tv_agencyname)
    private TextView agencyNameView;
    
    /**
     * Shows the agency's mobile number; submit does not read it.
     */
    @ViewInject(R.id.tv_telephone)
    private TextView telephoneView;

    /**
     * When checked, submit sends isRowCard "1" with the row card values on screen; when unchecked
     * it sends the stored row card. fillEstateInfo attaches RowCardCheckListener and then unchecks
     * it.
     */
    @ViewInject(R.id.cb_renchou)
    private CheckBox rowCardCheckBox;// 是否认筹
    
    /**
     * validateInput reads it only when the record has no stored row card time. With a stored time,
     * setRowCardEnabled disables it and hides its box, and applyRowCardMode labels it with the
     * stored side.
     */
    @ViewInject(R.id.cb_tafangrenchou)
    private CheckBox otherWayCheckBox;
    
    /**
     * Own-side activity picker; validateInput only requires that its text is non-empty.
     */
    @ViewInject(R.id.tv_activity)
    TextView activityView;
    
    /**
     * Free-text activity name for the other-party case, sent as otherWayDiscountName.
     */
    @ViewInject(R.id.et_activity)
    private EditText activityEdit;
    
    /**
     * Other-party row card amount. It is optional, but when filled validateInput rejects zero and
     * anything above 1,000,000,000. Sent as otherWayDiscountAmount.
     */
    @ViewInject(R.id.et_renchoujine)
    private EditText rowCardAmountEdit;
    
    /**
     * This and the other row card layouts are shown or hidden only by applyRowCardMode, depending
     * on the side.
     */
    @ViewInject(R.id.ll_renchoujine)
    private LinearLayout rowCardAmountLayout;
    
    @ViewInject(R.id.ll_huikuanjine)
    private LinearLayout backAmountLayout;
    
    /**
     * Back amount for the other-party case, with the same zero and 1,000,000,000 limits as the row
     * card amount.
     */
    @ViewInject(R.id.et_huikuanjine)
    private EditText backAmountEdit;
    
    @ViewInject(R.id.ll_yingshouchoujin)
    private LinearLayout receivableLayout;
    
    /**
     * Own-side receivable amount; its text is sent as discountAmount. The own-side branch of
     * applyRowCardMode fills it from the stored row card or clears it.
     */
    @ViewInject(R.id.tv_yingshouchoujin)
    TextView discountAmountView;
    
    @ViewInject(R.id.ll_renchou_no)
    private LinearLayout contractNoLayout;
    
    /**
     * Own-side contract number, sent as contractNo; validateInput does not require it.
     */
    @ViewInject(R.id.et_renchou_no)
    private EditText contractNoEdit;
    
    /**
     * Target of the row card date picker. validateInput requires it whenever the row card box is
     * checked, and submit sends it as rowCardTime in every branch.
     */
    @ViewInject(R.id.tv_renchoutime)
    private TextView rowCardTimeView;
    
    @ViewInject(R.id.ll_renchoulaiyuan)
    private LinearLayout sourceLayout;
    
    @ViewInject(R.id.et_renchoulaiyuan)
    private EditText sourceEdit;
    
    /**
     * Filled from the record by fillEstateInfo, required by validateInput and sent as roomNo.
     */
    @ViewInject(R.id.et_fanghao)
    private EditText roomNoEdit;
    
    /**
     * Each of the three section containers holds its own view with the id tv_info_title.
     */
    @ViewInject(R.id.in_renchou_layout)
    private LinearLayout rowCardInfoLayout;
    
    @ViewInject(R.id.in_rengou_layout)
    private LinearLayout purchaseInfoLayout;
    
    @ViewInject(R.id.in_qianyue_layout)
    private LinearLayout signInfoLayout;
    
    /**
     * Looked up in bindTitlesAndListeners instead of injected, because the three sections share
     * one id and only a lookup inside each container tells them apart.
     */
    private TextView rowCardTitleView;
    private TextView purchaseTitleView;
    /**
     * Set by fillEstateInfo from the building whose id matches the record, and stays null when
     * none matches. Sent as estateBuilding by submit and as buildingId by calculateCommission.
     */
    String buildingId;
    /**
     * Own-side discount id sent as estateDiscountInfoId; applyRowCardMode sets it to the stored id
     * or clears it to "".
     */
    String discountInfoId;
    String houseTypeId;
    /**
     * First taken from the matched building's stages value, then used by fillEstateInfo to find
     * the stage name.
     */
    String stageId;
    String subareaId;
    /**
     * Set from the matched property tag's dic code. While it is empty, a click on the concrete
     * type shows a toast instead of the picker. Sent as estatePropertyClassId and as groupCode.
     */
    String propertyClassCode;
    /**
     * Sent as sysDicCode by submit and as code by calculateCommission.
     */
    String sysDicCode;
    String payWay;
    /**
     * Source of the concrete type picker's labels; while it is null or empty the picker does not
     * open.
     */
    List<DictItem> bizTypes;
    
    @ViewInject(R.id.ll_activity)
    private LinearLayout activityLayout;
    
    @ViewInject(R.id.ll_tafang_activity)
    private LinearLayout otherWayActivityLayout;
    
    /**
     * Its click goes through onClick and does nothing while the manual commission radio is
     * checked.
     */
    @ViewInject(R.id.btn_jisuan)
    Button calculateButton;
    
    /**
     * tv1 to tv8 are greyed and restored as one group by disableEditing and enableEditing.
     */
    @ViewInject(R.id.tv1)
    private TextView labelView1;
    
    @ViewInject(R.id.tv2)
    private TextView labelView2;
    
    @ViewInject(R.id.tv3)
    private TextView labelView3;
    
    @ViewInject(R.id.tv4)
    private TextView labelView4;
    
    @ViewInject(R.id.tv5)
    private TextView labelView5;
    
    @ViewInject(R.id.tv6)
    private TextView labelView6;
    
    @ViewInject(R.id.tv7)
    private TextView labelView7;
    
    @ViewInject(R.id.tv8)
    private TextView labelView8;
    
    /**
     * These three unit views follow the same colour switch as the labels.
     */
    @ViewInject(R.id.tv_yingshou_yuan)
    private TextView receivableUnitView;
    
    @ViewInject(R.id.tv_huikuanjine_yuan)
    private TextView backAmountUnitView;
    
    @ViewInject(R.id.tv_renchoujine_yuan)
    private TextView rowCardAmountUnitView;
    
    /**
     * Shows saleRecord.getAgency().getAgencyLevel().
     */
    @ViewInject(R.id.tv_belong_shop)
    private TextView shopView;// 所属分店
    
    @ViewInject(R.id.tv_guidenum)
    private TextView guideCountView;// 带看次数
    
    @ViewInject(R.id.tv_guide_starttime)
    private TextView guideStartView;
    
    private TextView signTitleView;
    
    @ViewInject(R.id.tv_fenqi)
    TextView stageView;// 分期
    
    @ViewInject(R.id.tv_fenqu)
    TextView subareaView;// 分区
    
    @ViewInject(R.id.tv_louzuo)
    TextView buildingView;// 楼座
    
    @ViewInject(R.id.tv_huxing)
    TextView houseTypeView;// 户型

    @ViewInject(R.id.tv_wuyeleixing)
    TextView propertyTypeView;// 物业类型

    @ViewInject(R.id.tv_jutileixing)
    TextView propertyClassView;// 具体类型
    
    @ViewInject(R.id.et_danyuan)
    private EditText unitNumEdit;
    
    @ViewInject(R.id.et_louceng)
    private EditText floorNumEdit;
    
    /**
     * Filled from the matched house type. Its text is sent as bedroomNum by submit and as roomCnt
     * by calculateCommission.
     */
    @ViewInject(R.id.tv_jushi)
    TextView bedroomNumView;
    
    /**
     * Filled from the matched house type's sale area and sent as saleArea in both requests.
     */
    @ViewInject(R.id.et_xiaoshoumianji)
    EditText saleAreaEdit;
    
    /**
     * Optional; when filled it must lie between 100,000 and 1,000,000,000 and must not be below
     * the sign price.
     */
    @ViewInject(R.id.et_fangwushoujia)
    private EditText salePriceEdit;
    
    /**
     * Filled from the subscribe entity for display; submit does not send it.
     */
    @ViewInject(R.id.et_youhui)
    private EditText specialDiscountEdit;
    
    /**
     * Filled with the subscribe amount; validateInput uses it as the lower bound for the down
     * payment.
     */
    @ViewInject(R.id.et_dingjin)
    private EditText depositEdit;
    
    /**
     * Display only; calculateCommission takes the subscribe time from the entity, not from this
     * view.
     */
    @ViewInject(R.id.tv_rengoushijian)
    private TextView subscribeTimeView;
    
    @ViewInject(R.id.et_rengoubianhao)
    private TextView subscribeNoView;
    
    @ViewInject(R.id.tv_yuqianshijian)
    private TextView predictSignTimeView;
    
    /**
     * Required, between 100,000 and 1,000,000,000; sent as signAmount, and as signPrice for the
     * calculation.
     */
    @ViewInject(R.id.et_qianyuezongjia)
    private EditText signPriceEdit;
    
    @ViewInject(R.id.tv_fukuanfangshi)
    TextView paymentMethodView;
    
    /**
     * Optional down payment. When filled it must be above zero, at most 1,000,000,000, at most the
     * sign price, and not below the deposit.
     */
    @ViewInject(R.id.et_shoufukuan)
    private EditText downPaymentEdit;
    
    /**
     * Target of the sign date picker; required by validateInput and sent as signTime and signDate.
     */
    @ViewInject(R.id.tv_qianyueshijian)
    private TextView signDateView;
    
    @ViewInject(R.id.et_hetongbianhao)
    private EditText contractNumEdit;
    
    /**
     * Required only when the manual radio is checked, and then it must lie between 1,000 and
     * 1,000,000,000.
     */
    @ViewInject(R.id.et_shoudongyongjin)
    EditText manualCommissionEdit;
    
    /**
     * Required when the manual radio is not checked; submit sends its text as
     * autoCommisstionMoney.
     */
    @ViewInject(R.id.tv_zidongyongjin)
    TextView autoCommissionView;
    
    @ViewInject(R.id.rb_shoudongyongjin)
    RadioButton manualCommissionRadio;
    
    @ViewInject(R.id.rb_zidongyongjin)
    RadioButton autoCommissionRadio;
    
    @ViewInject(R.id.tv_guide_endtime)
    private TextView guideEndView;
    
    /**
     * submit sends these unchanged. When nothing has replaced them, the empty ids and
     * commission type "1" go to the server.
     */
    String ruleId = "";
    String turningPointId = "";
    String commissionType = "1";
    
    @ViewInject(R.id.tv_reporttime)
    private TextView reportTimeView;
    
    @ViewInject(R.id.tv_from)
    private TextView sourceView;
    
    @ViewInject(R.id.et_customername)
    private EditText customerNameEdit;
    
    @ViewInject(R.id.et_customerphone)
    private EditText customerPhoneEdit;
    /**
     * These initializers run after the superclass constructor returns and before the
     * initView call in the constructor, so both colours are set by the time enableEditing
     * and disableEditing use them.
     */
    private int normalTextColor = context.getResources().getColor(R.color.black_light);
    private int disabledTextColor = context.getResources().getColor(R.color.search_list_textcolor);
    /**
     * The first entry of every picker list, so a picked index i greater than 0 maps to entity i -
     * 1. fillEstateInfo also shows it in the property type and class views when no tag matches.
     */
    private final String selectPrompt = "请选择";
    /**
     * This is set during validateInput, either from the stored row card or from the checkbox. It
     * decides which group of row card fields gets checked.
     */
    private boolean otherWayFlag = false;

    public SignConfirmDialog(Context ctx, RoomSaleRecord saleRecord, String optFlowId, CustomerRecord customer, String lastOperateTime) {
        super(ctx, saleRecord, optFlowId, customer, lastOperateTime);
        // The layout dialog_qianyue holds the ids named by the @ViewInject fields above.
        initView(R.layout.dialog_qianyue);
    }

    @Override
    protected void initView(int layoutId) {
        // The fill steps that follow write into the injected view fields, so the base setup runs
        // first.
        super.initView(layoutId);
        // fillBaseInfo ends in setRowCardEnabled(false), so the row card section starts greyed
        // out. The commission radio listeners are attached last, in bindTitlesAndListeners.
        fillBaseInfo();
        // When a property tag matches, this also starts the findByCode request through
        // queryPropertyClass.
        fillEstateInfo();
        bindTitlesAndListeners();
    }

    @Override
    @OnClick({ R.id.tv_dialog_confirm, R.id.tv_dialog_cancel, R.id.tv_fenqi, R.id.tv_fenqu, R.id.tv_louzuo, R.id.tv_huxing, R.id.tv_checkrule, R.id.tv_jushi,
            R.id.tv_wuyeleixing, R.id.tv_jutileixing, R.id.btn_jisuan, R.id.tv_fukuanfangshi, R.id.tv_qianyueshijian, R.id.tv_activity,
            R.id.tv_renchoutime})
    public void onClick(View v) {
        // Confirm and cancel have no case here and reach super.onClick through default. Every case
        // also ends there, except two that return early: the calculate button with the manual
        // radio checked, and the concrete type click with no property type.
        switch (v.getId()) {
        case R.id.tv_qianyueshijian:
            // With no agencies the picker gets only lastOperateTime, without the "报备时间" label.
            String remark = "";
            if (customer.getAgencys().size() != 0) {
                customer.getAgencys().get(0).getRecommendationTime();
                remark = "报备时间";
            }
            DatePickerUtil.showDatePicker(context, signDateView, remark + lastOperateTime, lastOperateTime);
            break;
        case R.id.tv_fukuanfangshi:
            showPaymentPicker();
            break;
        case R.id.btn_jisuan:
            // Automatic calculation is requested only when the manual radio is unchecked;
            // otherwise the click returns before super.onClick.
            if (!manualCommissionRadio.isChecked()) {
                calculateCommission();
                break;
            }
            return;
        case R.id.tv_checkrule:
            // 查看佣金规则
            showCommissionRule();
            break;
        case R.id.tv_louzuo:
            showBuildingPicker();
            break;
        case R.id.tv_fenqi:
            showStagePicker();
            break;
        case R.id.tv_fenqu:
            showSubareaPicker();
            break;
        case R.id.tv_huxing:
            showHouseTypePicker();
            break;
        case R.id.tv_jushi:
            showBedroomPicker();
            break;
        case R.id.tv_wuyeleixing:
            showPropertyTypePicker();
            break;
        case R.id.tv_jutileixing:
            // propertyClassCode comes from fillEstateInfo's tag match, so the concrete type picker
            // needs a property type first.
            if (StringUtils.isEmpty(propertyClassCode)) {
                ToastUtil.show("请先选择物业类型");
                return;
            }
            showBizTypePicker();
            break;
        case R.id.tv_activity:
            showDiscountPicker();
            break;
        case R.id.tv_renchoutime:
            // Unlike the sign date case, both the label and the fourth argument use the first
            // agency's recommendation time. With no agencies both stay empty.
            String reportTime = "";
            String reportLabel = "";
            if (customer.getAgencys().size() != 0) {
                reportTime = customer.getAgencys().get(0).getRecommendationTime();
                reportLabel = "报备时间";
            }
            DatePickerUtil.showDatePicker(context, rowCardTimeView, reportLabel + reportTime, reportTime);
        // The case above has no break, so it drops into default and then calls super.onClick like
        // the others.
        default:
            break;
        }
        super.onClick(v);
    }

    @Override
    protected void submit() {
        // super.submit runs before validation, whatever validateInput returns.
        super.submit();
        // validateInput stops at the first failing rule, shows its toast and returns false, and
        // then nothing is posted.
        if (validateInput()) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("messagename", "confirm/addSign");
            // rowCardId, custInfoId, guideId and bizRoomInfoId come from the record, not from the
            // screen, whatever the row card box says.
            params.put("rowCardId", saleRecord.getRowCardEntity().getRowCardId());
            params.put("custInfoId", saleRecord.getCustomer().getCustInfoId());
            params.put("guideId", saleRecord.getGuideId());// 带看单id
            params.put("bizRoomInfoId", saleRecord.getRoomInfoId());
            params.put("custName", customerNameEdit.getText().toString());
            params.put("custMobile", customerPhoneEdit.getText().toString());
            params.put("custCardId", identificationEdit.getText().toString());
            params.put("receiverName", counselorEdit.getText().toString());
            // When checked, the row card fields come from what is on screen. When unchecked,
            // the stored row-card values are sent back as they are, so the sign request still
            // carries an earlier row card.
            if (rowCardCheckBox.isChecked()) {
                params.put("isRowCard", "1");// 认筹
                // The other-party and own-side branches send different key sets, matching the
                // layouts applyRowCardMode shows for each. The side is the one validateInput
                // checked: the stored one for an existing row card.
                if (otherWayFlag) {
                    // 他方认筹
                    params.put("otherWayRowCard", "1");
                    params.put("otherWayDiscountName", activityEdit.getText().toString());
                    params.put("otherWayDiscountAmount", rowCardAmountEdit.getText().toString());
                    params.put("rowCardSource", sourceEdit.getText().toString());
                    params.put("backAmount", backAmountEdit.getText().toString());
                } else {
                    // 非他方认筹
                    params.put("otherWayRowCard", "0");
                    // Sends whatever discountInfoId holds now, for example the stored id that
                    // applyRowCardMode copied, or "" after it cleared the field.
                    params.put("estateDiscountInfoId", discountInfoId);
                    params.put("discountAmount", discountAmountView.getText().toString());
                    params.put("contractNo", contractNoEdit.getText().toString());
                }
            } else {
                // 非认筹
                params.put("isRowCard", "0");
                // Same split as the checked branch, but the side comes from the stored entity
                // because the side checkbox may never have been read.
                if ("1".equals(saleRecord.getRowCardEntity().getOtherWayRowCard())) {
                    // 他方认筹
                    params.put("otherWayRowCard", "1");
                    params.put("otherWayDiscountName", saleRecord.getRowCardEntity().getOtherWayDiscountName());
                    params.put("otherWayDiscountAmount", saleRecord.getRowCardEntity().getOtherWayDiscountAmount());
                    params.put("rowCardSource", saleRecord.getRowCardEntity().getRowCardSouce());
                    params.put("backAmount", saleRecord.getRowCardEntity().getBackAmount());
                } else {
                    // 非他方认筹
                    params.put("otherWayRowCard", "0");
                    params.put("estateDiscountInfoId", saleRecord.getRowCardEntity().getEstateDiscountInfoId());
                    params.put("discountAmount", saleRecord.getRowCardEntity().getDiscountAmount());
                    params.put("contractNo", saleRecord.getRowCardEntity().getContractNo());
                }
            }
            // This is sent in every branch. It holds the stored time set in fillBaseInfo, a picked
            // date, or empty after applyRowCardMode cleared it.
            params.put("rowCardTime", rowCardTimeView.getText().toString());
            // These four ids are null when fillEstateInfo found no match and nothing has assigned
            // them since; HashMap accepts null values.
            params.put("estateBuilding", buildingId);
            params.put("estateHouseType", houseTypeId);
            params.put("stages", stageId);
            params.put("subarea", subareaId);
            params.put("roomNo", roomNoEdit.getText().toString());
            params.put("estatePropertyClassId", propertyClassCode);
            params.put("sysDicCode", sysDicCode);
            params.put("unitNum", unitNumEdit.getText().toString());
            params.put("floorNum", floorNumEdit.getText().toString());
            params.put("bedroomNum", bedroomNumView.getText().toString());
            params.put("saleArea", saleAreaEdit.getText().toString());
            params.put("salePrice", salePriceEdit.getText().toString());
            params.put("signAmount", signPriceEdit.getText().toString());
            params.put("payWay", payWay);
            params.put("amountPaid", downPaymentEdit.getText().toString());
            params.put("signTime", signDateView.getText().toString());
            params.put("signContract", contractNumEdit.getText().toString());
            params.put("ruleId", ruleId);
            params.put("turningPointId", turningPointId);
            // Both commission values are sent whichever radio is checked, and commissionType is
            // sent with them.
            params.put("manualCommisstionMoney", manualCommissionEdit.getText().toString());
            params.put("autoCommisstionMoney", autoCommissionView.getText().toString());
            // The subscribe id always comes from the stored subscribe entity.
            params.put("subscribeId", saleRecord.getBizSubscribeEntity().getId());
            params.put("commissionType", commissionType);
            // The response is parsed as BaseResponse and passed to SaveCallback, which receives
            // this dialog.
            ApiClient.INSTANCES.doHttpPost(params, new ResultCallback<BaseResponse>(BaseResponse.class, new SaveCallback(SignConfirmDialog.this),
                    context, true, true));
        }
    }

    /**
     * Posts the current selections to "confirm/commission/calCommissiom" without running
     * validateInput, so empty fields go as empty strings and unmatched ids as null. The subscribe
     * date comes from the stored subscribe entity. The CommissionRuleResponse goes to
     * CommissionCallback together with this dialog.
     */
    private void calculateCommission() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("messagename", "confirm/commission/calCommissiom");
        params.put("orgId", saleRecord.getOrgId());
        params.put("estateId", saleRecord.getEstateId());
        params.put("buildingId", buildingId);
        params.put("stage", stageId);
        params.put("subArea", subareaId);
        params.put("saleArea", saleAreaEdit.getText().toString());
        params.put("signPrice", signPriceEdit.getText().toString());
        params.put("houseTypeId", houseTypeId);
        params.put("code", sysDicCode);
        params.put("groupCode", propertyClassCode);
        params.put("signDate", signDateView.getText().toString());
        params.put("subScribeDate", saleRecord.getBizSubscribeEntity().getSubscribeTime());
        params.put("roomCnt", bedroomNumView.getText().toString());
        ApiClient.INSTANCES.doHttpPost(params, new ResultCallback<CommissionRuleResponse>(CommissionRuleResponse.class, new CommissionCallback(
                SignConfirmDialog.this), context, true, true));
    }

    /**
     * 查看佣金规则
     */
    private void showCommissionRule() {
        // Only the org and estate identify the rule set here. The EstateDetailResponse goes to
        // CommissionRulesCallback together with this dialog.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("messagename", "confirm/commission/showCommissiomRule");
        params.put("orgId", saleRecord.getOrgId());
        params.put("estateId", saleRecord.getEstateId());
        ApiClient.INSTANCES.doHttpPost(params, new ResultCallback<EstateDetailResponse>(EstateDetailResponse.class,
                new CommissionRulesCallback(SignConfirmDialog.this), context, true, true));
    }

    /**
     * The outcome depends on the flag and on whether the record already has a row card time.
     * Enabled with a stored time, the fields become editable but the side checkbox is locked and
     * the stored side's values are applied. Enabled without one, the side checkbox and activity
     * picker become usable and the activity text is cleared. Disabled, everything is greyed and
     * the side checkbox is locked; without a stored time the own-side layout shows "请选择".
     */
    @SuppressWarnings("deprecation")
    void setRowCardEnabled(boolean enabled) {
        if (enabled) {
            enableEditing();
            // A non-empty stored time means a row card already exists, so its side cannot be
            // changed here.
            if (!StringUtils.isEmpty(saleRecord.getRowCardEntity().getRowCardTime())) {
                otherWayCheckBox.setEnabled(false);
                otherWayCheckBox.setClickable(false);
                // A transparent drawable hides the check mark, leaving only the side label that
                // applyRowCardMode sets.
                otherWayCheckBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                if ("1".equals(saleRecord.getRowCardEntity().getOtherWayRowCard())) {
                    // 他方认筹
                    applyRowCardMode(true);
                } else {
                    // 非他方认筹
                    applyRowCardMode(false);
                }
            } else {
                otherWayCheckBox.setButtonDrawable((context.getResources().getDrawable(R.drawable.cb_jiechou)));
                // Cleared to "" rather than "请选择", so validateInput's own-side check fails until
                // the text is set again.
                activityView.setText("");
                activityView.setEnabled(true);
                activityView.setClickable(true);
                otherWayCheckBox.setEnabled(true);
                otherWayCheckBox.setClickable(true);
            }
        } else {
            disableEditing();
            otherWayCheckBox.setEnabled(false);
            otherWayCheckBox.setClickable(false);
            if (!StringUtils.isEmpty(saleRecord.getRowCardEntity().getRowCardTime())) {
                otherWayCheckBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                if ("1".equals(saleRecord.getRowCardEntity().getOtherWayRowCard())) {
                    // 他方认筹
                    applyRowCardMode(true);
                } else {
                    // 非他方认筹
                    applyRowCardMode(false);
                }
            } else {
                // The gray drawable marks the side box as unusable while no row card exists.
                otherWayCheckBox.setButtonDrawable((context.getResources().getDrawable(R.drawable.cb_jiechou_gray)));
                applyRowCardMode(false);
                activityView.setText("请选择");
            }
        }
    }

    /**
     * When otherWay is true, the other-party fields are shown (amount, back amount, source,
     * free-text activity) and the contract number, receivable amount and activity picker are
     * hidden. When false, the reverse. With a stored row card the fields are filled from it;
     * otherwise they are cleared.
     */
    final void applyRowCardMode(boolean otherWay) {
        if (otherWay) {
            // 他方认筹
            if (!StringUtils.isEmpty(saleRecord.getRowCardEntity().getRowCardTime())) {
                otherWayCheckBox.setText("它方认筹");
                activityEdit.setText(saleRecord.getRowCardEntity().getOtherWayDiscountName());
                rowCardAmountEdit.setText(saleRecord.getRowCardEntity().getOtherWayDiscountAmount());
                backAmountEdit.setText(saleRecord.getRowCardEntity().getBackAmount());
                sourceEdit.setText(saleRecord.getRowCardEntity().getRowCardSouce());
            } else {
                activityEdit.setText("");
                rowCardAmountEdit.setText("");
                backAmountEdit.setText("");
                sourceEdit.setText("");
                // Clearing the time here means a new row card needs its date picked again.
                rowCardTimeView.setText("");
            }
            rowCardAmountLayout.setVisibility(View.VISIBLE);
            backAmountLayout.setVisibility(View.VISIBLE);
            sourceLayout.setVisibility(View.VISIBLE);
            contractNoLayout.setVisibility(View.GONE);
            receivableLayout.setVisibility(View.GONE);
            activityLayout.setVisibility(View.GONE);
            otherWayActivityLayout.setVisibility(View.VISIBLE);
        } else {
            // 非他方认筹
            if (!StringUtils.isEmpty(saleRecord.getRowCardEntity().getRowCardTime())) {
                otherWayCheckBox.setText("己方认筹");
                // The stored own-side activity stays locked even when the section is enabled,
                // because enableEditing ran before this call.
                activityView.setEnabled(false);
                activityView.setClickable(false);
                activityView.setTextColor(disabledTextColor);
                activityView.setText(saleRecord.getRowCardEntity().getEstateDiscountInfoName());
                discountAmountView.setText(saleRecord.getRowCardEntity().getDiscountAmount());
                // The stored discount id is kept so that submit sends the same id as the name
                // on display.
                discountInfoId = saleRecord.getRowCardEntity().getEstateDiscountInfoId();
                contractNoEdit.setText(saleRecord.getRowCardEntity().getContractNo());
            } else {
                // In this branch the other-party fields keep their text and are only hidden;
                // submit does not send them for the own side.
                activityView.setText("请选择");
                discountAmountView.setText("");
                discountInfoId = "";
                contractNoEdit.setText("");
                rowCardTimeView.setText("");
                // Unchecking here notifies the OtherWayCheckListener from fillBaseInfo, but
                // only if the box was checked.
                otherWayCheckBox.setChecked(false);
            }
            // The layout switch runs in both branches, whether a row card is stored or not.
            rowCardAmountLayout.setVisibility(View.GONE);
            backAmountLayout.setVisibility(View.GONE);
            sourceLayout.setVisibility(View.GONE);
            contractNoLayout.setVisibility(View.VISIBLE);
            receivableLayout.setVisibility(View.VISIBLE);
            activityLayout.setVisibility(View.VISIBLE);
            otherWayActivityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the read-only customer, agency and guide fields from the record, then sets up the row
     * card section in its disabled state.
     */
    private void fillBaseInfo() {
        shopView.setText(saleRecord.getAgency().getAgencyLevel());
        guideCountView.setText(saleRecord.getGuideCnt());
        guideStartView.setText(saleRecord.getGuideBeginTime());
        guideEndView.setText(saleRecord.getGuideEndTime());
        reportTimeView.setText(saleRecord.getAgency().getRecommendationTime());
        sourceView.setText(saleRecord.getSource());
        customerNameEdit.setText(saleRecord.getCustomer().getCustName());
        customerPhoneEdit.setText(saleRecord.getCustomer().getCustMobile());
        identificationEdit.setText(saleRecord.getCustomer().getCustCardId());
        counselorEdit.setText(saleRecord.getAgency().getReceiverName());
        estateNameView.setText(saleRecord.getEstateName());
        agencyNameView.setText(saleRecord.getReportor());
        telephoneView.setText(saleRecord.getAgency().getAgencyMobile());
        // This is set before setRowCardEnabled, which clears it again only when the record has no
        // row card time.
        rowCardTimeView.setText(saleRecord.getRowCardEntity().getRowCardTime());
        otherWayCheckBox.setButtonDrawable((context.getResources().getDrawable(R.drawable.cb_jiechou_gray)));
        // Attached before setRowCardEnabled(false) below, so a checked-state change made during
        // that call already reaches this listener.
        otherWayCheckBox.setOnCheckedChangeListener(new OtherWayCheckListener(this));
        setRowCardEnabled(false);
        ToastUtil.setMoneyFilter(rowCardAmountEdit);
        ToastUtil.setMoneyFilter(backAmountEdit);
    }

    /**
     * This greys out every row card field, label and unit. enableEditing reverses it, so the
     * two view lists must stay in step.
     */
    private void disableEditing() {
        contractNoEdit.setEnabled(false);
        activityView.setEnabled(false);
        activityView.setClickable(false);
        activityEdit.setEnabled(false);
        rowCardTimeView.setEnabled(false);
        rowCardAmountEdit.setEnabled(false);
        backAmountEdit.setEnabled(false);
        sourceEdit.setEnabled(false);
        discountAmountView.setTextColor(disabledTextColor);
        contractNoEdit.setTextColor(disabledTextColor);
        activityView.setTextColor(disabledTextColor);
        activityEdit.setTextColor(disabledTextColor);
        rowCardTimeView.setTextColor(disabledTextColor);
        rowCardAmountEdit.setTextColor(disabledTextColor);
        backAmountEdit.setTextColor(disabledTextColor);
        sourceEdit.setTextColor(disabledTextColor);
        labelView1.setTextColor(disabledTextColor);
        labelView2.setTextColor(disabledTextColor);
        labelView3.setTextColor(disabledTextColor);
        labelView4.setTextColor(disabledTextColor);
        labelView5.setTextColor(disabledTextColor);
        labelView6.setTextColor(disabledTextColor);
        labelView7.setTextColor(disabledTextColor);
        labelView8.setTextColor(disabledTextColor);
        receivableUnitView.setTextColor(disabledTextColor);
        backAmountUnitView.setTextColor(disabledTextColor);
        rowCardAmountUnitView.setTextColor(disabledTextColor);
        // Only the side checkbox's text colour changes here; setRowCardEnabled decides whether it
        // is enabled.
        otherWayCheckBox.setTextColor(disabledTextColor);
        activityView.setHintTextColor(disabledTextColor);
        rowCardTimeView.setHintTextColor(disabledTextColor);
    }

    private void enableEditing() {
        contractNoEdit.setEnabled(true);
        activityView.setEnabled(true);
        activityView.setClickable(true);
        // activityView gets the normal colour here, but applyRowCardMode may grey it again for a
        // stored own-side row card.
        activityView.setTextColor(normalTextColor);
        activityEdit.setEnabled(true);
        rowCardTimeView.setEnabled(true);
        rowCardAmountEdit.setEnabled(true);
        backAmountEdit.setEnabled(true);
        sourceEdit.setEnabled(true);
        rowCardAmountEdit.setTextColor(normalTextColor);
        discountAmountView.setTextColor(normalTextColor);
        contractNoEdit.setTextColor(normalTextColor);
        activityEdit.setTextColor(normalTextColor);
        rowCardTimeView.setTextColor(normalTextColor);
        backAmountEdit.setTextColor(normalTextColor);
        sourceEdit.setTextColor(normalTextColor);
        labelView1.setTextColor(normalTextColor);
        labelView2.setTextColor(normalTextColor);
        labelView3.setTextColor(normalTextColor);
        labelView4.setTextColor(normalTextColor);
        labelView5.setTextColor(normalTextColor);
        labelView6.setTextColor(normalTextColor);
        labelView7.setTextColor(normalTextColor);
        labelView8.setTextColor(normalTextColor);
        receivableUnitView.setTextColor(normalTextColor);
        backAmountUnitView.setTextColor(normalTextColor);
        rowCardAmountUnitView.setTextColor(normalTextColor);
        otherWayCheckBox.setTextColor(normalTextColor);
        activityView.setHintTextColor(normalTextColor);
        rowCardTimeView.setHintTextColor(normalTextColor);
    }

    /**
     * Matches the record's ids against its entity lists to select building, stage, subarea, house
     * type and property type, storing the ids and showing the names. The loops do not break, so
     * when several entries match, the last one wins. With no match the id stays unset and the view
     * keeps its layout text.
     */
    private void fillEstateInfo() {
        ToastUtil.setMoneyFilter(saleAreaEdit);
        ToastUtil.setMoneyFilter(salePriceEdit);
        roomNoEdit.setText(saleRecord.getRoomNo());
        unitNumEdit.setText(saleRecord.getUnitNum());
        floorNumEdit.setText(saleRecord.getFloorNum());
        salePriceEdit.setText(saleRecord.getSalePrice());
        specialDiscountEdit.setText(saleRecord.getBizSubscribeEntity().getSpecialDiscount());
        depositEdit.setText(saleRecord.getBizSubscribeEntity().getSubscribeAmount());
        subscribeTimeView.setText(saleRecord.getBizSubscribeEntity().getSubscribeTime());
        subscribeNoView.setText(saleRecord.getBizSubscribeEntity().getSubscribeNo());
        predictSignTimeView.setText(saleRecord.getBizSubscribeEntity().getPredictSignTime());
        // setChecked(false) notifies RowCardCheckListener only if the box was checked, since
        // CompoundButton skips unchanged states.
        rowCardCheckBox.setVisibility(View.VISIBLE);
        rowCardCheckBox.setOnCheckedChangeListener(new RowCardCheckListener(this));
        rowCardCheckBox.setChecked(false);
        for (int i = 0; i < saleRecord.getEstateBuildingEntities().size(); i++) {
            // Example: if getEstateBuilding() is "b2" and the list holds ids b1, b2 and b3, only
            // the second entry matches, and its stages and subarea values drive the two loops
            // below.
            if (saleRecord.getEstateBuilding().equals(saleRecord.getEstateBuildingEntities().get(i).getId())) {
                buildingView.setText(saleRecord.getEstateBuildingEntities().get(i).getName());
                buildingId = saleRecord.getEstateBuildingEntities().get(i).getId();
                stageId = saleRecord.getEstateBuildingEntities().get(i).getStages();
                subareaId = saleRecord.getEstateBuildingEntities().get(i).getSubarea();
            }
        }
        for (int i = 0; i < saleRecord.getEstateStageEntities().size(); i++) {
            // Reassigning stageId keeps the same value; the loop's effect is showing the matching
            // stage name.
            if (saleRecord.getEstateStageEntities().get(i).getId().equals(stageId)) {
                stageId = saleRecord.getEstateStageEntities().get(i).getId();
                stageView.setText(saleRecord.getEstateStageEntities().get(i).getName());
            }
        }
        for (int i = 0; i < saleRecord.getEstateSubareaEntities().size(); i++) {
            if (saleRecord.getEstateSubareaEntities().get(i).getId().equals(subareaId)) {
                subareaId = saleRecord.getEstateSubareaEntities().get(i).getId();
                subareaView.setText(saleRecord.getEstateSubareaEntities().get(i).getName());
            }
        }
        for (int i = 0; i < saleRecord.getEstateHouseTypeEntities().size(); i++) {
            // The matched house type also supplies the bedroom count and sale area, overwriting
            // those fields.
            if (saleRecord.getEstateHoseId().equals(saleRecord.getEstateHouseTypeEntities().get(i).getId())) {
                houseTypeId = saleRecord.getEstateHouseTypeEntities().get(i).getId();
                houseTypeView.setText(saleRecord.getEstateHouseTypeEntities().get(i).getName());
                bedroomNumView.setText(saleRecord.getEstateHouseTypeEntities().get(i).getBedroomNum());
                saleAreaEdit.setText(saleRecord.getEstateHouseTypeEntities().get(i).getSaleArea());
            }
        }
        for (int i = 0; i < saleRecord.getEstateTagRels().size(); i++) {
            // Each tag whose code equals the record's group code starts its own findByCode
            // request.
            if (saleRecord.getSysDicGroupCode().equals(saleRecord.getEstateTagRels().get(i).getDicCode())) {
                propertyTypeView.setText(saleRecord.getEstateTagRels().get(i).getDicName());
                propertyClassCode = saleRecord.getEstateTagRels().get(i).getDicCode();
                queryPropertyClass(saleRecord.getEstateTagRels().get(i).getDicCode());
            }
        }
        // No matching tag leaves the text empty, so both property views show the prompt and
        // propertyClassCode stays empty.
        if (StringUtils.isEmpty(propertyTypeView.getText().toString())) {
            propertyTypeView.setText(selectPrompt);
            propertyClassView.setText(selectPrompt);
        }
    }

    private void bindTitlesAndListeners() {
        // findViewById is called on each container separately, so each returns its own
        // tv_info_title view.
        rowCardTitleView = (TextView) rowCardInfoLayout.findViewById(R.id.tv_info_title);
        signTitleView = (TextView) signInfoLayout.findViewById(R.id.tv_info_title);
        purchaseTitleView = (TextView) purchaseInfoLayout.findViewById(R.id.tv_info_title);
        rowCardTitleView.setText("认筹信息");
        signTitleView.setText("签约信息");
        purchaseTitleView.setText("认购信息");
        ToastUtil.setMoneyFilter(signPriceEdit);
        ToastUtil.setMoneyFilter(downPaymentEdit);
        ToastUtil.setMoneyFilter(manualCommissionEdit);
        // The commission radios get their listeners last, after all fields are filled.
        manualCommissionRadio.setOnCheckedChangeListener(new ManualCommissionListener(this));
        autoCommissionRadio.setOnCheckedChangeListener(new AutoCommissionListener(this));
    }

    private void showBuildingPicker() {
        // The array is one longer than the list. Example: three buildings give ["请选择", name0,
        // name1, name2], and BuildingSelectListener receives that same array.
        String[] buildingNames = new String[saleRecord.getEstateBuildingEntities().size() + 1];
        buildingNames[0] = selectPrompt;
        for (int i = 1; i < saleRecord.getEstateBuildingEntities().size() + 1; i++) {
            buildingNames[i] = saleRecord.getEstateBuildingEntities().get(i - 1).getName();
        }
        new AlertDialog.Builder(context).setTitle(selectPrompt).setItems(buildingNames, new BuildingSelectListener(this, buildingNames))
                .setNegativeButton("取消", null).show();
    }

    private void showDiscountPicker() {
        // Same layout as the building list, built from saleRecord.getDiscountList().
        String[] discountNames = new String[saleRecord.getDiscountList().size() + 1];
        discountNames[0] = selectPrompt;
        for (int i = 1; i < saleRecord.getDiscountList().size() + 1; i++) {
            discountNames[i] = saleRecord.getDiscountList().get(i - 1).getName();
        }
        new AlertDialog.Builder(context).setTitle(selectPrompt).setItems(discountNames, new DiscountSelectListener(this, discountNames))
                .setNegativeButton("取消", null).show();
    }

    private void showHouseTypePicker() {
        String[] houseTypeNames = new String[saleRecord.getEstateHouseTypeEntities().size() + 1];
        houseTypeNames[0] = selectPrompt;
        for (int i = 1; i < saleRecord.getEstateHouseTypeEntities().size() + 1; i++) {
            houseTypeNames[i] = saleRecord.getEstateHouseTypeEntities().get(i - 1).getName();
        }
        new AlertDialog.Builder(context).setTitle(selectPrompt).setItems(houseTypeNames, new HouseTypeDialogListener(this, houseTypeNames))
                .setNegativeButton("取消", null).show();
    }

    private void showPropertyTypePicker() {
        // Names come from getDicName of each tag; TagDialogListener receives the array.
        String[] propertyTypeNames = new String[saleRecord.getEstateTagRels().size() + 1];
        propertyTypeNames[0] = selectPrompt;
        for (int i = 1; i < saleRecord.getEstateTagRels().size() + 1; i++) {
            propertyTypeNames[i] = saleRecord.getEstateTagRels().get(i - 1).getDicName();
        }
        new AlertDialog.Builder(context).setTitle(selectPrompt).setItems(propertyTypeNames, new TagDialogListener(this, propertyTypeNames))
                .setNegativeButton("取消", null).show();
    }

    /**
     * The parameter shadows the field sysDicCode, and the field is not read or written here. The
     * DictListResult goes to SysDicCallback, with the last flag false, unlike the other requests
     * in this file.
     */
    void queryPropertyClass(String sysDicCode) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("messagename", "confirm/findByCode");
        params.put("code", sysDicCode);
        ApiClient.INSTANCES.doHttpPost(params, new ResultCallback<DictListResult>(DictListResult.class, new SysDicCallback(SignConfirmDialog.this),
                context, true, false));
    }

    private void showBizTypePicker() {
        // Returns without any toast.
        if (bizTypes == null || bizTypes.size() == 0) {
            return;
        }
        String[] bizTypeNames = new String[bizTypes.size() + 1];
        bizTypeNames[0] = selectPrompt;
        for (int i = 1; i < bizTypes.size() + 1; i++) {
            bizTypeNames[i] = bizTypes.get(i - 1).getLabel();
        }
        new AlertDialog.Builder(context).setTitle(selectPrompt).setItems(bizTypeNames, new SysDicDialogListener(this, bizTypeNames))
                .setNegativeButton("取消", null).show();
    }

    private void showSubareaPicker() {
        String[] subareaNames = new String[saleRecord.getEstateSubareaEntities().size() + 1];
        subareaNames[0] = selectPrompt;
        for (int i = 1; i < saleRecord.getEstateSubareaEntities().size() + 1; i++) {
            subareaNames[i] = saleRecord.getEstateSubareaEntities().get(i - 1).getName();
        }
        new AlertDialog.Builder(context).setTitle(selectPrompt).setItems(subareaNames, new SubareaDialogListener(this, subareaNames))
                .setNegativeButton("取消", null).show();
    }

    private void showStagePicker() {
        String[] stageNames = new String[saleRecord.getEstateStageEntities().size() + 1];
        stageNames[0] = selectPrompt;
        for (int i = 1; i < saleRecord.getEstateStageEntities().size() + 1; i++) {
            stageNames[i] = saleRecord.getEstateStageEntities().get(i - 1).getName();
        }
        new AlertDialog.Builder(context).setTitle(selectPrompt).setItems(stageNames, new StageDialogListener(this, stageNames))
                .setNegativeButton("取消", null).show();
    }

    private void showBedroomPicker() {
        // Empty bedroom counts are skipped and repeats are kept, so positions no longer follow the
        // house type list. Example: counts "2", "" and "2" give ["请选择", "2", "2"].
        List<String> bedroomNums = new ArrayList<String>();
        for (int i = 0; i < saleRecord.getEstateHouseTypeEntities().size(); i++) {
            if (!StringUtils.isEmpty(saleRecord.getEstateHouseTypeEntities().get(i).getBedroomNum())) {
                bedroomNums.add(saleRecord.getEstateHouseTypeEntities().get(i).getBedroomNum());
            }
        }
        String[] names = new String[bedroomNums.size() + 1];
        names[0] = selectPrompt;
        for (int i = 1; i < bedroomNums.size() + 1; i++) {
            names[i] = bedroomNums.get(i - 1);
        }
        new AlertDialog.Builder(context).setTitle(selectPrompt).setItems(names, new BedroomDialogListener(SignConfirmDialog.this, names))
                .setNegativeButton("取消", null).show();
    }

    private void showPaymentPicker() {
        // Labels come from getPaymentMethodsList(); PaymentMethodDialogListener receives the
        // array.
        String[] names = new String[saleRecord.getPaymentMethodsList().size() + 1];
        names[0] = selectPrompt;
        for (int i = 1; i < saleRecord.getPaymentMethodsList().size() + 1; i++) {
            names[i] = saleRecord.getPaymentMethodsList().get(i - 1).getLabel();
        }
        new AlertDialog.Builder(context).setTitle(selectPrompt).setItems(names, new PaymentMethodDialogListener(SignConfirmDialog.this, names))
                .setNegativeButton("取消", null).show();
    }

    /**
     * Checks the customer fields, then the row card rules when its box is checked, then the room,
     * prices, dates and commission, in that order, and toasts only the first failure. Customer and
     * price rules set state to false and fall through to the return, while row card and commission
     * rules return false at once; both ways give false.
     */
    private boolean validateInput() {
        boolean state = true;
        if (StringUtils.isEmpty(customerNameEdit.getText().toString())) {
            ToastUtil.show("客户姓名不能为空");
            state = false;
        } else if (StringUtils.isEmpty(customerPhoneEdit.getText().toString())) {
            ToastUtil.show("客户手机不能为空");
            state = false;
        } else if (!StringUtils.isPartiallyMaskedPhone(customerPhoneEdit.getText().toString())) {
            ToastUtil.show("客户手机号不正确");
            state = false;
        } else if (!StringUtils.isEmpty(identificationEdit.getText().toString())
                && !StringUtils.isIdCardNumber(identificationEdit.getText().toString())) {
            ToastUtil.show("客户身份证不正确");
            state = false;
        } else {
            // Row card fields are ignored entirely when the box is unchecked.
            if (rowCardCheckBox.isChecked()) {
                // The side comes from the stored row card when one exists, else from the side
                // checkbox, and is kept in otherWayFlag for submit.
                if (!StringUtils.isEmpty(saleRecord.getRowCardEntity().getRowCardTime())) {
                    if ("1".equals(saleRecord.getRowCardEntity().getOtherWayRowCard())) {
                        // 他方认筹
                        otherWayFlag = true;
                    } else {
                        otherWayFlag = false;
                    }
                } else {
                    otherWayFlag = otherWayCheckBox.isChecked();
                }
                if (otherWayFlag) {
                    // BigDecimal.compareTo ignores scale, so "0.00" equals zero and is rejected,
                    // while an empty field passes.
                    if (!StringUtils.isEmpty(rowCardAmountEdit.getText().toString())
                            && new BigDecimal(rowCardAmountEdit.getText().toString()).compareTo(new BigDecimal(0)) == 0) {
                        ToastUtil.show("认筹金额不得为0");
                        return false;
                    } else if (!StringUtils.isEmpty(rowCardAmountEdit.getText().toString())
                            && new BigDecimal(rowCardAmountEdit.getText().toString()).compareTo(new BigDecimal(1000000000)) > 0) {
                        ToastUtil.show("认筹金额不得超过1,000,000,000");
                        return false;
                    } else if (!StringUtils.isEmpty(backAmountEdit.getText().toString())
                            && new BigDecimal(backAmountEdit.getText().toString()).compareTo(new BigDecimal(0)) == 0) {
                        ToastUtil.show("回款金额不得为 0");
                        return false;
                    } else if (!StringUtils.isEmpty(backAmountEdit.getText().toString())
                            && new BigDecimal(backAmountEdit.getText().toString()).compareTo(new BigDecimal(1000000000)) > 0) {
                        ToastUtil.show("回款金额不得超过1000,000,000");
                        return false;
                    }
                } else {
                    // On the own side only the activity text is required.
                    if (StringUtils.isEmpty(activityView.getText().toString())) {
                        ToastUtil.show("认筹活动不能为空");
                        return false;
                    }
                }
                // The row card time is required in both the other-party and own-side cases.
                if (StringUtils.isEmpty(rowCardTimeView.getText().toString())) {
                    ToastUtil.show("认筹时间不能为空");
                    return false;
                }
            }
            // These checks are reached only when no row card rule failed.
            if (StringUtils.isEmpty(roomNoEdit.getText().toString())) {
                ToastUtil.show("房号不能为空");
                state = false;
            } else if (StringUtils.isEmpty(signPriceEdit.getText().toString())) {
                ToastUtil.show("签约总价不能为空");
                state = false;
            } else if (new BigDecimal(signPriceEdit.getText().toString()).compareTo(new BigDecimal(100000)) < 0) {
                ToastUtil.show("签约总价不得小于100,000");
                state = false;
            } else if (new BigDecimal(signPriceEdit.getText().toString()).compareTo(new BigDecimal(1000000000)) > 0) {
                ToastUtil.show("签约总价不得大于1,000,000,000");
                state = false;
            } else if (!StringUtils.isEmpty(salePriceEdit.getText().toString())
                    && new BigDecimal(salePriceEdit.getText().toString()).compareTo(new BigDecimal(100000)) < 0) {
                ToastUtil.show("房屋售价不得小于100,000");
                state = false;
            } else if (!StringUtils.isEmpty(salePriceEdit.getText().toString())
                    && new BigDecimal(salePriceEdit.getText().toString()).compareTo(new BigDecimal(1000000000)) > 0) {
                ToastUtil.show("房屋售价不得大于1,000,000,000");
                state = false;
            } else if (!StringUtils.isEmpty(salePriceEdit.getText().toString())
                    && new BigDecimal(signPriceEdit.getText().toString()).compareTo(new BigDecimal(salePriceEdit.getText().toString())) > 0) {
                // Example: a sale price of 1200000 and a sign price of 1250000 give compareTo
                // greater than 0 and land here; an empty sale price skips this rule.
                ToastUtil.show("签约总价不得大于房屋售价");
                state = false;
            } else if (!StringUtils.isEmpty(downPaymentEdit.getText().toString())
                    && new BigDecimal(downPaymentEdit.getText().toString()).compareTo(new BigDecimal(0)) <= 0) {
                ToastUtil.show("首付款不得为0");
                state = false;
            } else if (!StringUtils.isEmpty(downPaymentEdit.getText().toString())
                    && new BigDecimal(downPaymentEdit.getText().toString()).compareTo(new BigDecimal(1000000000)) > 0) {
                ToastUtil.show("首付款不得大于1,000,000,000");
                state = false;
            } else if (!StringUtils.isEmpty(downPaymentEdit.getText().toString())
                    && new BigDecimal(downPaymentEdit.getText().toString()).compareTo(new BigDecimal(signPriceEdit.getText().toString())) > 0) {
                ToastUtil.show("首付款不能大于签约总价");
                state = false;
            } else if (!StringUtils.isEmpty(downPaymentEdit.getText().toString()) && !StringUtils.isEmpty(depositEdit.getText().toString())
                    && new BigDecimal(downPaymentEdit.getText().toString()).compareTo(new BigDecimal(depositEdit.getText().toString())) < 0) {
                // Example: a deposit of 20000 and a down payment of 15000 give compareTo less than
                // 0 and land here; an empty deposit skips this rule.
                ToastUtil.show("首付款不能小于定金");
                state = false;
            } else if (StringUtils.isEmpty(signDateView.getText().toString())) {
                ToastUtil.show("签约时间不能为空");
                state = false;
            } else if (manualCommissionRadio.isChecked()) {
                // This branch comes last, so it runs only after every price and date rule has
                // passed.
                if (StringUtils.isEmpty(manualCommissionEdit.getText().toString())) {
                    ToastUtil.show("佣金不得为空");
                    return false;
                } else if (new BigDecimal(manualCommissionEdit.getText().toString()).compareTo(new BigDecimal(1000)) < 0) {
                    ToastUtil.show("手动佣金不得小于1,000");
                    return false;
                } else if (new BigDecimal(manualCommissionEdit.getText().toString()).compareTo(new BigDecimal(1000000000)) > 0) {
                    ToastUtil.show("手动佣金不得大于1,000,000,000");
                    return false;
                }
            } else if (StringUtils.isEmpty(autoCommissionView.getText().toString())) {
                // With the manual radio unchecked, the automatic amount shown must be non-empty
                // before saving.
                ToastUtil.show("佣金不得为空");
                return false;
            }
        }
        // state is still true here only when every rule passed.
        return state;
    }


}

/*
 * Collects a subscription (认购) entry for one room-sale record in a dialog and, when the 认筹 box is
 * ticked, also a row card (认筹) from the own side or the other side. The constructor builds the
 * view. bindDetails copies the record into the fields and then calls setRowCardEnabled. That
 * method and applyRowCardMode decide which row-card widgets are editable and visible. They choose
 * from two values in the record: whether its row card time is empty, and whether otherWayRowCard
 * equals "1". Clicks open list pickers built from the record's lists, or date pickers. submit runs
 * validateInput and then posts confirm/addSubscribe, using the IDs and flags that the pickers and
 * validation leave in this dialog's fields.
 */
package com.evmeren.magicer.activity.client;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.response.CustomerRecord;
import com.evmeren.magicer.customer.DictItem;
import com.evmeren.magicer.customer.DictListResult;
import com.evmeren.magicer.commission.RoomSaleRecord;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.BaseDialog;
import com.evmeren.magicer.util.DatePickerUtil;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * 认购录入对话框，可附带认筹信息
 */
public class SubscribeDialog extends BaseDialog<RoomSaleRecord, CustomerRecord> implements AppConstants {
    
    @ViewInject(R.id.tv_agencyname)
    private TextView agencyNameText;
    @ViewInject(R.id.tv_telephone)
    private TextView telephoneText;
    
    /**
     * Master switch for the 认筹 section: validateInput checks row-card fields only when it is
     * checked, and submit sends isRowCard "1" or "0" from it.
     */
    @ViewInject(R.id.cb_renchou)
    private CheckBox renchouCheck;
    /**
     * 他方 toggle; for a record without a row card its checked state decides the side in
     * validateInput, otherwise it is locked and its button drawable is made transparent.
     */
    @ViewInject(R.id.cb_tafangrenchou)
    private CheckBox otherWayCheck;
    
    /**
     * Own-side activity picker; validateInput requires its text when the side is own-side.
     */
    @ViewInject(R.id.tv_activity)
    TextView activityText;
    /**
     * Free-text other-side activity name, sent as otherWayDiscountName.
     */
    @ViewInject(R.id.et_activity)
    private EditText activityEdit;
    @ViewInject(R.id.et_renchoujine)
    private EditText renchouAmountEdit;
    @ViewInject(R.id.ll_renchoujine)
    private LinearLayout renchouAmountLayout;
    @ViewInject(R.id.ll_huikuanjine)
    private LinearLayout refundAmountLayout;
    @ViewInject(R.id.et_huikuanjine)
    private EditText refundAmountEdit;
    /**
     * Own-side receivable row, shown only by the own-side branch of applyRowCardMode.
     */
    @ViewInject(R.id.ll_yingshouchoujin)
    private LinearLayout receivableLayout;
    /**
     * Its text is sent as discountAmount for an own-side row card.
     */
    @ViewInject(R.id.tv_yingshouchoujin)
    TextView receivableText;
    @ViewInject(R.id.ll_renchou_no)
    private LinearLayout renchouNoLayout;
    @ViewInject(R.id.et_renchou_no)
    private EditText renchouNoEdit;
    @ViewInject(R.id.tv_renchoutime)
    private TextView renchouTimeText;
    @ViewInject(R.id.ll_renchoulaiyuan)
    private LinearLayout renchouSourceLayout;
    @ViewInject(R.id.et_renchoulaiyuan)
    private EditText renchouSourceEdit;

    // 房源信息
    @ViewInject(R.id.et_fanghao)
    private EditText roomNoEdit;
    @ViewInject(R.id.tv_fenqi)
    TextView stagesText;
    @ViewInject(R.id.tv_fenqu)
    TextView subareaText;
    @ViewInject(R.id.tv_louzuo)
    TextView buildingText;
    @ViewInject(R.id.tv_huxing)
    TextView houseTypeText;
    @ViewInject(R.id.tv_wuyeleixing)
    TextView propertyTypeText;
    @ViewInject(R.id.tv_jutileixing)
    TextView specificTypeText;
    @ViewInject(R.id.et_danyuan)
    private EditText unitEdit;
    @ViewInject(R.id.et_louceng)
    private EditText floorEdit;
    /**
     * Like the other side labels, only recoloured by enableEditing and disableEditing.
     */
    @ViewInject(R.id.tv5)
    private TextView sideLabel5Text;
    @ViewInject(R.id.tv6)
    private TextView sideLabel6Text;
    @ViewInject(R.id.tv7)
    private TextView sideLabel7Text;
    @ViewInject(R.id.tv8)
    private TextView sideLabel8Text;
    @ViewInject(R.id.tv_yingshou_yuan)
    private TextView receivableUnitText;
    @ViewInject(R.id.tv_huikuanjine_yuan)
    private TextView refundUnitText;
    @ViewInject(R.id.tv_renchoujine_yuan)
    private TextView renchouUnitText;
    
    @ViewInject(R.id.tv_belong_shop)
    private TextView belongShopText;
    @ViewInject(R.id.tv_guidenum)
    private TextView guideNumText;
    @ViewInject(R.id.tv_guide_starttime)
    private TextView guideStartText;
    @ViewInject(R.id.tv_guide_endtime)
    private TextView guideEndText;
    @ViewInject(R.id.tv_reporttime)
    private TextView reportTimeText;
    @ViewInject(R.id.tv_from)
    private TextView fromText;
    @ViewInject(R.id.et_jushi)
    TextView bedroomText;
    @ViewInject(R.id.et_xiaoshoumianji)
    EditText saleAreaEdit;
    @ViewInject(R.id.et_fangwushoujia)
    private EditText salePriceEdit;
    @ViewInject(R.id.et_youhui)
    private EditText specialDiscountEdit;

    @ViewInject(R.id.et_dingjin)
    private EditText depositEdit;
    
    // 认购阶段信息
    @ViewInject(R.id.tv_rengoushijian)
    private TextView subscribeTimeText;
    @ViewInject(R.id.et_rengoubianhao)
    private TextView subscribeNoText;
    @ViewInject(R.id.tv_yuqianshijian)
    private TextView predictSignTimeText;

    /**
     * Not assigned anywhere in this class; submit sends it as estateBuilding whatever its value.
     */
    String buildingId;
    @ViewInject(R.id.in_renchou)
    private LinearLayout inRenchouLayout;
    @ViewInject(R.id.in_rengou)
    private LinearLayout inRengouLayout;
    /**
     * Both titles come from the same tv_info_title id inside different included layouts, so
     * initInfoTitles looks each one up within its own container.
     */
    private TextView rengouInfoTitle;
    private TextView renchouInfoTitle;
    
    /**
     * Own-side activity id sent by submit; applyRowCardMode loads it from an existing own-side row
     * card or clears it to "".
     */
    String estateDiscountInfoId;
    String houseTypeId;
    String stageId;
    String subareaId;
    
    /**
     * Text colours applied by enableEditing and applyRowCardMode; colorGray is also used by
     * disableEditing.
     */
    private int colorNormal;
    private int colorGray;
    /**
     * This field is written in validateInput and read there and in submit.
     */
    private boolean otherWayRowCardFlag = false;
    /**
     * true gives a blank, editable row card section and an empty rowCardId on submit; false shows
     * the record's row card read-only.
     */
    private boolean isEditMode;

    /**
     * Set elsewhere; an empty value blocks the 具体类型 picker in onClick. submit sends it as
     * estatePropertyClassId.
     */
    String propertyClassId;
    String sysDicCode;

    /**
     * Options for the 具体类型 picker; showLabelPicker does nothing while it is null or empty.
     */
    List<DictItem> labelList;

    /**
     * flowId and lastOperateTime go straight to BaseDialog; this class reads only the record, the
     * customer and isEditMode itself.
     */
    public SubscribeDialog(Context ctx, RoomSaleRecord record, String flowId, CustomerRecord customerRecord, String lastOperateTime, boolean isEditMode) {
        super(ctx, record, flowId, customerRecord, lastOperateTime);
        // Both colours and isEditMode are set before initView, because initView → bindDetails →
        // setRowCardEnabled reads isEditMode and paints with these colours.
        colorNormal = this.context.getResources().getColor(R.color.black_light);
        colorGray = this.context.getResources().getColor(R.color.search_list_textcolor);
        this.isEditMode = isEditMode;
        initView(R.layout.dialog_rengou);
    }
    
    @Override
    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_confirm, R.id.tv_activity, R.id.tv_louzuo, R.id.tv_huxing,
        R.id.tv_wuyeleixing, R.id.tv_jutileixing, R.id.tv_renchoutime, R.id.tv_rengoushijian, R.id.tv_yuqianshijian})
    protected void onClick(View view) {
        // Picker cases fill fields before the shared handling in super.onClick; cancel and confirm
        // have no case here and are handled there only.
        switch (view.getId()) {
        case R.id.tv_louzuo: // 楼栋
            showBuildingPicker();
            break;
        case R.id.tv_huxing: // 户型
            showHouseTypePicker();
            break;
        case R.id.tv_wuyeleixing: // 物业类型
            showTagPicker();
            break;
        case R.id.tv_jutileixing: // 具体类型
            // Returns before super.onClick, so this click is consumed with just the toast.
            if (StringUtils.isEmpty(propertyClassId)) {
                ToastUtil.show("请先选择物业类型");
                return;
            }
            
            showLabelPicker();
            break;
        // Braces scope the local variables so the 认筹时间 case can reuse the same names.
        case R.id.tv_rengoushijian: { // 认购时间
            String recommendationTime = "";
            String note = "";
            
            // Uses only the first agency. With an empty list both strings stay "", so the picker
            // gets "" for both arguments.
            if (customer.getAgencys().size() != 0) {
                recommendationTime = customer.getAgencys().get(0).getRecommendationTime();
                note = "报备时间";
            }
            
            DatePickerUtil.showDatePicker(context, subscribeTimeText, note + recommendationTime,
                    recommendationTime);
            }
            break;
        case R.id.tv_yuqianshijian:// 预签时间
            // Also returns without super.onClick; the signing date picker is given the
            // subscription time as its second argument.
            if (StringUtils.isEmpty(subscribeTimeText.getText().toString())) {
                ToastUtil.show("请先填写认购时间");
                return;
            }
            
            DatePickerUtil.showDatePicker(context, predictSignTimeText, "认购时间",
                    subscribeTimeText.getText().toString());
            break;
        case R.id.tv_activity:            
            showDiscountPicker();
            break;
        case R.id.tv_renchoutime: { // 认筹时间
            String recommendationTime = "";
            String note = "";
            
            if (customer.getAgencys().size() != 0) {
                recommendationTime = customer.getAgencys().get(0).getRecommendationTime();
                note = "报备时间";
            }
            
            DatePickerUtil.showDatePicker(context, renchouTimeText, note + recommendationTime,
                    recommendationTime);
            }
            break;
        }
        
        // Reached for every id except the two early-return cases above.
        super.onClick(view);
    }
    
    @Override
    protected void initView(int layoutId) {
        super.initView(layoutId);
        // These steps write to the view fields, so they stay after super.initView(layoutId).
        bindDetails();
       
        initRenchouCheck();
        initInfoTitles();
    }
    
    /**
     * Shows one side's row-card rows and hides the other's. Exactly one of activityLayout and
     * tafangActivityLayout ends up visible.
     */
    void applyRowCardMode(boolean isOtherWay) {
        if (isOtherWay) { // 他方认筹
            // A non-empty row card time means an existing row card, so the stored other-side
            // values are loaded; otherwise those fields and the time are cleared.
            if (!StringUtils.isEmpty(roomSaleRecord.getRowCardEntity().getRowCardTime())) {
                otherWayCheck.setText("它方认筹");
                
                activityEdit.setText(roomSaleRecord.getRowCardEntity().getOtherWayDiscountName());
                renchouAmountEdit.setText(roomSaleRecord.getRowCardEntity().getOtherWayDiscountAmount());
                refundAmountEdit.setText(roomSaleRecord.getRowCardEntity().getBackAmount());
                renchouSourceEdit.setText(roomSaleRecord.getRowCardEntity().getRowCardSouce());
            } else {
                activityEdit.setText("");
                renchouAmountEdit.setText("");
                refundAmountEdit.setText("");
                renchouSourceEdit.setText("");
                renchouTimeText.setText("");
            }
            
            // Other-side layout: amount, refund and source rows shown; contract no, receivable and
            // own-side activity rows hidden.
            renchouAmountLayout.setVisibility(View.VISIBLE);
            refundAmountLayout.setVisibility(View.VISIBLE);
            renchouSourceLayout.setVisibility(View.VISIBLE);
            renchouNoLayout.setVisibility(View.GONE);
            receivableLayout.setVisibility(View.GONE);
            activityLayout.setVisibility(View.GONE);
            tafangActivityLayout.setVisibility(View.VISIBLE);
        } else { // 己方认筹
            // For an own-side card this loads getContractNo into renchouNoEdit, replacing the
            // service contract id that bindDetails wrote there.
            if (!StringUtils.isEmpty(roomSaleRecord.getRowCardEntity().getRowCardTime())) {
                otherWayCheck.setText("己方认筹");
                
                // An existing own-side row card keeps its activity: the picker is locked and
                // greyed, and estateDiscountInfoId is taken from the record so submit sends it
                // unchanged.
                activityText.setEnabled(false);
                activityText.setClickable(false);
                activityText.setTextColor(colorGray);
                activityText.setText(roomSaleRecord.getRowCardEntity().getEstateDiscountInfoName());
                receivableText.setText(roomSaleRecord.getRowCardEntity().getDiscountAmount());
                estateDiscountInfoId = roomSaleRecord.getRowCardEntity().getEstateDiscountInfoId();
                renchouNoEdit.setText(roomSaleRecord.getRowCardEntity().getContractNo());
            } else {
                // No existing row card: own-side fields, estateDiscountInfoId and the time are
                // reset.
                activityText.setText("");
                receivableText.setText("");
                estateDiscountInfoId = "";
                renchouNoEdit.setText("");
                renchouTimeText.setText("");
                // Once TafangCheckListener is attached at the end of bindDetails, this notifies
                // it, but only if the box was checked.
                otherWayCheck.setChecked(false);
            }
            
            // Own-side layout is the exact mirror of the other-side one.
            renchouAmountLayout.setVisibility(View.GONE);
            refundAmountLayout.setVisibility(View.GONE);
            renchouSourceLayout.setVisibility(View.GONE);
            renchouNoLayout.setVisibility(View.VISIBLE);
            receivableLayout.setVisibility(View.VISIBLE);
            activityLayout.setVisibility(View.VISIBLE);
            tafangActivityLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Four cases, combining enabled or disabled with whether the record already has a row card.
     * enableEditing and disableEditing run first, so the button drawable set in each branch
     * replaces the one they set.
     */
    final void setRowCardEnabled(boolean enabled) {
        if (enabled) {
            enableEditing();
            
            // Even when editing is enabled, an existing row card keeps its side fixed and is shown
            // through applyRowCardMode.
            if (!StringUtils.isEmpty(roomSaleRecord.getRowCardEntity().getRowCardTime())) { 
                // 认筹信息不为空，认筹CB为置灰，根据认筹方显示己方View，或他方View
                otherWayCheck.setEnabled(false);
                otherWayCheck.setClickable(false);
                otherWayCheck.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                
                // "1".equals is null-tolerant: any value other than "1", null included, is treated
                // as own-side.
                if ("1".equals(roomSaleRecord.getRowCardEntity().getOtherWayRowCard())) {
                    applyRowCardMode(true);
                } else {
                    applyRowCardMode(false);
                }
            } else {
                // No row card yet: the 他方 box stays usable and the own-side activity picker starts
                // empty and clickable.
                otherWayCheck.setButtonDrawable(context.getResources().getDrawable(R.drawable.cb_jiechou));
                activityText.setText(""); // 置空活动优惠
                activityText.setEnabled(true);
                activityText.setClickable(true);
                
                otherWayCheck.setEnabled(true);
                otherWayCheck.setClickable(true);
            }
            
        } else {
            // Read-only mode; the 他方 box is locked in both sub-cases.
            disableEditing();
            
            otherWayCheck.setEnabled(false);
            otherWayCheck.setClickable(false);
            // Existing row card: fields are re-filled from the record by applyRowCardMode with its
            // stored side.
            if (!StringUtils.isEmpty(roomSaleRecord.getRowCardEntity().getRowCardTime())) { // 认筹信息不为空
                otherWayCheck.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                
                if ("1".equals(roomSaleRecord.getRowCardEntity().getOtherWayRowCard())) {
                    applyRowCardMode(true);
                } else {
                    applyRowCardMode(false);
                }
            } else {
                // No row card and read-only: the own-side layout is shown with cleared fields.
                otherWayCheck.setButtonDrawable(context.getResources().getDrawable(R.drawable.cb_jiechou_gray));
                
                applyRowCardMode(false);
                activityText.setText(""); // 置空活动优惠
            }
            
        }
    }
    
    /**
     * Fills the report, customer and row-card views from the record and then sets the row-card
     * mode. It must run before the 他方 listener is attached.
     */
    private void bindDetails() {
        // These getters are chained on getAgency() and getCustomer() with no null check, so the
        // record must carry both.
        belongShopText.setText(roomSaleRecord.getAgency().getAgencyLevel());
        guideNumText.setText(roomSaleRecord.getGuideCnt());
        guideStartText.setText(roomSaleRecord.getGuideBeginTime());
        guideEndText.setText(roomSaleRecord.getGuideEndTime());
        reportTimeText.setText(roomSaleRecord.getAgency().getRecommendationTime());
        fromText.setText(roomSaleRecord.getSource());
        
        // 客户信息
        customerNameEdit.setText(roomSaleRecord.getCustomer().getCustName());
        customerPhoneEdit.setText(roomSaleRecord.getCustomer().getCustMobile());
        identificationEdit.setText(roomSaleRecord.getCustomer().getCustCardId());
        counselorEdit.setText(roomSaleRecord.getAgency().getReceiverName());
        
        // 报备信息
        estateNameText.setText(roomSaleRecord.getEstateName());
        agencyNameText.setText(roomSaleRecord.getReportor());
        telephoneText.setText(roomSaleRecord.getAgency().getAgencyMobile());
        
        // 认筹信息
        if (!isEditMode) {
            activityEdit.setText(roomSaleRecord.getRowCardEntity().getOtherWayDiscountName());
            renchouAmountEdit.setText(roomSaleRecord.getRowCardEntity().getOtherWayDiscountAmount());
            // The money filters on the amount and refund fields are installed only in this branch.
            ToastUtil.setMoneyFilter(renchouAmountEdit);
            refundAmountEdit.setText(roomSaleRecord.getRowCardEntity().getBackAmount());
            ToastUtil.setMoneyFilter(refundAmountEdit);
            receivableText.setText(roomSaleRecord.getRowCardEntity().getDiscountAmount());
            renchouNoEdit.setText(roomSaleRecord.getRowCardEntity().getServiceContractId());
            renchouTimeText.setText(roomSaleRecord.getRowCardEntity().getRowCardTime());
            renchouSourceEdit.setText(roomSaleRecord.getRowCardEntity().getRowCardSouce());
            
            // Read-only; see setRowCardEnabled for how an empty versus filled row card time is
            // shown.
            setRowCardEnabled(false);
        } else {
            // Blanking the row card time makes every later getRowCardTime() check take the "no
            // existing row card" branch. The 他方 toggle stays editable, validateInput reads the
            // side from the checkbox, and submit sends an empty rowCardId. This writes to the
            // record object passed into the constructor.
            roomSaleRecord.getRowCardEntity().setRowCardTime("");
            setRowCardEnabled(true);
        }
        // Attached last, so the checkbox changes made while binding do not reach
        // TafangCheckListener.
        otherWayCheck.setOnCheckedChangeListener(new TafangCheckListener(this));
    }

    /**
     * Greys and disables only the row-card widgets and the eight side labels; customer and room
     * fields are untouched.
     */
    private void disableEditing() {
        // Replaced right after by setRowCardEnabled with a transparent or cb_jiechou_gray
        // drawable.
        otherWayCheck.setButtonDrawable(context.getResources().getDrawable(R.drawable.jiechou_cb_gray));
        
        renchouNoEdit.setEnabled(false);
        activityText.setEnabled(false);
        activityText.setClickable(false);
        activityEdit.setEnabled(false);
        renchouTimeText.setEnabled(false);
        renchouAmountEdit.setEnabled(false);
        refundAmountEdit.setEnabled(false);
        renchouSourceEdit.setEnabled(false);
        
        receivableText.setTextColor(colorGray);
        renchouNoEdit.setTextColor(colorGray);
        activityText.setTextColor(colorGray);
        activityEdit.setTextColor(colorGray);
        renchouTimeText.setTextColor(colorGray);
        renchouAmountEdit.setTextColor(colorGray);
        renchouSourceEdit.setTextColor(colorGray);
        refundAmountEdit.setTextColor(colorGray);
        // The side labels are greyed together with the fields they label.
        sideLabel1Text.setTextColor(colorGray);
        sideLabel2Text.setTextColor(colorGray);
        sideLabel3Text.setTextColor(colorGray);
        sideLabel4Text.setTextColor(colorGray);
        sideLabel5Text.setTextColor(colorGray);
        sideLabel6Text.setTextColor(colorGray);
        sideLabel7Text.setTextColor(colorGray);
        sideLabel8Text.setTextColor(colorGray);
        receivableUnitText.setTextColor(colorGray);
        refundUnitText.setTextColor(colorGray);
        renchouUnitText.setTextColor(colorGray);
        otherWayCheck.setTextColor(colorGray);
        activityText.setHintTextColor(colorGray);
        renchouTimeText.setHintTextColor(colorGray);
    }

    /**
     * Mirror of disableEditing with colorNormal; its button drawable is likewise replaced by
     * setRowCardEnabled.
     */
    private void enableEditing() {
        otherWayCheck.setButtonDrawable(context.getResources().getDrawable(R.drawable.jiechou_cb));
        
        renchouNoEdit.setEnabled(true);
        activityText.setEnabled(true);
        activityText.setClickable(true);
        activityText.setTextColor(colorNormal);
        renchouTimeText.setEnabled(true);
        renchouAmountEdit.setEnabled(true);
        refundAmountEdit.setEnabled(true);
        renchouSourceEdit.setEnabled(true);
        activityEdit.setEnabled(true);
        
        receivableText.setTextColor(colorNormal);
        renchouNoEdit.setTextColor(colorNormal);
        activityEdit.setTextColor(colorNormal);
        renchouTimeText.setTextColor(colorNormal);
        renchouAmountEdit.setTextColor(colorNormal);
        renchouSourceEdit.setTextColor(colorNormal);
        refundAmountEdit.setTextColor(colorNormal);
        sideLabel1Text.setTextColor(colorNormal);
        sideLabel2Text.setTextColor(colorNormal);
        sideLabel3Text.setTextColor(colorNormal);
        sideLabel4Text.setTextColor(colorNormal);
        sideLabel5Text.setTextColor(colorNormal);
        sideLabel6Text.setTextColor(colorNormal);
        sideLabel7Text.setTextColor(colorNormal);
        sideLabel8Text.setTextColor(colorNormal);
        receivableUnitText.setTextColor(colorNormal);
        refundUnitText.setTextColor(colorNormal);
        renchouUnitText.setTextColor(colorNormal);
        otherWayCheck.setTextColor(colorNormal);
        activityText.setHintTextColor(colorNormal);
        renchouTimeText.setHintTextColor(colorNormal);
    }
    
    
    /**
     * Own-side activity row and other-side activity row; applyRowCardMode always leaves exactly
     * one visible.
     */
    @ViewInject(R.id.ll_activity)
    private LinearLayout activityLayout;
    @ViewInject(R.id.ll_tafang_activity)
    private LinearLayout tafangActivityLayout;
    
    /**
     * Recoloured with the other side labels in enableEditing and disableEditing.
     */
    @ViewInject(R.id.tv1)
    private TextView sideLabel1Text;
    @ViewInject(R.id.tv2)
    private TextView sideLabel2Text;
    @ViewInject(R.id.tv3)
    private TextView sideLabel3Text;
    @ViewInject(R.id.tv4)
    private TextView sideLabel4Text;

    // 客户信息
    @ViewInject(R.id.et_customername)
    private EditText customerNameEdit;
    /**
     * Required by validateInput and must pass isPartiallyMaskedPhone.
     */
    @ViewInject(R.id.et_customerphone)
    private EditText customerPhoneEdit;
    @ViewInject(R.id.et_identification)
    private EditText identificationEdit;
    @ViewInject(R.id.et_counselor)
    private EditText counselorEdit;
    // 报备信息
    @ViewInject(R.id.tv_loupan)
    private TextView estateNameText;

    /**
     * 认筹section
     */
    private void initRenchouCheck() {        
        // 控制文本输入类型
        ToastUtil.setMoneyFilter(saleAreaEdit);
        // Sale area and sale price get the money filter; validateInput parses salePriceEdit with
        // BigDecimal.
        ToastUtil.setMoneyFilter(salePriceEdit);
        
        // The 认筹 box is always shown, in both edit and read-only mode.
        renchouCheck.setVisibility(View.VISIBLE);
        renchouCheck.setOnCheckedChangeListener(new RenchouCheckListener(this));
        // The listener is attached first, so this call reaches RenchouCheckListener only if
        // the box was already checked; CompoundButton notifies only on a state change.
        renchouCheck.setChecked(false);
    }

    /**
     * 信息栏标题栏控制
     */
    private void initInfoTitles() {
        // 认筹信息
        renchouInfoTitle = (TextView) inRenchouLayout.findViewById(R.id.tv_info_title);
        renchouInfoTitle.setText("认筹信息");
        // 认购信息
        rengouInfoTitle = (TextView) inRengouLayout.findViewById(R.id.tv_info_title);
        rengouInfoTitle.setText("认购信息");
        
        // Deposit is required and parsed with BigDecimal in validateInput.
        ToastUtil.setMoneyFilter(depositEdit);
    }


    /**
     * Checks run in a fixed order; the first failure shows one toast and returns false. It also
     * sets otherWayRowCardFlag, which submit reads afterwards.
     */
    private boolean validateInput() {
        // 客户信息section验证
        if (StringUtils.isEmpty(customerNameEdit.getText().toString())) {
            ToastUtil.show("客户姓名不能为空");
            return false;
        }
        
        // Only the phone is required; the ID card below is checked only when it is non-empty.
        if (StringUtils.isEmpty(customerPhoneEdit.getText().toString())) {
            ToastUtil.show("客户手机不能为空");
            return false;
        }
        
        if (!StringUtils.isPartiallyMaskedPhone(customerPhoneEdit.getText().toString()))  {
            ToastUtil.show("客户手机号不正确");
            return false;
        }
        
        if (!StringUtils.isEmpty(identificationEdit.getText().toString()) &&
                !StringUtils.isIdCardNumber(identificationEdit.getText().toString())) {
            ToastUtil.show("客户身份证不正确");
            return false;
        }
        
        // 认筹section验证
        if (renchouCheck.isChecked()) {
            // 判断是否他方认筹
            if (!StringUtils.isEmpty(roomSaleRecord.getRowCardEntity().getRowCardTime())) {
                // An existing row card fixes the side from the record ("1" means other side),
                // whatever the checkbox shows.
                if ("1".equals(roomSaleRecord.getRowCardEntity().getOtherWayRowCard())) {
                    otherWayRowCardFlag = true;
                } else {
                    otherWayRowCardFlag = false;
                }
            } else {
                // No existing row card: the side comes from the 他方 checkbox.
                otherWayRowCardFlag = otherWayCheck.isChecked();
            }
            
            if (otherWayRowCardFlag) {
                // Amount is optional. BigDecimal compareTo ignores scale, so "0.00" is rejected as
                // zero, "1000000000" passes and "1000000000.01" fails.
                if (!StringUtils.isEmpty(renchouAmountEdit.getText().toString()) && 
                        new BigDecimal(renchouAmountEdit.getText().toString()).compareTo(new BigDecimal(0)) == 0) {
                    ToastUtil.show("认筹金额不得为0");
                    return false;
                } else if (!StringUtils.isEmpty(renchouAmountEdit.getText().toString()) &&
                        new BigDecimal(renchouAmountEdit.getText().toString()).compareTo(new BigDecimal(1000000000)) > 0) {
                    ToastUtil.show("认筹金额不得超过1,000,000,000");
                    return false;
                }
                
                // Same rule for the refund amount: empty passes, zero fails, and anything above
                // 1,000,000,000 fails.
                if (!StringUtils.isEmpty(refundAmountEdit.getText().toString()) &&
                        new BigDecimal(refundAmountEdit.getText().toString()).compareTo(new BigDecimal(0)) == 0) {
                    ToastUtil.show("回款金额不得为 0");
                    return false;
                } else if (!StringUtils.isEmpty(refundAmountEdit.getText().toString()) &&
                        new BigDecimal(refundAmountEdit.getText().toString()).compareTo(new BigDecimal(1000000000)) > 0) {
                    ToastUtil.show("回款金额不得超过1,000,000,000");
                    return false;
                }
            } else {
                // Own-side requires a chosen activity; the other side needs none.
                if (StringUtils.isEmpty(activityText.getText().toString())) {
                    ToastUtil.show("认筹活动不能为空");
                    return false;
                }
            }
            
            // The row card time is required for both sides when the box is ticked.
            if (StringUtils.isEmpty(renchouTimeText.getText().toString())) {
                ToastUtil.show("认筹时间不能为空");
                return false;
            }
            
        } 
        
        // 房源信息验证
        if (StringUtils.isEmpty(roomNoEdit.getText().toString())) {
            // Room checks run whether or not the 认筹 box is ticked.
            ToastUtil.show("房号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(depositEdit.getText().toString())) {
            ToastUtil.show("定金不能为空");
            return false;
        } else if (new BigDecimal(depositEdit.getText().toString()).compareTo(new BigDecimal(0)) == 0) {
            ToastUtil.show("定金不得为0");
            return false;
        }
        // The signing-date picker also depends on this field being set.
        if (StringUtils.isEmpty(subscribeTimeText.getText().toString())) {
            ToastUtil.show("认购时间不能为空");
            return false;
        }

        // Sale price is optional; when given it must lie in [100000, 1000000000). So 99999 fails
        // and 1000000000 itself fails.
        if (!StringUtils.isEmpty(salePriceEdit.getText().toString())) {
            if (new BigDecimal(salePriceEdit.getText().toString()).compareTo(new BigDecimal(100000)) < 0) {
                ToastUtil.show("房屋售价不得小于100,000");
                return false;
            } else if (new BigDecimal(salePriceEdit.getText().toString()).compareTo(new BigDecimal(1000000000)) >= 0) {
                ToastUtil.show("房屋售价不得大于1,000,000,000");
                return false;
            } else if (new BigDecimal(depositEdit.getText().toString()).compareTo(new BigDecimal(
                    salePriceEdit.getText().toString())) > 0) {
                // The deposit is compared only when a price is given and may equal it; deposit
                // 300000 with price 250000 fails here.
                ToastUtil.show("定金不得大于房屋售价");
                return false;
            }
        }
        
        return true;
    }
    
    @Override
    protected void submit() {
        // BaseDialog's submit runs before validation, so it runs even when validation fails.
        super.submit();

        // otherWayRowCardFlag is written only when 认筹 is ticked, and is read below only in that
        // same case, so it is always fresh when used.
        if (validateInput()) { // 校验通过
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("messagename", "confirm/addSubscribe");
            params.put("customerEstateId", roomSaleRecord.getCustomerEstateId());
            params.put("guideId", roomSaleRecord.getGuideId());
            params.put("custInfoId", roomSaleRecord.getCustomer().getCustInfoId());
            params.put("optFlowRecordId", optFlowRecordId);
            
            // In edit mode bindDetails blanked the row card, so no existing rowCardId is sent.
            if (isEditMode) {
                params.put("rowCardId", "");
            } else {
                params.put("rowCardId", roomSaleRecord.getRowCardEntity().getRowCardId());
            }
            
            params.put("custName", customerNameEdit.getText().toString());
            params.put("custMobile", customerPhoneEdit.getText().toString());
            params.put("custCardId", identificationEdit.getText().toString());
            params.put("receiverName", counselorEdit.getText().toString());
            
            // 认筹信息
            if (renchouCheck.isChecked()) { // 认筹CB被勾选
                // The ticked branch sends what is in the views, using the side that validateInput
                // settled.
                params.put("isRowCard", "1");
                // The side is the one validateInput checked: the stored one for an existing row card.
                if (otherWayRowCardFlag) { // 他方认筹
                    params.put("otherWayRowCard", "1");
                    params.put("otherWayDiscountName", activityEdit.getText().toString());
                    params.put("otherWayDiscountAmount", renchouAmountEdit.getText().toString());
                    params.put("rowCardSource", renchouSourceEdit.getText().toString());
                    params.put("backAmount", refundAmountEdit.getText().toString());
                } else { // 己方认筹
                    params.put("otherWayRowCard", "0");
                    // May be "" when the own-side fields were cleared in applyRowCardMode.
                    params.put("estateDiscountInfoId", estateDiscountInfoId);
                    params.put("discountAmount", receivableText.getText().toString());
                    params.put("contractNo", renchouNoEdit.getText().toString());
                }
            } else { // 认筹CB不被勾选
                // Unticked: the record's stored row-card values are sent unchanged, with the side
                // again taken from otherWayRowCard == "1".
                params.put("isRowCard", "0");
                if ("1".equals(roomSaleRecord.getRowCardEntity().getOtherWayRowCard())) { // 他方认筹
                    params.put("otherWayRowCard", "1");
                    params.put("otherWayDiscountName", roomSaleRecord.getRowCardEntity().getOtherWayDiscountName());
                    params.put("otherWayDiscountAmount", roomSaleRecord.getRowCardEntity().getOtherWayDiscountAmount());
                    params.put("rowCardSource", roomSaleRecord.getRowCardEntity().getRowCardSouce());
                    params.put("backAmount", roomSaleRecord.getRowCardEntity().getBackAmount());
                } else { // 己方认筹
                    params.put("otherWayRowCard", "0");
                    params.put("estateDiscountInfoId", roomSaleRecord.getRowCardEntity().getEstateDiscountInfoId());
                    params.put("discountAmount", roomSaleRecord.getRowCardEntity().getDiscountAmount());
                    params.put("contractNo", roomSaleRecord.getRowCardEntity().getContractNo());
                }
            }
            // Sent in every case, from whatever the 认筹时间 view holds.
            params.put("rowCardTime", renchouTimeText.getText().toString());
            
            // 房源信息
            params.put("estateBuilding", buildingId);
            // The ID fields are sent as they stand; any picker not used leaves its field at
            // whatever value it already has.
            params.put("estateHouseType", houseTypeId);
            params.put("stages", stageId);
            params.put("subarea", subareaId);
            params.put("roomNo", roomNoEdit.getText().toString());
            params.put("estatePropertyClassId", propertyClassId);
            // Sent alongside estatePropertyClassId; both are read from fields that this class
            // never assigns.
            params.put("sysDicCode", sysDicCode);
            params.put("unitNum", unitEdit.getText().toString());
            params.put("floorNum", floorEdit.getText().toString());
            params.put("bedroomNum", bedroomText.getText().toString());
            params.put("saleArea", saleAreaEdit.getText().toString());
            params.put("salePrice", salePriceEdit.getText().toString());
            params.put("specialDiscount", specialDiscountEdit.getText().toString());
            params.put("subscribeAmount", depositEdit.getText().toString());
            params.put("subscribeTime", subscribeTimeText.getText().toString());
            params.put("subscribeNo", subscribeNoText.getText().toString());
            params.put("predictSignTime", predictSignTimeText.getText().toString());
            
            // The response is handled by SubscribeSaveCallback, which receives this dialog.
            ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<BaseResponse>(BaseResponse.class,
                    new SubscribeSaveCallback(this), context, true, true));
        }
    }
    
    /**
     * 选择楼栋
     */
    private void showBuildingPicker() {
        // Names are copied in list order, so item i in the picker is entity i in
        // getEstateBuildingEntities. An empty list gives an empty dialog.
        String[] buildings = new String[roomSaleRecord.getEstateBuildingEntities().size()];
        for (int i = 0; i < roomSaleRecord.getEstateBuildingEntities().size(); i++) {
            buildings[i] = roomSaleRecord.getEstateBuildingEntities().get(i).getName();
        }
        
        // The listener receives the same names array the dialog shows.
        new AlertDialog.Builder(context).setTitle("请选择")
        .setItems(buildings, new EstateBuildingSelectListener(this, buildings))
        .setNegativeButton("取消", null).show();
    }
    
    /**
     * 选择活动优惠
     */
    private void showDiscountPicker() {
        // Discount names come from getDiscountList in list order; the chosen index maps back to
        // that list.
        String[] discountList = new String[roomSaleRecord.getDiscountList().size()];
        for (int i = 0; i < roomSaleRecord.getDiscountList().size(); i++) {
            discountList[i] = roomSaleRecord.getDiscountList().get(i).getName();
        }
        
        new AlertDialog.Builder(context).setTitle("请选择")
        .setItems(discountList, new SubscribeDiscountItemListener(this, discountList))
        .setNegativeButton("取消", null).show();
    }

    private void showHouseTypePicker() {
        // Same index-aligned pattern for house types.
        String[] houseTypes = new String[roomSaleRecord.getEstateHouseTypeEntities().size()];
        for (int i = 0; i < roomSaleRecord.getEstateHouseTypeEntities().size(); i++) {
            houseTypes[i] = roomSaleRecord.getEstateHouseTypeEntities().get(i).getName();
        }
        
        new AlertDialog.Builder(context).setTitle("请选择")
        .setItems(houseTypes, new HouseTypeSelectListener(this, houseTypes))
        .setNegativeButton("取消", null).show();
    }
    
    private void showTagPicker() {
        // Tag items show getDicName in getEstateTagRels order.
        String[] tags = new String[roomSaleRecord.getEstateTagRels().size()];
        for (int i = 0; i < roomSaleRecord.getEstateTagRels().size(); i++) {
            tags[i] = roomSaleRecord.getEstateTagRels().get(i).getDicName();
        }
        
        new AlertDialog.Builder(context).setTitle("请选择")
        .setItems(tags, new TagSelectListener(this, tags))
        .setNegativeButton("取消", null).show();
    }

    /**
     * 按编码查询字典数据
     */
    void queryByCode(String code) {
        // Posts confirm/findByCode for one dictionary code. DicDataCallback receives the result
        // together with this dialog.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("messagename", "confirm/findByCode");
        params.put("code", code);
        ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<DictListResult>(
                DictListResult.class, new DicDataCallback(this), context, true, false));
    }
    
    private void showLabelPicker() {
        // A missing or empty label list makes the 具体类型 click do nothing, with no toast.
        if (labelList == null || labelList.size() == 0) {
            return;
        }

        // Labels stay index-aligned with labelList for DicItemSelectListener.
        String[] labels = new String[labelList.size()];
        for (int i = 0; i < labelList.size(); i++) {
            labels[i] = labelList.get(i).getLabel();
        }
        
        new AlertDialog.Builder(context).setTitle("请选择")
                .setItems(labels, new DicItemSelectListener(this, labels))
                .setNegativeButton("取消", null).show();
    }
    
}

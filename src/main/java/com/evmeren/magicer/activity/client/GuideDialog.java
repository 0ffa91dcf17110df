/*
 * Records a guided visit or a revisit of a customer at an estate. The customer's status picks the
 * mode. Status 3 fills the agency fields from the sale record and labels the time as a revisit;
 * other statuses request the customer's agencies and let the user pick one through
 * AgencyPickerClickListener and AgencySelectListener. On submit, statuses 1, 2 and 3 each post a
 * different message built from the form values once validateForm passes. SaveGuideCallback then
 * refreshes the activity and closes the dialog. The package-visible fields are written directly by
 * those callbacks and listeners.
 */
package com.evmeren.magicer.activity.client;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.commission.RoomSaleRecord;
import com.evmeren.magicer.customer.UserInfo;
import com.evmeren.magicer.customer.UserListResult;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.response.CustomerRecord;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.BaseDialog;
import com.evmeren.magicer.util.DatePickerUtil;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;

import java.util.HashMap;
import java.util.List;

public class GuideDialog extends BaseDialog<RoomSaleRecord, CustomerRecord> implements AppConstants {

    @ViewInject(R.id.tv_timeName)
    private TextView tvTimeName;

    @ViewInject(R.id.et_zhiyeguwen)
    private EditText etAdvisor;
    @ViewInject(R.id.tv_visittime)
    private TextView tvVisitTime;

    /**
     * userList, usernames and userIds share one order: index i in each refers to the same agency.
     */
    List<UserInfo> userList;
    /**
     * This stays empty until an agency is picked. For any status other than 3, the visit-time
     * picker refuses to open while it is empty.
     */
    String guideUserId;
    private String receiverName;
    private String guideTime;

    @ViewInject(R.id.tv_belong_shop)
    TextView tvBelongShop;
    @ViewInject(R.id.tv_daikanfufanginfo)
    private TextView tvDaikanfuInfo;
    @ViewInject(R.id.tv_customerfrom)
    TextView tvCustomerFrom;
    @ViewInject(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @ViewInject(R.id.rg_evaluate)
    private RadioGroup rgEvaluate;
    /**
     * Holds the evaluation code from the radio group, "0" to "3" for A to D. It stays null until a
     * button is checked.
     */
    private String evaluation;

    @ViewInject(R.id.tv_customername)
    private TextView tvCustomerName;
    @ViewInject(R.id.tv_customerphone)
    private TextView tvCustomerPhone;
    @ViewInject(R.id.tv_loupan)
    private TextView tvLoupan;

    @ViewInject(R.id.tv_telephone)
    TextView tvTelephone;
    @ViewInject(R.id.tv_agency)
    private TextView tvAgency;
    @ViewInject(R.id.tv_agencyname)
    TextView tvAgencyName;
    @ViewInject(R.id.tv_record_time)
    TextView tvRecordTime;

    @ViewInject(R.id.ll_visit_number)
    private LinearLayout llVisitNumber;
    @ViewInject(R.id.tv_visit_number)
    private TextView tvVisitNumber;

    /**
     * These stay null until applyAgencyList runs with a non-empty list, and the picker opens
     * nothing while usernames is null.
     */
    String[] usernames = null;
    String[] userIds = null;
    private String waitConfirmId;

    /**
     * initView must run before either branch, because both branches write into the injected views.
     * waitConfirmId is read before setupAgencyPicker because the agency request sends it.
     */
    public GuideDialog(Context context, RoomSaleRecord room, String optFlowId, CustomerRecord customer, String lastOperateTime) {
        super(context, room, optFlowId, customer, lastOperateTime);
        initView(R.layout.dialog_guid);
        waitConfirmId = customer.getWaitConfirmId();
        // Status 3 is the revisit case, where the agency comes from the sale record instead of
        // from a picker.
        if (customer.getStatus() == 3) {
            showRevisitInfo();
        } else {
            setupAgencyPicker();
        }
    }

    @OnRadioGroupCheckedChange(R.id.rg_evaluate)
    public void onEvaluateChecked(android.widget.RadioGroup radioGroup, int i) {
        // The checked id is read from the group. An id outside the four cases leaves evaluation as
        // it was.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rg_a: // A
                evaluation = "0";
                break;
            case R.id.rg_b: // B
                evaluation = "1";
                break;
            case R.id.rg_c: // C
                evaluation = "2";
                break;
            case R.id.rg_d: // D
                evaluation = "3";
                break;
        }
    }

    @Override
    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_confirm, R.id.tv_visittime, R.id.tv_daikanfufanginfo})
    protected void onClick(View v) {
        // super.onClick runs first for every id; this switch adds only the visit-time picker.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_visittime:
                // Outside the revisit case, the record time comes from the picked agency, so the
                // date picker waits until guideUserId is set.
                if (customer.getStatus() == 3 || !com.evmeren.magicer.util.StringUtils.isEmpty(guideUserId)) {
                    String recordTime = tvRecordTime.getText().toString();
                    DatePickerUtil.showDatePicker(activity, tvVisitTime, "报备时间" + recordTime, recordTime);
                } else {
                    ToastUtil.show("请先选择报备人");
                }
                break;
        }
    }

    @Override
    protected void submit() {
        super.submit();
        // Form values are captured before dispatch, because validateForm and the submit methods
        // read these fields rather than the views.
        receiverName = etAdvisor.getText().toString();
        guideTime = tvVisitTime.getText().toString();
        // Each status maps to its own message: 1 confirms and guides, 2 adds a guide, 3 repeats a
        // guide. Any other status submits nothing.
        if (1 == customer.getStatus()) {
            submitConfirmAndGuide();
        } else if (2 == customer.getStatus()) {
            submitGuide();
        } else if (3 == customer.getStatus()) {
            submitRepeatGuide();
        }

    }

    @Override
    protected void initView(int layoutId) {
        // This runs after the base initView, so the customer's name, phone and estate go into the
        // layout given by layoutId.
        super.initView(layoutId);
        tvCustomerName.setText(customer.getCustomerName());
        tvCustomerPhone.setText(customer.getCustomerMobile());
        tvLoupan.setText(customer.getEstateName());
    }

    private void setupAgencyPicker() {
        // The listener is attached at once but opens nothing until applyAgencyList has filled
        // usernames.
        requestCustomerAgencys();
        tvAgencyName.setOnClickListener(new AgencyPickerClickListener(this));
    }

    private void showRevisitInfo() {
        tvAgencyName.setText(saleRecord.getReportor());
        tvTelephone.setText(saleRecord.getAgency().getAgencyMobile());
        tvBelongShop.setText(saleRecord.getAgency().getAgencyLevel());
        tvTimeName.setText("复访时间:");
        tvDaikanfuInfo.setText("复访信息");
        // Only the first agency's recommendation time is shown. With no agencies, the record time
        // keeps its laid-out text.
        if (customer.getAgencys().size() != 0) {
            tvRecordTime.setText(customer.getAgencys().get(0).getRecommendationTime());
        }
        llVisitNumber.setVisibility(View.VISIBLE);
        tvVisitNumber.setText(customer.getGuideNum());
        tvCustomerFrom.setText(saleRecord.getSource());
        // Bounds are set by hand because setCompoundDrawables draws a drawable within its own
        // bounds, and without them nothing would show.
        Drawable leftDrawable = activity.getResources().getDrawable(R.drawable.left_white_point);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        tvAgency.setCompoundDrawables(leftDrawable, null, null, null);
        // The agency name is styled as plain text in this mode: no background, no drawables, full
        // width and no margins, since no picker is attached.
        tvAgencyName.setBackgroundResource(R.color.transparent);
        tvAgencyName.setCompoundDrawables(null, null, null, null);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(0, 0, 0, 0);
        tvAgencyName.setLayoutParams(tvParams);
    }

    private void requestCustomerAgencys() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("messagename", "confirm/queryCustomerAgencys");
        params.put("waitConfirmId", waitConfirmId);
        // The reply goes to AgencyListCallback, which stores the list and calls applyAgencyList.
        ApiClient.ResultCallback<UserListResult> callback = new ApiClient.ResultCallback<UserListResult>(UserListResult.class, new AgencyListCallback(this), activity, true, false);
        ApiClient.INSTANCES.doHttpPost(params, callback);
    }


    private void submitGuide() {
        if (validateForm()) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("messagename", "confirm/addGuide");
            params.put("waitConfirmId", waitConfirmId);
            params.put("receiverName", receiverName);
            params.put("guideUserId", guideUserId);
            params.put("guideTime", guideTime);
            params.put("optFlowRecordId", optFlowRecordId);
            params.put("confirmId", customer.getConfirmId());
            // Only this message sends the evaluation. The value stays null if no button was
            // checked, which validateForm allows while the row is hidden.
            params.put("customerEvaluation", evaluation);
            postGuideRequest(params);
        }
    }

    private void submitConfirmAndGuide() {
        if (validateForm()) {
            HashMap<String, String> params = new HashMap<String, String>();
            // This message sends only the wait-confirm id, the adviser, the agency and the time;
            // it sends no flow record, confirm id or evaluation.
            params.put("messagename", "confirm/confirmAndGuide");
            params.put("waitConfirmId", waitConfirmId);
            params.put("receiverName", receiverName);
            params.put("guideUserId", guideUserId);
            params.put("guideTime", guideTime);
            postGuideRequest(params);
        }
    }

    private void submitRepeatGuide() {
        HashMap<String, String> params;
        if (validateForm()) {
            params = new HashMap<String, String>();
            // The revisit is keyed by the sale record's estate and guide id instead of
            // waitConfirmId, and it sends no agency.
            params.put("messagename", "confirm/repeatGuide");
            params.put("receiverName", receiverName);
            params.put("guideTime", guideTime);
            params.put("estateId", saleRecord.getEstateId());
            params.put("id", saleRecord.getGuideId());
            postGuideRequest(params);
        }
    }

    private void postGuideRequest(HashMap<String, String> params) {
        // All three submit paths share SaveGuideCallback, which refreshes the activity and
        // dismisses the dialog on success.
        ApiClient.ResultCallback<BaseResponse> callback = new ApiClient.ResultCallback<BaseResponse>(BaseResponse.class, new SaveGuideCallback(this), activity, true, true);
        ApiClient.INSTANCES.doHttpPost(params, callback);
    }

    final void applyAgencyList() {
        // An empty or missing list returns early, leaving the old arrays and field texts in place.
        if (userList == null || userList.size() == 0) {
            return;
        }
        usernames = new String[userList.size()];
        userIds = new String[userList.size()];
        for (int i = 0; i < usernames.length; i++) {
            usernames[i] = userList.get(i).getUsername();
            userIds[i] = userList.get(i).getId();
        }
        // Clearing the choice makes the user pick again from the new list before the visit-time
        // picker will open.
        guideUserId = "";
        tvAgencyName.setText("");
        tvTelephone.setText("");
        tvRecordTime.setText("");
        tvBelongShop.setText("");
    }

    private boolean validateForm() {
        // Checks run in order and only the first failure is shown: the evaluation when its row is
        // visible, then the time. For example, a visible row with no button checked shows the
        // evaluation message even when the time is also empty.
        if (llEvaluate.isShown() && com.evmeren.magicer.util.StringUtils.isEmpty(evaluation)) {
            ToastUtil.show("评价不能为空");
        } else if (com.evmeren.magicer.util.StringUtils.isEmpty(guideTime)) {
            if (customer.getStatus() == 3) {
                ToastUtil.show("复访时间不能为空");
            } else {
                ToastUtil.show("带看时间不能为空");

            }
        } else {
            return true;
        }
        return false;
    }


}

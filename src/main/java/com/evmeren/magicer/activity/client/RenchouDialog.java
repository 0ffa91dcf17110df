/*
 * Collects and posts a row card record for a customer in a dialog built on BaseDialog. The
 * constructor sets the layout, and initView then fills the fields from the RoomSaleRecord and
 * starts in estate discount mode. The other-way check box switches between that mode and
 * free-entry amounts through setRenchouMode. submit checks the fields for the current mode and
 * posts them as confirm/addRowCard; RenchouSaveCallback closes the dialog and refreshes its
 * context on success.
 */
package com.evmeren.magicer.activity.client;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.commission.RoomSaleRecord;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.response.CustomerRecord;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.BaseDialog;
import com.evmeren.magicer.util.DatePickerUtil;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.math.BigDecimal;
import java.util.HashMap;

public class RenchouDialog extends
		BaseDialog<RoomSaleRecord, CustomerRecord> implements AppConstants {

	public RenchouDialog(Context context, RoomSaleRecord saleRecord,
			String optFlowId, CustomerRecord customer, String lastOperateTime) {
		super(context, saleRecord, optFlowId, customer, lastOperateTime);
		// The constructor sets the layout, and the overridden initView then binds data and sets
		// the title, so every injected view must exist in dialog_renchou.
		this.initView(R.layout.dialog_renchou);
	}

	@ViewInject(R.id.tv_telephone)
	private TextView telephoneView;

	@Override
	@OnClick({ R.id.tv_dialog_cancel, R.id.tv_dialog_confirm, R.id.tv_renchoutime })
	protected void onClick(View v) {
		// Only the time view needs local handling here; every click, including cancel and confirm,
		// is then passed on to BaseDialog.onClick.
		switch (v.getId()) {
		case R.id.tv_renchoutime:
			String reportLabel;
			String reportTime;
			// The first agency's recommendation time and its label go to the date picker. A
			// customer with no agencies gets empty strings for both.
			if (customer.getAgencys().size() != 0) {
				reportLabel = "报备时间";
				reportTime = customer.getAgencys().get(0)
						.getRecommendationTime();
			} else {
				reportLabel = "";
				reportTime = "";
			}
			// The third argument joins the label and the time; the fourth passes the bare time.
			DatePickerUtil.showDatePicker(context, renchouTimeView, reportLabel + reportTime, reportTime);
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	protected void initView(int resId) {
		// bindData and initTitle run after super.initView, which sets up the layout these views
		// belong to.
		super.initView(resId);
		bindData();
		initTitle();
	}

	@ViewInject(R.id.cb_renchou)
	private CheckBox renchouCheckBox;

	@ViewInject(R.id.cb_tafangrenchou)
	private CheckBox tafangRenchouCheckBox;
	/**
	 * activityView, receivableView and selectedDiscountId are package-private because
	 * RenchouDiscountItemListener writes to them.
	 */
	@ViewInject(R.id.tv_activity)
	TextView activityView;
	@ViewInject(R.id.et_activity)
	private EditText activityEdit;
	@ViewInject(R.id.et_renchoujine)
	private EditText renchouAmountEdit;
	@ViewInject(R.id.ll_renchoujine)
	private LinearLayout renchouAmountLayout;
	@ViewInject(R.id.ll_huikuanjine)
	private LinearLayout backAmountLayout;
	@ViewInject(R.id.et_huikuanjine)
	private EditText backAmountEdit;
	@ViewInject(R.id.ll_yingshouchoujin)
	private LinearLayout receivableLayout;
	@ViewInject(R.id.tv_yingshouchoujin)
	TextView receivableView;
	@ViewInject(R.id.ll_renchou_no)
	private LinearLayout renchouNoLayout;
	@ViewInject(R.id.et_renchou_no)
	private EditText renchouNoEdit;
	@ViewInject(R.id.tv_renchoutime)
	private TextView renchouTimeView;
	@ViewInject(R.id.ll_renchoulaiyuan)
	private LinearLayout renchouSourceLayout;
	@ViewInject(R.id.et_renchoulaiyuan)
	private EditText renchouSourceEdit;
	@ViewInject(R.id.ll_activity)
	private LinearLayout activityLayout;
	@ViewInject(R.id.ll_tafang_activity)
	private LinearLayout tafangActivityLayout;

	@ViewInject(R.id.tv_belong_shop)
	private TextView belongShopView;
	@ViewInject(R.id.tv_guidenum)
	private TextView guideNumView;
	@ViewInject(R.id.tv_guide_starttime)
	private TextView guideStartTimeView;
	@ViewInject(R.id.tv_guide_endtime)
	private TextView guideEndTimeView;
	@ViewInject(R.id.tv_reporttime)
	private TextView reportTimeView;
	@ViewInject(R.id.tv_from)
	private TextView fromView;

	/**
	 * Holds the id of the picked estate discount. validateInput requires it to be non-empty in
	 * discount mode, and submit sends it as estateDiscountInfoId.
	 */
	String selectedDiscountId;
	/**
	 * Not injected: initTitle looks it up inside the included renchouLayout.
	 */
	private TextView infoTitleView;
	@ViewInject(R.id.in_renchou)
	private LinearLayout renchouLayout;
	@ViewInject(R.id.et_customername)
	private EditText customerNameEdit;
	@ViewInject(R.id.et_customerphone)
	private EditText customerPhoneEdit;
	@ViewInject(R.id.et_identification)
	private EditText identificationEdit;
	@ViewInject(R.id.et_counselor)
	private EditText counselorEdit;
	@ViewInject(R.id.tv_loupan)
	private TextView estateNameView;
	@ViewInject(R.id.tv_agencyname)
	private TextView agencyNameView;

	// Switches between the other-way row card inputs and the estate discount selection
	void setRenchouMode(boolean otherWay) {
		// True enables the free-text activity field and shows the amount, back amount and source
		// rows. False shows the contract number, the receivable amount and the discount picker
		// instead.
		this.activityEdit.setEnabled(otherWay);
		if (otherWay) {
			this.renchouAmountLayout.setVisibility(View.VISIBLE);
			this.backAmountLayout.setVisibility(View.VISIBLE);
			this.renchouSourceLayout.setVisibility(View.VISIBLE);

			this.renchouNoLayout.setVisibility(View.GONE);
			this.receivableLayout.setVisibility(View.GONE);
			activityLayout.setVisibility(View.GONE);
			tafangActivityLayout.setVisibility(View.VISIBLE);
		} else {
			this.renchouAmountLayout.setVisibility(View.GONE);
			this.backAmountLayout.setVisibility(View.GONE);
			this.renchouSourceLayout.setVisibility(View.GONE);

			this.renchouNoLayout.setVisibility(View.VISIBLE);
			this.receivableLayout.setVisibility(View.VISIBLE);
			activityLayout.setVisibility(View.VISIBLE);
			tafangActivityLayout.setVisibility(View.GONE);
			// Leaving other-way mode clears the picked discount, so any discount chosen earlier
			// must be picked again; the other-way inputs are only hidden and keep their text.
			activityView.setText("");
			receivableView.setText("");
			selectedDiscountId = "";
		}
	}

	/**
	 * Copies agency, guide, customer and estate values from roomSaleRecord into the views. It also
	 * puts money filters on both amount fields and starts in discount mode.
	 */
	protected void bindData() {
		belongShopView.setText(roomSaleRecord.getAgency().getAgencyLevel());
		guideNumView.setText(roomSaleRecord.getGuideCnt());
		guideStartTimeView.setText(roomSaleRecord.getGuideBeginTime());
		guideEndTimeView.setText(roomSaleRecord.getGuideEndTime());
		reportTimeView.setText(roomSaleRecord.getAgency().getRecommendationTime());
		fromView.setText(roomSaleRecord.getSource());
		customerNameEdit.setText(roomSaleRecord.getCustomer().getCustName());
		customerPhoneEdit.setText(roomSaleRecord.getCustomer().getCustMobile());
		identificationEdit
				.setText(roomSaleRecord.getCustomer().getCustCardId());
		counselorEdit.setText(roomSaleRecord.getAgency().getReceiverName());
		estateNameView.setText(roomSaleRecord.getEstateName());
		agencyNameView.setText(roomSaleRecord.getReportor());
		telephoneView.setText(roomSaleRecord.getAgency().getAgencyMobile());

		ToastUtil.setMoneyFilter(renchouAmountEdit);
		ToastUtil.setMoneyFilter(backAmountEdit);

		// Calling this before the check listener is attached sets the first layout directly and
		// gives selectedDiscountId an empty value before any pick.
		setRenchouMode(false);
		this.activityView.setOnClickListener(new DiscountPickListener(this));
		this.tafangRenchouCheckBox
				.setOnCheckedChangeListener(new RenchouToggleListener(this));
	}

	private void initTitle() {
		// The title view sits inside the included renchou layout, so it is found through
		// renchouLayout rather than injected.
		infoTitleView = (TextView) renchouLayout
				.findViewById(R.id.tv_info_title);
		infoTitleView.setText("认筹信息");
	}

	final void showDiscountDialog() {
		// Names are filled in discount list order so that item index equals list index, which
		// RenchouDiscountItemListener relies on; an empty list gives a dialog with only the cancel
		// button.
		String[] array = new String[this.roomSaleRecord
				.getDiscountList().size()];
		for (int i = 0; i < this.roomSaleRecord
				.getDiscountList().size(); i++) {
			array[i] = this.roomSaleRecord
					.getDiscountList().get(i).getName();
		}
		new AlertDialog.Builder(this.context).setTitle("请选择")
				.setItems(array, new RenchouDiscountItemListener(this, array))
				.setNegativeButton("取消", null).show();
	}

	private boolean validateInput() {
		// The checks run in a fixed order, and only the first failure shows a toast. The result is
		// true only when every check for the current mode passes. Name, phone and phone format are
		// always checked, and the id card only when one is entered.
		boolean flag = false;
		if (StringUtils.isEmpty(customerNameEdit.getText().toString()))
			ToastUtil.show("客户姓名不能为空");
		else if (StringUtils.isEmpty(customerPhoneEdit.getText().toString()))
			ToastUtil.show("客户手机号不能为空");
		else if (!StringUtils.isPartiallyMaskedPhone(customerPhoneEdit
				.getText().toString()))
			ToastUtil.show("客户手机号不正确");
		else if ((!StringUtils.isEmpty(identificationEdit.getText().toString()))
				&& (!StringUtils.isIdCardNumber(identificationEdit.getText()
						.toString())))
			ToastUtil.show("客户身份证不正确");
		else if (tafangRenchouCheckBox.isChecked() == true) {
			// In other-way mode both amounts are optional; an amount that is given must be
			// non-zero and at most 1,000,000,000. For example, "0.00" compares equal to zero and
			// is rejected, "1000000000.01" is rejected, and exactly 1000000000 passes.
			if ((!StringUtils.isEmpty(renchouAmountEdit.getText().toString()))
					&& (new BigDecimal(renchouAmountEdit.getText().toString())
							.compareTo(new BigDecimal(0)) == 0))
				ToastUtil.show("认筹金额不得为0");
			else if ((!StringUtils.isEmpty(renchouAmountEdit.getText()
					.toString()))
					&& (new BigDecimal(renchouAmountEdit.getText().toString())
							.compareTo(new BigDecimal(1000000000)) > 0))
				ToastUtil.show("认筹金额不得超过1,000,000,000");
			else if ((!StringUtils.isEmpty(backAmountEdit.getText().toString()))
					&& (new BigDecimal(backAmountEdit.getText().toString())
							.compareTo(new BigDecimal(0)) == 0))
				ToastUtil.show("回款金额不得为 0");
			else if ((!StringUtils.isEmpty(backAmountEdit.getText().toString()))
					&& (new BigDecimal(backAmountEdit.getText().toString())
							.compareTo(new BigDecimal(1000000000)) > 0))
				ToastUtil.show("回款金额不得超过1,000,000,000");
			else if (StringUtils.isEmpty(renchouTimeView.getText().toString()))
				ToastUtil.show("认筹时间不能为空");
			else
				flag = true;
		}
		else if (StringUtils.isEmpty(selectedDiscountId))
			ToastUtil.show("认筹活动不能为空");
		else if (StringUtils.isEmpty(renchouTimeView.getText().toString()))
			ToastUtil.show("认筹时间不能为空");
		else {
			flag = true;
		}
		return flag;
	}

	@Override
	protected void submit() {
		// super.submit runs first on every attempt; nothing is posted when validation fails.
		super.submit();
		if (validateInput()) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("messagename", "confirm/addRowCard");
			params.put("customerName", customerNameEdit.getText().toString());
			params.put("customerMobile", customerPhoneEdit.getText().toString());
			params.put("identityCard", identificationEdit.getText().toString());
			params.put("customerEstateId", roomSaleRecord.getCustomerEstateId());
			params.put("custInfoId", roomSaleRecord.getCustomer().getCustInfoId());
			params.put("optFlowRecordId", optFlowRecordId);
			params.put("guideId", roomSaleRecord.getGuideId());
			params.put("receiverName", counselorEdit.getText().toString());
			params.put("serviceContractId", roomSaleRecord.getRowCardEntity().getServiceContractId());
			// Only the current mode's fields are sent, and otherWayRowCard marks the mode as "1"
			// or "0".
			if (tafangRenchouCheckBox.isChecked() == true) {
				params.put("otherWayRowCard", "1");
				params.put("otherWayDiscountName", activityEdit.getText().toString());
				params.put("otherWayDiscountAmount", renchouAmountEdit.getText().toString());
				params.put("rowCardSource", renchouSourceEdit.getText().toString());
				params.put("backAmount", backAmountEdit.getText().toString());
			} else {
				params.put("otherWayRowCard", "0");
				params.put("estateDiscountInfoId", selectedDiscountId);
				params.put("contractNo", renchouNoEdit.getText().toString());
			}
			// The time is shared by both modes, so it is added after the branch.
			params.put("rowCardTime", renchouTimeView.getText().toString());
			ApiClient.INSTANCES.doHttpPost(params,
					new ApiClient.ResultCallback<BaseResponse>(
							BaseResponse.class, new RenchouSaveCallback(this),
							this.context, true, true));
		}
	}
}

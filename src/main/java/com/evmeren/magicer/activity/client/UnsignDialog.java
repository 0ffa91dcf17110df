/*
 * Shows one room sale record as read-only sections and collects the data needed to cancel (unsign)
 * its contract. The constructor calls initView, which turns the record's customer, agency,
 * guide-visit, row-card, subscription and sign data into "label：value" strings and gives each list
 * view its own KeyValueAdapter. The building, house type, stage and sub-area names are found by
 * matching the record's ids against its entity lists. submit validates the date, refund, penalty
 * and reason inputs, then posts a confirm/addUnSign request. UnsignCallback handles the reply: on
 * success it closes this dialog and refreshes the activity.
 */
package com.evmeren.magicer.activity.client;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.KeyValueAdapter;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.response.CustomerRecord;
import com.evmeren.magicer.commission.RoomSaleRecord;
import com.evmeren.magicer.network.ApiClient;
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

public class UnsignDialog extends BaseDialog<RoomSaleRecord, CustomerRecord> implements
    AppConstants {
  /**
   * Everything is passed to BaseDialog first; initView is then called with the unsign layout.
   * initView uses the annotated view fields right after super.initView, so they must be bound by
   * then.
   */
  public UnsignDialog(Context context, RoomSaleRecord record, String optFlowId, final CustomerRecord
      customer
      , String lastOperateTime) {
    super(context, record, optFlowId, customer, lastOperateTime);
    initView(R.layout.dialog_jieyue);
  }

  @Override
  @OnClick({
      R.id.tv_jieyueshijian, R.id.tv_dialog_cancel, R.id
          .tv_dialog_confirm
  })
  protected void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.tv_jieyueshijian:
        // Opens a date picker that writes into unsignTimeView; lastOperateTime is shown in the
        // hint text and passed in as the picker's reference date.
        DatePickerUtil.showDatePicker(activity, unsignTimeView, "上次操作时间" + lastOperateTime, lastOperateTime);
        break;
      default:
        break;
    }
  }
  @ViewInject(R.id.lv_dialog_customer)
  private ListView customerList;
  @ViewInject(R.id.lv_renchou)
  private ListView renchouList;
  @ViewInject(R.id.lv_rengou)
  private ListView rengouList;
  @ViewInject(R.id.lv_qianyue)
  private ListView qianyueList;
  @ViewInject(R.id.lv_dialog_guide)
  private ListView guideList;
  /**
   * The four section titles are not injected, because every included layout uses the same id,
   * tv_info_title; initView looks each one up inside its own layout.
   */
  private TextView renchouTitle;
  private TextView rengouTitle;
  private TextView qianyueTitle;
  private TextView jieyueTitle;
  @ViewInject(R.id.in_renchou)
  private LinearLayout renchouLayout;
  @ViewInject(R.id.in_rengou)
  private LinearLayout rengouLayout;
  @ViewInject(R.id.in_qianyue)
  private LinearLayout qianyueLayout;
  @ViewInject(R.id.tv_jiegou_time)
  private TextView jiegouTimeView;
  @ViewInject(R.id.et_jiegou_reason)
  private EditText jiegouReasonEdit;
  /**
   * Filled only by the date picker; validateInput requires it, and submit sends its text as
   * unsignTime.
   */
  @ViewInject(R.id.tv_jieyueshijian)
  private TextView unsignTimeView;
  /**
   * Required by validateInput and capped at the sign total.
   */
  @ViewInject(R.id.et_tuihuanfukuan)
  private EditText refundEdit;
  /**
   * Optional, but if filled it is also capped at the sign total.
   */
  @ViewInject(R.id.et_weiyuejine)
  private EditText penaltyEdit;
  @ViewInject(R.id.et_pizhunren)
  private EditText approverEdit;
  @ViewInject(R.id.et_jieyueyuanyin)
  private EditText unsignReasonEdit;
  @ViewInject(R.id.lv_dialog_agent)
  private ListView agentList;
  @ViewInject(R.id.in_jieyue)
  private LinearLayout jieyueLayout;

  @Override
  protected void initView(int layoutId) {
    // Runs first, because the filters and lookups below use the injected views.
    super.initView(layoutId);
    ToastUtil.setMoneyFilter(refundEdit);
    ToastUtil.setMoneyFilter(penaltyEdit);
    // findViewById is scoped to each include layout, so the shared title id resolves to a
    // different view in each section.
    renchouTitle = (TextView) renchouLayout.findViewById(R.id.tv_info_title);
    rengouTitle = (TextView) rengouLayout.findViewById(R.id.tv_info_title);
    qianyueTitle = (TextView) qianyueLayout.findViewById(R.id.tv_info_title);
    jieyueTitle = (TextView) jieyueLayout.findViewById(R.id.tv_info_title);

    renchouTitle.setText("认筹信息");
    //客户信息
    List<String> customList = new ArrayList<>();
    customList.add("客户姓名：" + record.getCustomer().getCustName());
    customList.add("客户手机：" + record.getCustomer().getCustMobile());
    customList.add("身  份  证：" + record.getCustomer().getCustCardId());
    customList.add("楼盘名称：" + record.getEstateName());
    KeyValueAdapter customAdapter = new KeyValueAdapter(context, customList);
    customerList.setAdapter(customAdapter);

    //报备信息

    List<String> dialogAgency = new ArrayList<>();
    dialogAgency.add("报  备  人：" + record.getReportor());
    dialogAgency.add("手  机  号：" + record.getAgency().getAgencyMobile());
    dialogAgency.add("所属门店：" + record.getAgency().getAgencyLevel());
    dialogAgency.add("报备时间：" + record.getAgency().getRecommendationTime());
    dialogAgency.add("客户来源：" + record.getSource());

    KeyValueAdapter agentAdapter = new KeyValueAdapter(context, dialogAgency);
    agentList.setAdapter(agentAdapter);
    //带看信息

    List<String> dialogGuide = new ArrayList<>();
    dialogGuide.add("带看次数：" + record.getGuideCnt());
    dialogGuide.add("置业顾问：" + record.getAgency().getReceiverName());
    dialogGuide.add("初次带看时间：" + record.getGuideBeginTime());
    dialogGuide.add("最后带看时间：" + record.getGuideEndTime());
    KeyValueAdapter guideAdapter = new KeyValueAdapter(context, dialogGuide);
    guideList.setAdapter(guideAdapter);

    //认筹信息
    List<String> dialogRowCard = new ArrayList<>();
    // The string "1" is put first, so a null flag does not throw; it falls to the else branch.
    // Flag "1" gives six third-party rows, including discount amount and back amount. Any other
    // value gives five own-side rows with the receivable amount and contract id.
    if ("1".equals(record.getRowCardEntity().getOtherWayRowCard())) {
      dialogRowCard.add("认筹类型：" + "它方认筹");
      dialogRowCard.add("认筹活动：" + record.getRowCardEntity().getOtherWayDiscountName());
      dialogRowCard.add("认筹金额：" + record.getRowCardEntity().getOtherWayDiscountAmount() + "元");
      dialogRowCard.add("回款金额：" + record.getRowCardEntity().getBackAmount() + "元");
      dialogRowCard.add("认筹时间：" + record.getRowCardEntity().getRowCardTime());
      dialogRowCard.add("认筹来源：" + record.getRowCardEntity().getRowCardSouce());
    } else {
      dialogRowCard.add("认筹类型：" + "己方认筹");
      dialogRowCard.add("认筹活动：" + record.getRowCardEntity().getEstateDiscountInfoName());
      dialogRowCard.add("应收筹金：" + record.getRowCardEntity().getDiscountAmount() + "元");
      dialogRowCard.add("认筹编号：" + record.getRowCardEntity().getServiceContractId());
      dialogRowCard.add("认筹时间：" + record.getRowCardEntity().getRowCardTime());
    }
    KeyValueAdapter rowCardAdapter = new KeyValueAdapter(context, dialogRowCard);
    renchouList.setAdapter(rowCardAdapter);
    //认购信息
    rengouTitle.setText("认购信息");
    List<String> dialogEstate = new ArrayList<>();
    String building = "";
    // The loop scans every entity without breaking, so if ids repeat, the last match wins. If
    // nothing matches, building stays "" and its row shows an empty value. For example, a building
    // id equal to the second entity's id takes that entity's name.
    for (int i = 0; i < record.getEstateBuildingEntities().size(); i++) {
      if (record.getEstateBuilding().equals(record.getEstateBuildingEntities(
      ).get(i).getId())) {
        building = record.getEstateBuildingEntities().get(i).getName();
      }
    }
    String houseType = "";
    // Same full-scan lookup for the house type name.
    for (int i = 0; i < record.getEstateHouseTypeEntities().size(); i++) {
      if (record.getEstateHoseId().equals(record.getEstateHouseTypeEntities().get(i).getId())) {
        houseType = record.getEstateHouseTypeEntities().get(i).getName();
      }
    }
    String stage = "";
    // Same lookup for the stage name.
    for (int i = 0; i < record.getEstateStageEntities().size(); i++) {
      if (record.getStages().equals(record.getEstateStageEntities().get(i).getId())) {
        stage = record.getEstateStageEntities().get(i).getName();
      }
    }
    String subArea = "";
    // Same lookup for the sub-area name.
    for (int i = 0; i < record.getEstateSubareaEntities().size(); i++) {
      if (record.getSubarea().equals(record.getEstateSubareaEntities().get(i).getId())) {
        subArea = record.getEstateSubareaEntities().get(i).getName();
      }
    }

    dialogEstate.add("楼        座：" + building);
    dialogEstate.add("分        期：" + stage);
    dialogEstate.add("分        区：" + subArea);
    dialogEstate.add("户        型：" + houseType);
    dialogEstate.add("居        室：" + record.getBedroomNum());
    dialogEstate.add("销售面积：" + record.getSaleArea() + "m²");
    dialogEstate.add("物业类型：" + record.getSysDicGroupName());
    dialogEstate.add("具体类型：" + record.getSysDicName());
    dialogEstate.add("房        号：" + record.getRoomNo());

    dialogEstate.add("单        元：" + record.getUnitNum());
    dialogEstate.add("楼        层：" + record.getFloorNum());
    dialogEstate.add("房屋售价：" + record.getSalePrice());
    dialogEstate.add("优惠折扣：" + record.getBizSubscribeEntity().getSpecialDiscount());

    dialogEstate.add("定        金：" + record.getBizSubscribeEntity().getSubscribeAmount() + "元");
    dialogEstate.add("认购时间：" + record.getBizSubscribeEntity().getSubscribeTime());

    dialogEstate.add("认购编号：" + record.getBizSubscribeEntity().getSubscribeNo());
    dialogEstate.add("预签时间：" + record.getBizSubscribeEntity().getPredictSignTime());
    KeyValueAdapter estateAdapter = new KeyValueAdapter(context, dialogEstate);
    rengouList.setAdapter(estateAdapter);
    //签约信息
    qianyueTitle.setText("签约信息");
    List<String> dialogSign = new ArrayList<>();
    dialogSign.add("签约总价：" + record.getBizSignEntity().getSignAmount() + "元");
    dialogSign.add("付款方式：" + record.getBizSignEntity().getPayWayName());
    dialogSign.add("首  付  款：" + record.getBizSignEntity().getAmountPaid() + "元");
    dialogSign.add("签约时间：" + record.getBizSignEntity().getSignTime());
    dialogSign.add("合同编号：" + record.getBizSignEntity().getSignContract());
    dialogSign.add("佣        金：" + record.getBizSignEntity().getCommissionMoney() + "元");
    KeyValueAdapter signAdapter = new KeyValueAdapter(context, dialogSign);
    qianyueList.setAdapter(signAdapter);
    //解约信息
    jieyueTitle.setText("解约信息");


  }

  @Override
  protected void submit() {
    // Called before validation, so it runs even when validation later fails.
    super.submit();
    if (!validateInput()) {
      // On invalid input, validateInput has already shown a toast, and no request is sent.
      return;
    }
    HashMap<String, String> params = new HashMap<>();
    // messagename selects the server action; the other keys carry the record's ids and the raw
    // input text.
    params.put("messagename", "confirm/addUnSign");
    params.put("customerEstateId", record.getCustomerEstateId());
    params.put("signId", record.getBizSignEntity().getId());
    params.put("unsignReason", unsignReasonEdit.getText().toString());
    params.put("approver", approverEdit.getText().toString());
    // The penalty may be an empty string, because validation allows a blank penalty.
    params.put("penalty", penaltyEdit.getText().toString());
    params.put("refundAmount", refundEdit.getText().toString());
    params.put("unsignTime", unsignTimeView.getText().toString());
    // ResultCallback parses the reply as BaseResponse and passes it to UnsignCallback, which
    // closes this dialog and refreshes the activity on success.
    ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<>(BaseResponse.class,
        new UnsignCallback(this), activity, true, true));
  }

  /**
   * 校验输入
   */
  private boolean validateInput() {
    // The checks run in order and stop at the first failure, so the user sees only one toast at a
    // time.
    if (StringUtils.isEmpty(unsignTimeView.getText().toString())) {
      ToastUtil.show("解约时间不能为空");
      return false;
    }
    String refundText = refundEdit.getText().toString();
    String penaltyText = penaltyEdit.getText().toString();
    if (StringUtils.isEmpty(refundText)) {
      ToastUtil.show("退还付款不能为空");
      return false;
    }
    // Both texts must parse as BigDecimal. compareTo ignores scale, so a refund of "100.50"
    // against a sign total of "100.5" compares equal and passes; only a strictly larger refund is
    // rejected.
    if (new BigDecimal(refundText).compareTo(new BigDecimal(record.getBizSignEntity()
        .getSignAmount())) > 0) {
      ToastUtil.show("退还付款不能大于签约总价");
      return false;
    }
    // A blank penalty skips the cap check entirely.
    if (!StringUtils.isEmpty(penaltyText)) {
      if (new BigDecimal(penaltyText).compareTo(new BigDecimal(record.getBizSignEntity()
          .getSignAmount())) > 0) {
        ToastUtil.show("违约金额不能大于签约总价");
        return false;
      }
    }

    // The reason is the last required field. The approver is never checked, so it may be sent
    // empty.
    if (StringUtils.isEmpty(unsignReasonEdit.getText().toString())) {
      ToastUtil.show("解约原因不能为空");
      return false;
    }
    return true;
  }
}

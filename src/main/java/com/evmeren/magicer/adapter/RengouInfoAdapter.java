/*
 * Shows each transaction history record as a titled block of "label：value" lines. statusCode maps
 * the record's status string to a code from 0 to 5. That code chooses the heading and the fields
 * gathered into a list of strings, and the list goes to a KeyValueAdapter on the row's nested list
 * view. An unknown status hides the heading and leaves the nested list empty.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.commission.DetailHistory;
import com.evmeren.magicer.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class RengouInfoAdapter extends BaseListAdapter<DetailHistory> implements AppConstants{

	public RengouInfoAdapter(Context context,List<DetailHistory> infos) {
		super(context, infos);
	}

	/**
	 * The match ignores case: "SUBSCRIBE" gives 1, "unSign" gives 5, and null or any other text
	 * gives -1.
	 */
	private int statusCode(String status) {
		int returnInt = -1;
		if ("rowCard".equalsIgnoreCase(status)) {
			returnInt = 0;
		} else if ("subscribe".equalsIgnoreCase(status)) {
			returnInt = 1;
		} else if ("sign".equalsIgnoreCase(status)) {
			returnInt = 2;
		} else if ("unRowCard".equalsIgnoreCase(status)) {
			returnInt = 3;
		} else if ("unsubscribe".equalsIgnoreCase(status)) {
			returnInt = 4;
		} else if ("unSign".equalsIgnoreCase(status)) {
			returnInt = 5;
		}
		return returnInt;
	}
	
	@Override
	protected View bindView(View convertView, int position) {
		final DetailHistory detailHistory = items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_info_rengou_show, null);
		}
		
		LinearLayout ll_head = ViewHolderUtil.findViewCached(convertView,R.id.ll_head);
		TextView tv_info_title = ViewHolderUtil.findViewCached(convertView,R.id.tv_info_title);
		MyListView mlv_rengou = ViewHolderUtil.findViewCached(convertView,R.id.mlv_rengou);
		TextView tv_tafangrenchou = ViewHolderUtil.findViewCached(convertView,R.id.tv_tafangrenchou);
		
		// A fresh list on every bind, so a recycled row never keeps lines from a previous record.
		List<String> infoList = new ArrayList<String>();
		// The card-type line appears only for code 0.
		if (statusCode(detailHistory.getStatus()) == 0) {
			tv_tafangrenchou.setVisibility(View.VISIBLE);
		}else {
			tv_tafangrenchou.setVisibility(View.GONE);
		}
		// The heading is shown again on each bind because the default case hides it and the view
		// may be recycled.
		ll_head.setVisibility(View.VISIBLE);
		switch (statusCode(detailHistory.getStatus())) {
		case 0:
				tv_info_title.setText("认筹信息");
				// "0" selects the own-side fields. Any other value, null included, selects the
				// other-party fields, which add the refund amount and the source.
				if(("0").equals(detailHistory.getOtherWayRowCard())){
					tv_tafangrenchou.setText("认筹类型：己方认筹");
					infoList.add("认筹活动："+detailHistory.getEstateDiscountInfoName());
					infoList.add("应收筹金："+detailHistory.getDiscountAmount());
					infoList.add("认筹编号："+detailHistory.getContractNo());
					infoList.add("认筹时间："+detailHistory.getRowCardTime());
				}else{
					tv_tafangrenchou.setText("认筹类型：它方认筹");
					infoList.add("认筹活动："+detailHistory.getOtherWayDiscountName());
					infoList.add("认筹金额："+detailHistory.getOtherWayDiscountAmount());
					infoList.add("回款金额："+detailHistory.getBackAmount());
					infoList.add("认筹时间："+detailHistory.getRowCardTime());
					infoList.add("认筹来源："+detailHistory.getRowCardSouce());
				}
			break;
		// Lists 17 fields. The spaces inside the two-character labels pad them to the width of the
		// four-character ones.
		case 1:
				tv_info_title.setText("认购信息");
				infoList.add("楼        座："+detailHistory.getEstateBuildingName());
				infoList.add("分        期："+detailHistory.getStageName());
				infoList.add("分        区："+detailHistory.getSubareaName());
				infoList.add("户        型："+detailHistory.getEstateHorseName());
				infoList.add("居        室："+detailHistory.getBedroomNum());
				infoList.add("销售面积："+detailHistory.getSaleArea());
				infoList.add("物业类型："+detailHistory.getPropertyType());
				infoList.add("具体类型："+detailHistory.getSpecificPropertyType());
				infoList.add("房        号："+detailHistory.getRoomNo());
				infoList.add("单        元："+detailHistory.getUnitNum());
				infoList.add("楼        层："+detailHistory.getFloorNum());
				infoList.add("房屋售价："+detailHistory.getSalePrice());
				infoList.add("优惠折扣："+detailHistory.getSpecialDiscount());
				infoList.add("定        金："+detailHistory.getSubscribeAmount());
				infoList.add("认购时间："+detailHistory.getSubscribeTime());
				infoList.add("认购编号："+detailHistory.getSubscribeNo());
				infoList.add("预签时间："+detailHistory.getPredictSignTime());
			break;
		case 2:
			tv_info_title.setText("签约信息");
			infoList.add("签约总价："+detailHistory.getSignAmout());
			infoList.add("付款方式："+detailHistory.getPayWayName());
			infoList.add("首  付  款："+detailHistory.getAmountPaid());
			infoList.add("签约时间："+detailHistory.getSignTime());
			infoList.add("合同编号："+detailHistory.getSignContract());
			infoList.add("佣        金："+detailHistory.getCommissionMoney());
			break;
		case 3:
			tv_info_title.setText("解筹信息");
			infoList.add("解筹时间："+detailHistory.getUnRowCardTime());
				infoList.add("解筹原因："+detailHistory.getUnRowReason());
			break;
		case 4:
				tv_info_title.setText("解购信息");
				infoList.add("解购时间："+detailHistory.getUnSubscribeTime());
				infoList.add("退还定金："+detailHistory.getRefoundAmount());
				infoList.add("解购原因："+detailHistory.getUnSubscribeReason());
			break;
		case 5:
				tv_info_title.setText("解约信息");
				infoList.add("解约时间："+detailHistory.getUnsignTime());
				infoList.add("退还付款："+detailHistory.getRefundAmount());
				infoList.add("违约付款："+detailHistory.getPenalty());
				infoList.add("批  准  人："+detailHistory.getApprover());
				infoList.add("解约原因："+detailHistory.getUnsignReason());
			break;
		// An unrecognized status, code -1, hides the heading and adds no lines.
		default:
			ll_head.setVisibility(View.GONE);
			break;
		}
		// A new KeyValueAdapter is set on each bind, replacing whatever the recycled row showed.
		mlv_rengou.setAdapter(new KeyValueAdapter(context, infoList));
		return convertView;
	}
}

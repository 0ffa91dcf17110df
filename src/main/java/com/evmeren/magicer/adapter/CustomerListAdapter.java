/*
 * Fills one row of a customer list for each CustomerRecord, reusing a recycled row when one is
 * given. bindView copies in the first agency's details and the customer fields. The record's
 * status code then decides the colours, labels, detail lines and which agency panel shows. The
 * expanded flag for each position is kept in checkedStates: MoreInfoToggleListener flips it on
 * click, and bindView reads it again whenever a row is rebound. The click listeners keep this
 * adapter and read items, context, activity and checkedStates from it when clicked, so those
 * fields are shared state. refreshData resets the flags before swapping in a new list.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.activity.client.ClientManageActivity;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.response.CustomerRecord;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.view.MyListView;

import java.util.List;

public class CustomerListAdapter extends BaseListAdapter<CustomerRecord> implements AppConstants {
	/**
	 * The hosting activity, cast from the constructor's context. OperationClickListener passes it
	 * to ClientActionHelper.
	 */
	ClientManageActivity activity;
	/**
	 * Expanded flag for each row position, keyed by list index; a key that was never put reads as
	 * false.
	 */
	SparseBooleanArray checkedStates;
	/**
	 * Gender icons, loaded and sized once in the constructor and shared by every bound row.
	 */
	private Drawable maleIcon, femaleIcon;

	public SparseBooleanArray getCheckedStates() {
		return checkedStates;
	}

	/**
	 * Replaces the whole flag map; the listeners read the adapter's field when clicked, so they
	 * see the new map.
	 */
	public void setCheckedStates(SparseBooleanArray checkedStates) {
		this.checkedStates = checkedStates;
	}

	/**
	 * The context must be a ClientManageActivity, since the cast below throws ClassCastException
	 * otherwise. Every row starts collapsed, because each index from 0 to items.size()-1 is given
	 * false.
	 */
	public CustomerListAdapter(Context context, List<CustomerRecord> items) {
		super(context, items);
		this.activity = (ClientManageActivity) context;
		checkedStates = new SparseBooleanArray(this.items.size());
		for (int i = 0; i < items.size(); i++) {
			// 指定key value 对
			getCheckedStates().put(i, false);
		}
		/* 代表性别的icon */
		maleIcon = this.context.getResources().getDrawable(R.drawable.male);
		/// 这一步必须要做,否则不会显示.
		maleIcon.setBounds(0, 0, maleIcon.getMinimumWidth(), maleIcon.getMinimumHeight());
		// setCompoundDrawables draws a drawable within its own bounds, and a freshly loaded
		// drawable has empty bounds, so each icon gets its minimum size.
		femaleIcon = this.context.getResources().getDrawable(R.drawable.female);
		/// 这一步必须要做,否则不会显示.
		femaleIcon.setBounds(0, 0, femaleIcon.getMinimumWidth(), femaleIcon.getMinimumHeight());
	}

	/**
	 * Binds the record at position into convertView or a newly inflated row. Rows are recycled, so
	 * each branch sets text and visibility itself rather than relying on layout defaults. The
	 * listeners are also created again so they carry this row's position.
	 */
	@Override
	protected View bindView(View convertView, final int position) {
		View rowView = convertView;
		final CustomerRecord customer = items.get(position);
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.adapter_customers, null);
		}
		LinearLayout ll_status_common = ViewHolderUtil.findViewCached(rowView, R.id.ll_status_common);
		LinearLayout ll_info = ViewHolderUtil.findViewCached(rowView, R.id.ll_info);
		TextView tv_status_common = ViewHolderUtil.findViewCached(rowView, R.id.tv_status_common);
		TextView tv_operation = ViewHolderUtil.findViewCached(rowView, R.id.tv_operation);
		// 客户姓名
		TextView tv_customername = ViewHolderUtil.findViewCached(rowView, R.id.tv_customername);
		// 楼盘名称
		TextView tv_housesname = ViewHolderUtil.findViewCached(rowView, R.id.tv_housesname);
		TextView tv_phonename = ViewHolderUtil.findViewCached(rowView, R.id.tv_phonename);
		LinearLayout ll_phonename = ViewHolderUtil.findViewCached(rowView, R.id.ll_phonename);
		TextView tv_timeid = ViewHolderUtil.findViewCached(rowView, R.id.tv_timeid);
		ImageView iv_search_more = ViewHolderUtil.findViewCached(rowView, R.id.iv_search_more);
		LinearLayout ll_search_more = ViewHolderUtil.findViewCached(rowView, R.id.ll_search_more);
		LinearLayout include_moreinfo = ViewHolderUtil.findViewCached(rowView, R.id.include_moreinfo);
		RelativeLayout include_agentinfo = ViewHolderUtil.findViewCached(rowView, R.id.include_agentinfo);
		MyListView lv_moreinfo = ViewHolderUtil.findViewCached(rowView, R.id.lv_moreinfo);
		TextView tv_item1 = ViewHolderUtil.findViewCached(rowView, R.id.tv_item1);
		TextView tv_item2 = ViewHolderUtil.findViewCached(rowView, R.id.tv_item2);
		TextView tv_item3 = ViewHolderUtil.findViewCached(rowView, R.id.tv_item3);
		TextView tv_item4 = ViewHolderUtil.findViewCached(rowView, R.id.tv_item4);
		TextView tv_item5 = ViewHolderUtil.findViewCached(rowView, R.id.tv_item5);
		TextView tv_item6 = ViewHolderUtil.findViewCached(rowView, R.id.tv_item6);
		TextView tv_item7 = ViewHolderUtil.findViewCached(rowView, R.id.tv_item7);
		//中介名称
		TextView tv_agentname = ViewHolderUtil.findViewCached(rowView, R.id.tv_agentname);
		//中介电话
		TextView tv_agentphonename = ViewHolderUtil.findViewCached(rowView, R.id.tv_agentphonename);
		// 报备时间
		TextView tv_reporttimename = ViewHolderUtil.findViewCached(rowView, R.id.tv_reporttimename);
		//中介电话的布局
		LinearLayout ll_agentphonename = ViewHolderUtil.findViewCached(rowView, R.id.ll_agentphonename);
		// 门店名称
		TextView tv_shopname = ViewHolderUtil.findViewCached(rowView, R.id.tv_shopname);
		// 客户来源
		TextView tv_customerfromname = ViewHolderUtil.findViewCached(rowView, R.id.tv_customerfromname);
		// Only the first agency of the record is shown. A null or empty list clears these fields.
		if(customer.getAgencys()!=null&&customer.getAgencys().size()!=0){
			tv_agentname.setText(customer.getAgencys().get(0).getAgencyName());
			tv_reporttimename.setText(customer.getAgencys().get(0).getRecommendationTime());
			tv_agentphonename.setText(customer.getAgencys().get(0).getAgencyMobile());
			tv_shopname.setText(customer.getAgencys().get(0).getLevel());
			tv_customerfromname.setText(customer.getAgencys().get(0).getSource());
		}else{
			// Clearing is needed because a recycled row would otherwise still show the previous
			// record's agency.
			tv_agentname.setText("");
			tv_reporttimename.setText("");
			tv_agentphonename.setText("");
			tv_shopname.setText("");
			tv_customerfromname.setText("");
		}
		// Estate and customer names pass through nullToEmpty; the customer mobile is set exactly
		// as returned.
		tv_housesname.setText(StringUtils.nullToEmpty(customer.getEstateName()));
		tv_customername.setText(StringUtils.nullToEmpty(customer.getCustomerName()));
		tv_phonename.setText(items.get(position).getCustomerMobile());
		// Each bind replaces the row's earlier listeners, so a recycled row never dials or acts
		// for the record it showed before.
		ll_agentphonename.setOnClickListener(new AgencyLayoutCallListener(this, position));
		tv_agentphonename.setOnClickListener(new AgencyTextCallListener(this, position));
		tv_phonename.setOnClickListener(new CustomerTextCallListener(this, position));
		ll_phonename.setOnClickListener(new CustomerLayoutCallListener(this, position));
		tv_operation.setOnClickListener(new OperationClickListener(this, position, tv_operation));
		// The branches below handle codes 1 to 12. Any other code leaves the header colour, label
		// and detail lines as the recycled row last had them.
		int status = customer.getStatus();
		// Status 10 hides the operation button but keeps its space, because INVISIBLE is used
		// rather than GONE.
		if (status == 10) {
			tv_operation.setVisibility(View.INVISIBLE);
		} else {
			tv_operation.setVisibility(View.VISIBLE);
		}
		// The time line shows for every status except 1, 2 and 10. Those three also close the
		// include block here, and the next check sets it again.
		if (status != 1 && status != 2 && status != 10) {
			tv_timeid.setVisibility(View.VISIBLE);
		} else {
			tv_timeid.setVisibility(View.GONE);
			include_moreinfo.setVisibility(View.GONE);
		}
		// Statuses 1, 2, 10 and 12 list their agencies through AgentListAdapter. All other
		// statuses use the include blocks.
		if (status == 1 || status == 2 || status == 10 || status == 12) {
			lv_moreinfo.setVisibility(View.VISIBLE);
			include_moreinfo.setVisibility(View.GONE);
			include_agentinfo.setVisibility(View.GONE);
			// A new AgentListAdapter is built on every bind, from the record's agency list and
			// status.
			lv_moreinfo.setAdapter(new AgentListAdapter(context, customer.getAgencys(), customer.getStatus()));
		} else {
			lv_moreinfo.setVisibility(View.GONE);
			include_moreinfo.setVisibility(View.VISIBLE);
			include_agentinfo.setVisibility(View.VISIBLE);
		}
		// Only status 3 gets a transparent agency-list background; every other status uses the app
		// background.
		if (status == 3) {
			lv_moreinfo.setBackgroundColor(context.getResources().getColor(R.color.transparent));
		} else {
			lv_moreinfo.setBackgroundColor(context.getResources().getColor(R.color.app_bg));
		}
		// Each status branch sets the header colour and label, then the time line and the text and
		// visibility of tv_item1 to tv_item7. For example, status 6 fills items 1 to 5 with
		// building, unit, house type, room number and payment and hides items 6 and 7. Status 8
		// shows only items 1 and 2.
		if (status == 1) {
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.weiqueke));
			tv_status_common.setText("未确客");
			tv_item1.setVisibility(View.VISIBLE);
		} else if (status == 2) {
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.weidaikan));
			tv_status_common.setText("未带看");
			tv_item1.setVisibility(View.VISIBLE);
		} else if (status == 3) {
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.yidaikan));
			tv_status_common.setText("已带看");
			// getGuideHistoryList must not be null. If it is empty, the time is left empty.
			tv_timeid.setText("上次带看时间：" + (customer.getGuideHistoryList().size() != 0 ? customer.getGuideHistoryList().get(0).getGuideTime() : ""));
			tv_item1.setVisibility(View.VISIBLE);
			tv_item1.setText("已带看次数:" + customer.getGuideNum());
			tv_item2.setVisibility(View.GONE);
			tv_item3.setVisibility(View.GONE);
			tv_item4.setVisibility(View.GONE);
			tv_item5.setVisibility(View.GONE);
			tv_item6.setVisibility(View.GONE);
			tv_item7.setVisibility(View.GONE);
		} else if (status == 4) {
			tv_status_common.setText("已认筹");
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.yirenchou));
			tv_timeid.setText("认筹时间：" + customer.getRowCardTime());
			tv_item1.setText("筹金：" + customer.getRowCardAmount());
			tv_item1.setVisibility(View.VISIBLE);
			tv_item2.setVisibility(View.GONE);
			tv_item3.setVisibility(View.GONE);
			tv_item4.setVisibility(View.GONE);
			tv_item5.setVisibility(View.GONE);
			tv_item6.setVisibility(View.GONE);
			tv_item7.setVisibility(View.GONE);
		} else if (status == 5) {
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.yirengou));
			tv_status_common.setText("已认购");
			tv_timeid.setText("认购时间：" + customer.getSubscribeTime());
			tv_item1.setText("定金：" + customer.getSubscribeAmount());
			tv_item1.setVisibility(View.VISIBLE);
			tv_item2.setVisibility(View.GONE);
			tv_item3.setVisibility(View.GONE);
			tv_item4.setVisibility(View.GONE);
			tv_item5.setVisibility(View.GONE);
			tv_item6.setVisibility(View.GONE);
			tv_item7.setVisibility(View.GONE);
		} else if (status == 6) {
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.yiqianyue));
			tv_status_common.setText("已签约");
			tv_timeid.setText("签约时间：" + customer.getSignTime());
			tv_item1.setText("楼座：" + customer.getEstateBuildingName());
			tv_item2.setText("单元：" + customer.getUnitNum());
			tv_item3.setText("户型：" + customer.getEstateHouseTypeName());
			tv_item4.setText("房号：" + customer.getRoomNo());
			tv_item5.setText("付款：" + customer.getAmountPaid());
			tv_item1.setVisibility(View.VISIBLE);
			tv_item2.setVisibility(View.VISIBLE);
			tv_item3.setVisibility(View.VISIBLE);
			tv_item4.setVisibility(View.VISIBLE);
			tv_item5.setVisibility(View.VISIBLE);
			tv_item6.setVisibility(View.GONE);
			tv_item7.setVisibility(View.GONE);
		} else if (status == 7) {
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.yijiechou));
			tv_status_common.setText("已解约");
			tv_timeid.setText("解约时间：" + customer.getUnSignTime());
			tv_item1.setText("批准人：" + customer.getApprover());
			tv_item2.setText("退还金额：" + customer.getRefundAmount());
			tv_item3.setText("违约金额：" + customer.getPenalty());
			tv_item4.setText("解约原因：" + customer.getUnSignReason());
			tv_item1.setVisibility(View.VISIBLE);
			tv_item2.setVisibility(View.VISIBLE);
			tv_item3.setVisibility(View.VISIBLE);
			tv_item4.setVisibility(View.VISIBLE);
			tv_item5.setVisibility(View.GONE);
			tv_item6.setVisibility(View.GONE);
			tv_item7.setVisibility(View.GONE);
		} else if (status == 8) {
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.yijiechou));
			tv_status_common.setText("已解购");
			tv_timeid.setText("解购时间：" + customer.getUnSubscribeTime());
			tv_item1.setText("退还定金：" + customer.getRefoundAmount());
			tv_item2.setText("解购原因：" + customer.getUnSubscribeReason());
			tv_item1.setVisibility(View.VISIBLE);
			tv_item2.setVisibility(View.VISIBLE);
			tv_item3.setVisibility(View.GONE);
			tv_item4.setVisibility(View.GONE);
			tv_item5.setVisibility(View.GONE);
			tv_item6.setVisibility(View.GONE);
			tv_item7.setVisibility(View.GONE);
		} else if (status == 9) {
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.yijiechou));
			tv_status_common.setText("已解筹");
			tv_timeid.setText("解筹时间：" + customer.getUnRowCardTime());
			tv_item1.setText("解筹原因：" + customer.getUnRowSeason());
			tv_item1.setVisibility(View.VISIBLE);
			tv_item2.setVisibility(View.GONE);
			tv_item3.setVisibility(View.GONE);
			tv_item4.setVisibility(View.GONE);
			tv_item5.setVisibility(View.GONE);
			tv_item6.setVisibility(View.GONE);
			tv_item7.setVisibility(View.GONE);
		}else if(status == 12){
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.yiwuxiao));
			tv_status_common.setText("客户报备失效");
			// The expiry time comes from the first agency's recomInvalidTime, or is left empty
			// when the agency list is empty.
			tv_timeid.setText("失效时间："+(customer.getAgencys().size()!=0?customer.getAgencys().get(0).getRecomInvalidTime():""));
			tv_item1.setVisibility(View.VISIBLE);
		}else if (status == 10) {
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.yiwuxiao));
			tv_status_common.setText("已无效");
			tv_item1.setVisibility(View.VISIBLE);
		}else if(status==11){
			// Status 11 hides all seven detail lines. Its expiry time comes from the first
			// agency's expiresDate, or is left empty.
			ll_status_common.setBackgroundColor(context.getResources().getColor(R.color.yiwuxiao));
			tv_status_common.setText("成交保护失效");
			tv_timeid.setText("失效时间："+(customer.getAgencys().size()!=0?customer.getAgencys().get(0).getExpiresDate():""));
			tv_item1.setVisibility(View.GONE);
			tv_item2.setVisibility(View.GONE);
			tv_item3.setVisibility(View.GONE);
			tv_item4.setVisibility(View.GONE);
			tv_item5.setVisibility(View.GONE);
			tv_item6.setVisibility(View.GONE);
			tv_item7.setVisibility(View.GONE);
		}
		/* 设置性别 */
		if (customer.getCustomerGender() == 0) {
			// Gender 0 shows the female icon and 1 the male icon. Any other value clears the icon,
			// so a recycled row does not keep the previous one.
			tv_customername.setCompoundDrawables(null, null, femaleIcon, null);
		} else if (customer.getCustomerGender() == 1) {
			tv_customername.setCompoundDrawables(null, null, maleIcon, null);
		} else {
			tv_customername.setCompoundDrawables(null, null, null, null);
		}
		// Restores the expanded state stored for this position, so a row scrolled away and back
		// stays open or closed. For example, a status 4 row flagged true shows ll_info with
		// include_moreinfo, while a status 1 row shows lv_moreinfo instead.
		if (checkedStates.get(position)) {
			iv_search_more.setBackgroundResource(R.drawable.arrow_up_quekelist);
			ll_info.setVisibility(View.VISIBLE);
			if (status != 1 && status != 2 && status != 10 && status != 12) {
				lv_moreinfo.setVisibility(View.GONE);
				include_moreinfo.setVisibility(View.VISIBLE);
			} else {
				lv_moreinfo.setVisibility(View.VISIBLE);
				include_moreinfo.setVisibility(View.GONE);
			}
		} else {
			// A collapsed row hides both ll_info and the agency list.
			iv_search_more.setBackgroundResource(R.drawable.arrow_down_quekelist);
			ll_info.setVisibility(View.GONE);
			lv_moreinfo.setVisibility(View.GONE);
		}
		// The toggle is given this row's views directly, so it can open or close them without a
		// rebind.
		ll_search_more.setOnClickListener(new MoreInfoToggleListener(this, position, ll_info, iv_search_more, lv_moreinfo, include_moreinfo));
		return rowView;
	}

	/**
	 * Only indices 0 to mItems.size()-1 are reset to collapsed before replaceItems installs the
	 * list. A key at a higher index keeps its old value.
	 */
	public void refreshData(List<CustomerRecord> mItems) {
		for (int i = 0; i < mItems.size(); i++) {
			// 指定key value 对
			getCheckedStates().put(i, false);
		}
		replaceItems(mItems);
	}
}

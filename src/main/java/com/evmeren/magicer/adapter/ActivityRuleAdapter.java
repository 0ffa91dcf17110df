/*
 * Binds each discount entry of an estate's activity list into a row of three label/value lines:
 * name, description and end time. bindView fills each line through fillRow, which sets the left
 * title from a string resource and the right value, with "未填写" as the value when it is empty. A
 * divider under a row marks where the discount type changes between neighbouring entries, so
 * adjacent entries of one type form a visual group.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.estate.EstateDetail.DiscountBean;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

/**
 *@describe 楼盘详情-活动与优惠 tab页面的listview的item适配器
 */
public class ActivityRuleAdapter extends BaseListAdapter<DiscountBean> {

	public ActivityRuleAdapter(Context context,List<DiscountBean> items) {
		super(context, items);
	}

	@Override
	protected View bindView(View convertView, int position) {
		
		DiscountBean ruleBean = items.get(position);
		LogUtils.v("活动相关内容是**************"+ruleBean);
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_activity_rule, null);
		}

		LinearLayout layoutTypeOne = ViewHolderUtil.findViewCached(convertView, R.id.layout_activity_detail);
		LinearLayout layoutTypeTwo = ViewHolderUtil.findViewCached(convertView, R.id.layout_activity_discount);
		LinearLayout layoutTypeThree= ViewHolderUtil.findViewCached(convertView, R.id.layout_activity_end_date);
		View vLine = ViewHolderUtil.findViewCached(convertView, R.id.v_line);
		
		
		fillRow(layoutTypeTwo, R.string.activity_type_two, ruleBean.getDiscription());
		fillRow(layoutTypeThree, R.string.activity_end_date, ruleBean.getEndTime());
		
		// The divider shows only when a next entry exists and its type differs. For types
		// "0","0","1" it is visible under position 1 alone, and the last row never has one.
		if(position < items.size() - 1 && !ruleBean.getDiscountType().equals(items.get(position + 1).getDiscountType())) {
			vLine.setVisibility(View.VISIBLE);
		} else {
			vLine.setVisibility(View.GONE);
		}
		
		// Type "0" titles the name line with activity_type_one; every other type uses
		// activity_type_three.
		if("0".equals(items.get(position).getDiscountType())) {
			fillRow(layoutTypeOne, R.string.activity_type_one, ruleBean.getName());
		} else {
			fillRow(layoutTypeOne, R.string.activity_type_three, ruleBean.getName());
		}
		return convertView;
	}

	private void fillRow(LinearLayout layout, int leftTitleRes, String rightContent) {
		TextView tvLeftTitle = layout.findViewById(R.id.tv_left_title);
		tvLeftTitle.setText(getContext().getResources().getString(leftTitleRes));
		// Both branches set the right text, so a recycled row never keeps an older entry's value.
		if(!TextUtils.isEmpty(rightContent)) {
			TextView tvRightContent = layout.findViewById(R.id.tv_right_content);
			tvRightContent.setText(rightContent);
		} else {
			TextView tvRightContent = layout.findViewById(R.id.tv_right_content);
			tvRightContent.setText("未填写");
		}
		
	}
	
	
}

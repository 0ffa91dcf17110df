/*
 * Binds each agency record to a list row showing agent name, phone, report time, level, source,
 * expected visit count and mode, and a visit-time range. The constructor's mode decides whether
 * the expected-visit block can ever appear. The phone text and the phone icon each get a listener
 * that dials the agency's mobile through the adapter's context.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.response.AgencyInfo;

import java.util.List;

public class AgentListAdapter extends BaseListAdapter<AgencyInfo> {
	/**
	 * Fixed at construction; the value 3 always hides the expected-visit block in every row.
	 */
	private int mode;

	public AgentListAdapter(Context context, List<AgencyInfo> items, int mode) {
		super(context, items);
		this.mode = mode;
	}

	@Override
	protected View bindView(View view, int position) {
		// Rows are recycled, so every field below is set on each bind and nothing from a previous
		// item is left over.
		if (view == null) {
			view = inflater.inflate(R.layout.adapter_agent_listitem, null);
		}
		TextView tvAgentName = ViewHolderUtil.findViewCached(view, R.id.tv_agentname);
		TextView tvPhoneName = ViewHolderUtil.findViewCached(view, R.id.tv_phonename);
		TextView tvReportedTimeName = ViewHolderUtil.findViewCached(view, R.id.tv_reported_timename);
		TextView tvBelongsName = ViewHolderUtil.findViewCached(view, R.id.tv_belongsname);
		ImageView ivPhoneName = ViewHolderUtil.findViewCached(view, R.id.iv_phonename);
		TextView tvRefereeName = ViewHolderUtil.findViewCached(view, R.id.tv_fromname);
		LinearLayout llYuJiDaoFang = ViewHolderUtil.findViewCached(view, R.id.ll_yujidaofang);
		TextView tvVisitTimeName = ViewHolderUtil.findViewCached(view, R.id.tv_visittimename);
		TextView tvVisitNumName = ViewHolderUtil.findViewCached(view, R.id.tv_visitnumname);
		TextView tvWayName = ViewHolderUtil.findViewCached(view, R.id.tv_wayname);

		String visitTimeBegin = items.get(position).getVisitTimeBegin();
		String visitTimeEnd = items.get(position).getVisitTimeEnd();

		// Joins both ends with the separator, e.g. "09:00" and "11:00" give "09:00 到 11:00".
		String visitTimeString = visitTimeBegin + " 到 " + visitTimeEnd;

		// The joined text equals the bare separator only when both ends are empty, and then a
		// no-data placeholder is shown instead.
		if(!" 到 ".equals(visitTimeString)) {
			tvVisitTimeName.setText(visitTimeString);
		} else {
			tvVisitTimeName.setText("暂无数据");
		}

		tvRefereeName.setText(items.get(position).getSource());

		// 预计到访人数
		tvVisitNumName.setText(items.get(position).getNumPeople());

		// 预计到访方式
		tvWayName.setText(items.get(position).getTrafficMode());

		// recomVisitInfo 推荐到访的信息标志 0 没有推荐到访的信息
		if (mode == 3) {
			llYuJiDaoFang.setVisibility(View.GONE);
		} else {
			// Visibility is set in both branches because a recycled row may still carry the
			// previous item's hidden state.
			llYuJiDaoFang.setVisibility(View.VISIBLE);
			if (items.get(position).getRecomVisitInfo() == 0) {
				llYuJiDaoFang.setVisibility(View.GONE);
			}
		}

		AgencyInfo bean = items.get(position);

		tvAgentName.setText(bean.getAgencyName());
		tvPhoneName.setText(bean.getAgencyMobile());
		tvReportedTimeName.setText(bean.getRecommendationTime());
		tvBelongsName.setText(bean.getLevel());
		// Each bind attaches new listeners holding the current bean, so a recycled row dials the
		// number of the item it now shows.
		tvPhoneName.setOnClickListener(new AgentPhoneClickListener(this, bean));
		ivPhoneName.setOnClickListener(new AgentPhoneIconClickListener(this, bean));
		return view;
	}
}

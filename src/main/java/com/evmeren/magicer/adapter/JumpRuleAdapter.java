/*
 * Lists commission jump rules, one row per CommissionRuleCondition, showing the basis, the range
 * condition, the commission formula and the execution period. bindView inflates a new row on every
 * call rather than reusing convertView, then builds each text from the rule. The string fields are
 * scratch values overwritten on every bind, so each row's texts depend only on its own rule.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.commission.CommissionRuleCondition;
import com.evmeren.magicer.util.StringUtils;

import java.util.List;

public class JumpRuleAdapter extends BaseListAdapter<CommissionRuleCondition> {
	private final String saleAmountReason = "COMMISSION_TURING_REASON_SALE_AMOUNT";
	private final String saleCountReason = "COMMISSION_TURING_REASON_SALE_COUNT";
	private final String subscribeCountReason = "COMMISSION_TURING_REASON_SUBSCRIBE_COUNT";

	private String rangeText = "";
	private String unitText = "";
	private String reasonText = "无";
	private String minBoundText = "";
	private String maxBoundText = "";

	public JumpRuleAdapter(Context context, List<CommissionRuleCondition> items) {
		super(context, items);
	}

	@Override
	protected View bindView(View convertView, int position) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.adapter_jump_rules, null);
		TextView tv_reason = ViewHolderUtil.findViewCached(v,
				R.id.tv_tiaodianyiju);
		TextView tv_rule = ViewHolderUtil.findViewCached(v,
				R.id.tv_tiaodiantiaojian);
		TextView tv_percent = ViewHolderUtil.findViewCached(v,
				R.id.tv_chengjiaotaoshu);
		TextView tv_startTime = ViewHolderUtil.findViewCached(v,
				R.id.tv_starttime);
		TextView tv_endTime = ViewHolderUtil.findViewCached(v,
				R.id.tv_endtime);
		CommissionRuleCondition rule = items.get(position);
		// "1" marks an inclusive bound and "0" an exclusive one. Any other value shows no mark.
		if ("1".equals(rule.getMinContain())) {
			minBoundText = "(含)";
		} else if ("0".equals(rule.getMinContain())) {
			minBoundText = "(不含)";
		} else {
			minBoundText = "";
		}

		if ("1".equals(rule.getMaxContain())) {
			maxBoundText = "(含)";
		} else if ("0".equals(rule.getMaxContain())) {
			maxBoundText = "(不含)";
		} else {
			maxBoundText = "";
		}

		// 达到的某一个条件是按照什么依据来计算的
		if (saleAmountReason.equals(rule.getTuringReasonType())) {
			unitText = "万元";
			reasonText = "按成交额";
		} else if (saleCountReason.equals(rule.getTuringReasonType())) {
			unitText = "套";
			reasonText = "按成交套数";
		} else if (subscribeCountReason.equals(rule.getTuringReasonType())) {
			unitText = "套";
			reasonText = "按认购套数";
		} else {
			// An unknown reason type gives no unit, and the basis reads "无".
			unitText = "";
			reasonText = "无";
		}

		// Example: min 10 inclusive and max 20 exclusive, counted by units sold, gives
		// "10(含)套至20(不含)套".
		rangeText = rule.getTuringRangeMin() + minBoundText + unitText + "至"
				+ rule.getTuringRangeMax() + maxBoundText + unitText;
		// The range reads "无" only when both bounds, both marks and the unit are all empty.
		if ("至".equals(rangeText)) {
			rangeText = "无";
		}
		tv_reason.setText("跳点依据：" + reasonText);
		tv_rule.setText("跳点条件：" + rangeText);
		// Amount and ratio are joined with "+". If either is empty, every "+" is removed: an empty
		// amount with ratio "5%" gives "5%", and when both are empty the result is "", shown as
		// "无".
		String commissionCalcText = rule.getCalculateForm().getAmount() + "+"
				+ rule.getCalculateForm().getRatio();
		if (StringUtils.isEmpty(rule.getCalculateForm().getAmount())
				|| StringUtils.isEmpty(rule.getCalculateForm().getRatio())) {
			commissionCalcText = commissionCalcText.replace("+", "");
		}
		tv_percent.setText("佣金计算："
				+ (StringUtils.isEmpty(commissionCalcText) ? "无"
						: commissionCalcText));
		// Start and end times are shown as given, without formatting.
		tv_startTime.setText(rule.getExecuteStartTime());
		tv_endTime.setText(rule.getExecuteOverTime());
		return v;
	}
}

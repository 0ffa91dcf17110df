/*
 * Lists commission rules, one row each, showing the rule name, a calculation text built from the
 * rule's amount and ratio, the confirmation node, and the start and end times.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.commission.EstateCommissionRule;
import com.evmeren.magicer.util.StringUtils;

import java.util.List;

public class CommissionAdapter extends BaseListAdapter<EstateCommissionRule> {


    public CommissionAdapter(Context context, List<EstateCommissionRule> items) {
        super(context, items);
    }

    @Override
    protected View bindView(View view, int position) {
        View convertView = null;
            // A new row is inflated on every bind, whatever view was passed in.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_commission, null);
        TextView tvCondition = ViewHolderUtil.findViewCached(convertView, R.id.tv_yongjintiaojian);
        TextView tvCalculate = ViewHolderUtil.findViewCached(convertView, R.id.tv_yongjinjisuan);
        TextView tvNode = ViewHolderUtil.findViewCached(convertView, R.id.tv_querenjiedian);
        TextView tvStartTime = ViewHolderUtil.findViewCached(convertView, R.id.tv_starttime);
        TextView tvEndTime = ViewHolderUtil.findViewCached(convertView, R.id.tv_endtime);

        EstateCommissionRule calculateRule = items.get(position);
        // Joins amount and ratio with a plus, e.g. "500" and "2%" give "500+2%".
        String calculateForm = calculateRule.getCalculateForm().getAmount() + "+"
                + calculateRule.getCalculateForm().getRatio();

        // When either part is empty, every plus sign is removed, so "500" with an empty ratio
        // gives "500+" and then "500".
        if (StringUtils.isEmpty(calculateRule.getCalculateForm().getAmount())
                || StringUtils.isEmpty(calculateRule.getCalculateForm().getRatio())) {
            calculateForm = calculateForm.replace("+", "");
        }
        // With both parts empty the text is just "+", which becomes empty after the removal and
        // then shows the fallback "无".
        if (StringUtils.isEmpty(calculateForm)) {
            calculateForm = "无";
        }

        tvCondition.setText(calculateRule.getName());
        tvCalculate.setText(calculateForm);
        tvNode.setText(calculateRule.getCommissionConfirmNode());
        tvStartTime.setText(calculateRule.getExecuteStartTime());
        tvEndTime.setText(calculateRule.getExecuteOverTime());

        return convertView;
    }

}

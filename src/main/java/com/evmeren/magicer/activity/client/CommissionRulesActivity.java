/*
 * Shows the commission rules and jump rules of one estate, taken from an EstateDetail passed in
 * the intent. loadRules fills the estate and organisation labels and binds one adapter per list,
 * each with its own empty image. Its final setChecked fires the radio group's handler, which shows
 * the commission panel and hides the other, and later taps switch between the two.
 */
package com.evmeren.magicer.activity.client;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.CommissionAdapter;
import com.evmeren.magicer.adapter.JumpRuleAdapter;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.commission.EstateCommissionRule;
import com.evmeren.magicer.commission.CommissionRuleCondition;
import com.evmeren.magicer.commission.EstateDetail;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;

import java.util.List;

public class CommissionRulesActivity extends BaseActivity {
	
	@ViewInject(R.id.tv_yongjinjisuan)
	private TextView commissionCalcText;

	private List<CommissionRuleCondition> jumpRules;
	
	private EstateDetail commissionResult;
	@ViewInject(R.id.in_commission)
	private LinearLayout commissionLayout;
	@ViewInject(R.id.in_jump)
	private LinearLayout jumpLayout;
	@ViewInject(R.id.lv_commission)
	private ListView commissionListView;
	private CommissionAdapter commissionAdapter;
	@ViewInject(R.id.lv_jump_rule)
	private ListView jumpListView;
	private JumpRuleAdapter jumpAdapter;
	@ViewInject(R.id.tv_loupan)
	private TextView estateText;
	@ViewInject(R.id.tv_jigou)
	private TextView orgText;
	@ViewInject(R.id.rb_yongjin)
	private RadioButton commissionRadio;
	@ViewInject(R.id.rb_tiaodian)
	private RadioButton jumpRadio;
	@ViewInject(R.id.rb_rules)
	private RadioGroup ruleGroup;
	/**
	 * Bound through the annotation during ViewUtils.inject, so it is active before loadRules
	 * checks the first radio button.
	 */
	@OnRadioGroupCheckedChange(R.id.rb_rules)
	public void onRuleGroupChecked(RadioGroup group, int checkedId) {

		// Reads the checked id from the group rather than the checkedId argument.
		int id = group.getCheckedRadioButtonId();
		if (id == R.id.rb_yongjin) {
			commissionLayout.setVisibility(View.VISIBLE);
			jumpLayout.setVisibility(View.GONE);
			// When there are no commission rules, the panel stays shown with its empty image.
			if (commissionRules.size() == 0) {
				commissionLayout.setVisibility(View.VISIBLE);
			}
		} else if (id == R.id.rb_tiaodian) {
			commissionLayout.setVisibility(View.GONE);
			jumpLayout.setVisibility(View.VISIBLE);
			// An empty jump list keeps its panel visible too; the list's empty view shows the
			// image in its place.
			if (jumpRules.size() == 0) {
				jumpLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	@ViewInject(R.id.empty_view_jump)
	private ImageView jumpEmptyView;
	@ViewInject(R.id.empty_view_commission)
	private ImageView commissionEmptyView;
	@ViewInject(R.id.tv_querenjiedian)
	private TextView confirmText;
	@ViewInject(R.id.tv_tiaodianyiju)
	private TextView jumpBasisText;
	@ViewInject(R.id.tv_tiaodiantiaojian)
	private TextView jumpConditionText;
	@ViewInject(R.id.tv_chengjiaotaoshu)
	private TextView dealCountText;
	/**
	 * Rule lists from the EstateDetail, read by the handler to test for emptiness; loadRules must
	 * run before any tap.
	 */
	private List<EstateCommissionRule> commissionRules;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitledContent(R.layout.activity_commissionrules, "佣金规则");
		// Injection must follow the content view and precede loadRules, which writes to the
		// injected views.
		ViewUtils.inject(this);
		loadRules();
	}

	private void loadRules() {
		// The starting intent must carry an EstateDetail under this exact key.
		commissionResult = (EstateDetail) getIntent().getSerializableExtra("CommissiomRuleResult");
		
		estateText.setText("楼盘：" + commissionResult.getEstateName());
		orgText.setText("机构：" + commissionResult.getOrgName());
		commissionRules = commissionResult.getRuleData();
		jumpRules = commissionResult.getTuringData();
		
		commissionAdapter = new CommissionAdapter(appContext, commissionRules);
		commissionListView.setAdapter(commissionAdapter);
		// With no rules the list shows this image instead, inside the panel that is shown.
		commissionListView.setEmptyView(commissionEmptyView);
		
		jumpAdapter = new JumpRuleAdapter(appContext, jumpRules);
		jumpListView.setAdapter(jumpAdapter);
		jumpListView.setEmptyView(jumpEmptyView);
		
		// Checking the radio button runs onRuleGroupChecked, so the commission panel is what the
		// screen opens on.
		commissionRadio.setChecked(true);
	}

}

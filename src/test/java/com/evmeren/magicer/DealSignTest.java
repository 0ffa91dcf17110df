/*
 * Covers the 签约 dialog of the customer in row 4 (waitConfirmId 2005), whose room and subscription
 * come prefilled, and the commission rules screen that the dialog opens. openSign waits for the
 * specific type that arrives later, and calculate taps 计算 and reads the commission after the
 * backend replies. The tests walk the refusals in confirm's order, compare calculated commissions
 * with the estate's rules, switch to a hand-typed commission, and edit the backend store in the
 * middle of a test to change the next reply. Saves are checked in the stored bizSignEntity and
 * room and in the 详情 text.
 */
package com.evmeren.magicer;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.client.ClientManageActivity;
import com.evmeren.magicer.activity.client.CommissionRulesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ApiServer;

import static com.evmeren.magicer.ClientListTest.openFrom;
import static com.evmeren.magicer.ClientListTest.row;
import static com.evmeren.magicer.DealRowCardTest.confirm;
import static com.evmeren.magicer.DealRowCardTest.flowDetail;
import static com.evmeren.magicer.DealRowCardTest.open;
import static com.evmeren.magicer.DealRowCardTest.pick;
import static com.evmeren.magicer.DealRowCardTest.pickTime;
import static com.evmeren.magicer.AppHarness.replied;
import static com.evmeren.magicer.DealRowCardTest.saved;
import static com.evmeren.magicer.DealRowCardTest.text;
import static com.evmeren.magicer.DealRowCardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 签约 (SignConfirmDialog) of a subscribed customer: prefilled room, checks, manual or calculated commission; and the commission rules screen. */
@RunWith(RobolectricTestRunner.class)
public class DealSignTest {

	/**
	 * Tests both read this store and rewrite it, for example emptying the estate's rules, which
	 * changes what the dialog's next request gets back.
	 */
	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	/** Opens 签约 of 杨磊 (row 4) and waits for its specific property type. */
	private static Dialog openSign(ClientManageActivity list) {
		Dialog dialog = open(list, 4, "签约");
		// open returns as soon as 确定 exists, but the specific property type is filled by a later
		// reply; waiting for 普通住宅 keeps the first field reads from racing it.
		AppHarness.waitFor(() -> text(dialog, R.id.tv_jutileixing).equals("普通住宅"));
		return dialog;
	}

	/** Taps 计算 and waits for the reply: returns the calculated commission. */
	private static String calculate(Dialog dialog) {
		dialog.findViewById(R.id.btn_jisuan).performClick();
		// The commission text is read only after the calculation request has been answered; it
		// stays empty when no rule matched.
		replied();
		return text(dialog, R.id.tv_zidongyongjin);
	}

	private JSONObject customer() {
		return backend.store.find("customers", "waitConfirmId", 2005);
	}

	@Test
	public void signWithTheCalculatedCommission() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		Dialog dialog = openSign(list);
		assertEquals("1201", text(dialog, R.id.et_fanghao));
		// The prefilled room fields are joined with spaces so that one assert compares them all.
		assertEquals("3幢 一期 A区 A户型 3 住宅", String.join(" ", text(dialog, R.id.tv_louzuo), text(dialog, R.id.tv_fenqi),
				text(dialog, R.id.tv_fenqu), text(dialog, R.id.tv_huxing), text(dialog, R.id.tv_jushi), text(dialog, R.id.tv_wuyeleixing)));
		assertEquals("2026-12-08 10:00", text(dialog, R.id.tv_rengoushijian));
		// The row-card checkbox text names the side of the stored row card.
		assertEquals("己方认筹", text(dialog, R.id.cb_tafangrenchou));

		// Price checks in confirm's order: total required, at least 100,000, not above the room's
		// sale price; then the first payment must be nonzero and not below the deposit.
		assertEquals("签约总价不能为空", confirm(dialog));
		type(dialog, R.id.et_qianyuezongjia, "99999");
		assertEquals("签约总价不得小于100,000", confirm(dialog));
		type(dialog, R.id.et_qianyuezongjia, "1600000");
		assertEquals("签约总价不得大于房屋售价", confirm(dialog));
		type(dialog, R.id.et_qianyuezongjia, "1500000");
		type(dialog, R.id.et_shoufukuan, "0");
		assertEquals("首付款不得为0", confirm(dialog));
		type(dialog, R.id.et_shoufukuan, "1000000");
		assertEquals("首付款不能小于定金", confirm(dialog));
		type(dialog, R.id.et_shoufukuan, "1500000");
		assertEquals("签约时间不能为空", confirm(dialog));

		// 计算 needs the sign date.
		calculate(dialog);
		assertEquals("请输入签约时间！", AppHarness.toast());
		pickTime(dialog, R.id.tv_qianyueshijian, 2026, 12, 15, 10, 0);
		// In calculated mode an empty commission is refused, even with the sign time set.
		assertEquals("佣金不得为空", confirm(dialog));
		// 150万 signed lies in the jump rule's 100 to 500 万元: 2000 + 1.5%.
		assertEquals("24500.00", calculate(dialog));
		// Index 2 of the payment list is 一次性付款, saved as payWay p2.
		pick(dialog, R.id.tv_fukuanfangshi, 2);
		assertEquals("一次性付款", text(dialog, R.id.tv_fukuanfangshi));
		type(dialog, R.id.et_hetongbianhao, "HT-9");
		confirm(dialog);

		saved(dialog, list, 4, "已签约");
		assertEquals("签约时间：2026-12-15 10:00", ClientListTest.text(row(list, 4), R.id.tv_timeid));
		assertEquals("付款：1500000.00元", ClientListTest.text(row(list, 4), R.id.tv_item5));
		JSONObject sign = customer().getJSONObject("bizSignEntity");
		// ruleId r21 and turningPointId j21 name the rule and jump rule used, and commissionType 1
		// marks a calculated commission, against 0 for a typed one.
		assertEquals("r21 j21 1 p2 24500.00", String.join(" ", sign.getString("ruleId"), sign.getString("turningPointId"),
				sign.getString("commissionType"), sign.getString("payWay"), sign.getString("commissionMoney")));
		String shown = flowDetail(list, 4);
		// The detail pads the commission label with spaces, so the expected text keeps them.
		for (String line : new String[] {"签约信息", "签约总价：\n1500000", "付款方式：\n一次性付款", "签约时间：\n2026-12-15 10:00", "合同编号：\nHT-9", "佣        金：\n24500.00"}) {
			assertTrue(line + " in\n" + shown, shown.contains(line));
		}
	}

	@Test
	public void commissionFollowsTheRulesOrIsTypedByHand() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		Dialog dialog = openSign(list);
		// The first payment is left above the total: calculation still runs, and only the
		// hand-typed path later refuses it.
		type(dialog, R.id.et_qianyuezongjia, "900000");
		type(dialog, R.id.et_shoufukuan, "1500000");
		// Outside every rule's period.
		pickTime(dialog, R.id.tv_qianyueshijian, 2028, 1, 5, 10, 0);
		// With no matching rule the commission stays empty and a toast points to the rules.
		assertEquals("", calculate(dialog));
		assertEquals("请点击查看佣金规则，核实佣金规则所需要的条件！", AppHarness.toast());
		// 90万 is below the jump rule: the residential rule's 2000 + 1%; a commercial room takes the 2% rule.
		pickTime(dialog, R.id.tv_qianyueshijian, 2026, 12, 15, 10, 0);
		// Below the jump rule's 100万: 2000 + 1% of 900,000 = 11000.00.
		assertEquals("11000.00", calculate(dialog));
		// Changing the property type reloads the specific types and resets that picker to 请选择; the
		// room is later stored with group code SY.
		pick(dialog, R.id.tv_wuyeleixing, 2);
		replied();
		assertEquals("请选择", text(dialog, R.id.tv_jutileixing));
		// 2% of 900,000 = 18000.00 under the commercial rule.
		assertEquals("18000.00", calculate(dialog));
		// 请选择 clears a picker.
		pick(dialog, R.id.tv_fenqu, 0);
		// The cleared area is saved as an empty subarea, which the last assert checks.
		assertEquals("", text(dialog, R.id.tv_fenqu));
		backend.store.find("dealEstates", "estateId", "2").put("rules", new JSONArray());
		calculate(dialog);
		// The toast comes from the reply, so the test waits for it rather than reading it once.
		AppHarness.waitFor(() -> "未设置相应的佣金规则！".equals(AppHarness.toast()));

		// By hand: 计算 is off and the amount is checked.
		dialog.findViewById(R.id.rb_shoudongyongjin).performClick();
		// Hand mode disables 计算 and clears the calculated amount.
		assertFalse(dialog.findViewById(R.id.btn_jisuan).isEnabled());
		assertEquals("", text(dialog, R.id.tv_zidongyongjin));
		// Hand mode checks the first payment against the total: 1,500,000 is above 900,000.
		assertEquals("首付款不能大于签约总价", confirm(dialog));
		type(dialog, R.id.et_shoufukuan, "900000");
		assertEquals("首付款不能小于定金", confirm(dialog));
		// The deposit is set to 50,000 in both the stored subscription and the field, so 900,000
		// passes the deposit check.
		backend.store.find("customers", "waitConfirmId", 2005).getJSONObject("bizSubscribeEntity").put("subscribeAmount", "50000");
		type(dialog, R.id.et_dingjin, "50000");
		assertEquals("佣金不得为空", confirm(dialog));
		type(dialog, R.id.et_shoudongyongjin, "999");
		assertEquals("手动佣金不得小于1,000", confirm(dialog));
		type(dialog, R.id.et_shoudongyongjin, "8000");
		confirm(dialog);
		saved(dialog, list, 4, "已签约");
		JSONObject sign = customer().getJSONObject("bizSignEntity");
		// commissionType 0 marks the typed commission, and ruleId is saved empty, which leaves the
		// trailing space.
		assertEquals("0 8000 ", sign.getString("commissionType") + " " + sign.getString("commissionMoney") + " " + sign.getString("ruleId"));
		assertEquals("SY", customer().getJSONObject("room").getString("sysDicGroupCode"));
		assertEquals("", customer().getJSONObject("room").getString("subarea"));
	}

	@Test
	public void theActivityPickersClearingEntryClearsItsAmountToo() {
		// With the stored row card removed, the sign dialog's 认筹 section has to be ticked and
		// filled here.
		backend.store.find("customers", "waitConfirmId", 2005).remove("rowCardEntity");
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		Dialog dialog = openSign(list);
		dialog.findViewById(R.id.cb_renchou).performClick();
		pick(dialog, R.id.tv_activity, 2);
		assertEquals("100000.00", text(dialog, R.id.tv_yingshouchoujin));
		// Index 0 is the clearing entry; the concatenated assert proves that both the activity and
		// its amount end up empty.
		pick(dialog, R.id.tv_activity, 0);
		assertEquals("", text(dialog, R.id.tv_activity) + text(dialog, R.id.tv_yingshouchoujin));
	}

	@Test
	public void commissionRulesShowTheEstatesRulesAndJumpRulesOrTheirEmptyViews() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		Dialog dialog = openSign(list);
		// A second jump rule, of no known reason type and with no bound marks.
		backend.store.find("dealEstates", "estateId", "2").getJSONArray("jumpRules").add(new JSONObject().fluentPut("id", "j22")
				.fluentPut("estateId", "2").fluentPut("turingRangeMin", "500").fluentPut("turingRangeMax", "800")
				.fluentPut("calculateForm", new JSONObject().fluentPut("amount", "3000")));
		// Tapping tv_checkrule requests the estate's rules; the rules activity is taken only after
		// the reply is handled.
		dialog.findViewById(R.id.tv_checkrule).performClick();
		replied();
		CommissionRulesActivity rules = AppHarness.next(list, CommissionRulesActivity.class);
		String shown = AppHarness.texts(rules);
		// The header names the estate and its organization above the 佣金规则 tab.
		assertTrue(shown, shown.contains("楼盘：滨江一号\n机构：滨江一号营销中心\n") && shown.contains("佣金规则"));
		ListView commissions = rules.findViewById(R.id.lv_commission);
		assertEquals(2, commissions.getAdapter().getCount());
		// Each rule row shows the per-unit amount plus the percentage, the basis and the validity
		// period.
		assertEquals("住宅签约佣金\n2000.00元/套+成交额的1%\n签约\n2026-01-01\n至\n2027-12-31\n", ClientDetailTest.texts(commissions.getAdapter().getView(0, null, commissions)));
		assertTrue(ClientDetailTest.texts(commissions.getAdapter().getView(1, null, commissions)).startsWith("商业签约佣金\n成交额的2%\n回款\n"));
		// The commission tab shows first; tapping rb_tiaodian shows the jump list and hides the
		// commission include.
		assertEquals(View.GONE, rules.findViewById(R.id.in_jump).getVisibility());
		rules.findViewById(R.id.rb_tiaodian).performClick();
		assertEquals(View.GONE, rules.findViewById(R.id.in_commission).getVisibility());
		ListView jumps = rules.findViewById(R.id.lv_jump_rule);
		// The first jump rule shows its basis as the deal amount, inclusive and exclusive marks
		// and the 万元 unit.
		assertEquals("跳点依据：按成交额\n跳点条件：100(含)万元至500(不含)万元\n佣金计算：2000.00元/套+成交额的1.5%\n有效期：\n2026-01-01\n 至 \n2027-12-31\n",
				ClientDetailTest.texts(jumps.getAdapter().getView(0, null, jumps)));
		String second = ClientDetailTest.texts(jumps.getAdapter().getView(1, null, jumps));
		// The added rule has no reason type and no marks, so it falls back to 无 and a bare
		// 500至800.
		assertTrue(second, second.startsWith("跳点依据：无\n跳点条件：500至800\n"));
		assertEquals(View.GONE, rules.findViewById(R.id.empty_view_jump).getVisibility());

		// An estate without rules: each tab shows its empty view.
		JSONObject estate = backend.store.find("dealEstates", "estateId", "2");
		// Both lists are emptied, so the reopened screen shows empty views.
		estate.put("rules", new JSONArray());
		estate.put("jumpRules", new JSONArray());
		dialog.findViewById(R.id.tv_checkrule).performClick();
		replied();
		CommissionRulesActivity empty = AppHarness.next(list, CommissionRulesActivity.class);
		assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view_commission).getVisibility());
		// Unlike the visibility flag, isShown is false when an ancestor is hidden, so it proves
		// the view is really on screen.
		assertTrue(empty.findViewById(R.id.empty_view_commission).isShown());
		empty.findViewById(R.id.rb_tiaodian).performClick();
		assertTrue(empty.findViewById(R.id.empty_view_jump).isShown());
		assertFalse(empty.findViewById(R.id.empty_view_commission).isShown());
	}
}

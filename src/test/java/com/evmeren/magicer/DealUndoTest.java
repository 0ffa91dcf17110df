/*
 * Drives the three undo dialogs of the client list (row card, subscription and signing) against a
 * local test backend. For each dialog it checks the read-only summary shown, the order in which
 * confirm rejects missing or out-of-range fields, and what is saved afterwards. Each test opens
 * the client manager and opens the dialog on one row. It then fills fields one at a time, checking
 * the message each confirm returns, until confirm succeeds. Finally it checks the row's status
 * text, the stored customer record and the flow detail. setUp starts a fresh backend and signs in
 * before every test, so the store each test edits or reads is its own.
 */
package com.evmeren.magicer;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.client.ClientManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ApiServer;

import static com.evmeren.magicer.ClientListTest.openFrom;
import static com.evmeren.magicer.ClientListTest.row;
import static com.evmeren.magicer.ClientMenuTest.choose;
import static com.evmeren.magicer.ClientMenuTest.menu;
import static com.evmeren.magicer.DealRowCardTest.confirm;
import static com.evmeren.magicer.DealRowCardTest.flowDetail;
import static com.evmeren.magicer.DealRowCardTest.open;
import static com.evmeren.magicer.DealRowCardTest.pickTime;
import static com.evmeren.magicer.DealRowCardTest.saved;
import static com.evmeren.magicer.DealRowCardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 解筹, 解购 and 解约 (UnRowCardDialog, UnSubscribeDialog, UnsignDialog): the read-only blocks, the required fields and limits. */
@RunWith(RobolectricTestRunner.class)
public class DealUndoTest {

	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	/**
	 * Returns the stored customer whose waitConfirmId matches, read straight from the backend
	 * store; tests use it to check what a save removed and, in one case, to alter data before the
	 * list reloads.
	 */
	private JSONObject customer(int waitConfirmId) {
		return backend.store.find("customers", "waitConfirmId", waitConfirmId);
	}

	/**
	 * Each expected line only has to occur somewhere in the shown text, so order and extra text
	 * don't matter; the whole text goes into the failure message to make a miss readable.
	 */
	private static void assertShows(String shown, String... lines) {
		for (String line : lines) assertTrue(line + " in\n" + shown, shown.contains(line));
	}

	/**
	 * Flattens every text in the dialog's window into one string; the expected pairs are written
	 * as label, newline, value to match it.
	 */
	private static String shown(Dialog dialog) {
		return ClientDetailTest.texts(dialog.getWindow().getDecorView());
	}

	@Test
	public void undoRowCard() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		Dialog dialog = open(list, 3, "解筹");
		assertShows(shown(dialog), "客户姓名：\n陈静", "报  备  人：\n孙丽(带客通司机)", "认筹信息", "认筹类型：\n己方认筹",
				"应收筹金：\n20000.00元", "认筹编号：\nRC-2004", "解筹信息");
		// confirm returns the message it raises; an empty time is the first thing checked.
		assertEquals("解筹时间不能为空", confirm(dialog));
		// A time earlier than the row's last operation is refused as soon as it is picked, through
		// a toast rather than at confirm.
		pickTime(dialog, R.id.tv_jiechou_time, 2026, 12, 4, 10, 0);
		assertEquals("所选时间不能早于上次操作时间2026-12-05 10:00", AppHarness.toast());
		// A later time is accepted, so the next confirm moves on to the reason check.
		pickTime(dialog, R.id.tv_jiechou_time, 2026, 12, 9, 15, 0);
		assertEquals("解筹原因不能为空", confirm(dialog));
		type(dialog, R.id.et_jiechou_reason, "客户暂缓购房");
		confirm(dialog);

		saved(dialog, list, 3, "已解筹");
		// The row's first item line switches to the undo reason once the dialog has saved.
		assertEquals("解筹原因：客户暂缓购房", ClientListTest.text(row(list, 3), R.id.tv_item1));
		assertNull(customer(2004).get("rowCardEntity"));
		assertShows(flowDetail(list, 3), "解筹信息", "解筹时间：\n2026-12-09 15:00", "解筹原因：\n客户暂缓购房");

		// A customer without a row card has nothing to undo.
		customer(2008).remove("rowCardEntity");
		((com.evmeren.magicer.view.xlistview.XListView) list.findViewById(R.id.lv_client)).getXFootView().performClick();
		// Twelve names means the next page has arrived, so the row built after the store edit
		// above is on the list.
		AppHarness.waitFor(() -> ClientListTest.names(list).size() == 12);
		choose(menu(list, 7), "解筹");
		// A customer with no row card gets a toast from the menu instead of a dialog.
		AppHarness.waitFor(() -> "客户未认筹".equals(AppHarness.toast()));
	}

	@Test
	public void undoSubscription() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		Dialog dialog = open(list, 4, "解购");
		assertShows(shown(dialog), "认购信息", "楼        座：\n3幢", "分        期：\n一期", "分        区：\nA区", "户        型：\nA户型",
				"具体类型：\n普通住宅", "定        金：\n1500000.00元", "认购编号：\nSB-2005", "解购信息");
		assertEquals("退还定金不能为空", confirm(dialog));
		// One cent above the 1500000.00 deposit is enough to be refused, so the comparison works
		// at cent precision.
		type(dialog, R.id.et_tuihuandingjin, "1500000.01");
		assertEquals("退还定金不得大于定金", confirm(dialog));
		type(dialog, R.id.et_tuihuandingjin, "1000000");
		assertEquals("解购时间不能为空", confirm(dialog));
		pickTime(dialog, R.id.tv_jiegou_time, 2026, 12, 10, 9, 0);
		assertEquals("解购原因不能为空", confirm(dialog));
		type(dialog, R.id.et_jiegou_reason, "客户改选其他楼盘");
		confirm(dialog);

		saved(dialog, list, 4, "已解购");
		// The row formats the refund to two decimals, while the flow detail shows it as typed.
		assertEquals("退还定金：1000000.00元", ClientListTest.text(row(list, 4), R.id.tv_item1));
		assertNull(customer(2005).get("bizSubscribeEntity"));
		assertShows(flowDetail(list, 4), "解购信息", "解购时间：\n2026-12-10 09:00", "退还定金：\n1000000", "解购原因：\n客户改选其他楼盘");
	}

	@Test
	public void undoSigningSendsTheRefundAndThePenaltyEachUnderItsName() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		Dialog dialog = open(list, 5, "解约");
		assertShows(shown(dialog), "分        区：\nA区", "签约信息", "签约总价：\n1470000.00元", "付款方式：\n按揭", "合同编号：\nHT-2006", "解约信息");
		// Signing checks run in this order: time, refund present, refund against the total,
		// penalty against the total, then reason.
		assertEquals("解约时间不能为空", confirm(dialog));
		pickTime(dialog, R.id.tv_jieyueshijian, 2026, 12, 14, 10, 0);
		assertEquals("退还付款不能为空", confirm(dialog));
		// 1470000.5 is just above the 1470000.00 total and is refused.
		type(dialog, R.id.et_tuihuanfukuan, "1470000.5");
		assertEquals("退还付款不能大于签约总价", confirm(dialog));
		type(dialog, R.id.et_tuihuanfukuan, "400000");
		// The penalty is checked against the same signing total as the refund, not against what is
		// left after the refund.
		type(dialog, R.id.et_weiyuejine, "2000000");
		assertEquals("违约金额不能大于签约总价", confirm(dialog));
		type(dialog, R.id.et_weiyuejine, "50000");
		assertEquals("解约原因不能为空", confirm(dialog));
		type(dialog, R.id.et_pizhunren, "王经理");
		type(dialog, R.id.et_jieyueyuanyin, "贷款未获批");
		confirm(dialog);

		saved(dialog, list, 5, "已解约");
		assertEquals("退还金额：400000.00元", ClientListTest.text(row(list, 5), R.id.tv_item2));
		assertEquals("违约金额：50000.00元", ClientListTest.text(row(list, 5), R.id.tv_item3));
		JSONObject c = customer(2006);
		// Refund and penalty are stored as separate fields, each holding the typed value.
		assertEquals("400000 50000", c.getString("refundAmount") + " " + c.getString("penalty"));
		// containsKey shows the signing entity key is gone from the record, not merely set to
		// null.
		assertFalse(c.containsKey("bizSignEntity"));
		assertShows(flowDetail(list, 5), "解约信息", "退还付款：\n400000", "违约付款：\n50000", "批  准  人：\n王经理");
	}
}

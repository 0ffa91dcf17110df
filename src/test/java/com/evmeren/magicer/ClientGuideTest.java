/*
 * Robolectric tests for the 带看 guide dialog and the 复访 revisit dialog, both opened from a row's
 * operation menu. A guide test waits for the agencies request and its reply, then picks a
 * reporter, a time and an evaluation when one is required, and confirms. Validation toasts are
 * checked at each step. After saving, the tests check the refreshed row text and read the stored
 * customer record to check the server-side status, guide count and history.
 */
package com.evmeren.magicer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.client.ClientManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.ApiServer;

import static com.evmeren.magicer.ClientListTest.openFrom;
import static com.evmeren.magicer.ClientListTest.row;
import static com.evmeren.magicer.ClientListTest.text;
import static com.evmeren.magicer.ClientMenuTest.choose;
import static com.evmeren.magicer.ClientMenuTest.menu;
import static com.evmeren.magicer.ClientMenuTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 带看 (GuideDialog) for statuses 1 and 2 and 复访 for status 3: reporter, time, evaluation, and what the server then holds. */
@RunWith(RobolectricTestRunner.class)
public class ClientGuideTest {

	/**
	 * Fresh fake server per test. customer() reads its live store after a save.
	 */
	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	/**
	 * A Dialog is not a View, so its content root is handed to text() to search within the dialog
	 * only.
	 */
	private static View content(Dialog dialog) {
		return dialog.findViewById(android.R.id.content);
	}

	/** Picks the reporter at `index` from the 报备人 picker. */
	private static void pickReporter(Dialog guide, int index) {
		// Tapping the reporter field opens an AlertDialog list, and the index picks from it in the
		// order shown. Callers first wait for the agencies reply, so the list has entries.
		guide.findViewById(R.id.tv_agencyname).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(picker).clickOnItem(index);
	}

	private JSONObject customer(int waitConfirmId) {
		// Returns the store's own record, so reads made after a save reflect what the server holds
		// then.
		return backend.store.find("customers", "waitConfirmId", waitConfirmId);
	}

	@Test
	public void guideOfANewReportConfirmsItAndRecordsTheGuide() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		// Row 0 is a status-1 new report, whose menu offers 带看.
		choose(menu(list, 0), "带看");
		Dialog guide = ShadowDialog.getLatestDialog();
		assertEquals("张伟", text(content(guide), R.id.tv_customername));
		assertEquals("翠湖花园", text(content(guide), R.id.tv_loupan));
		AppHarness.waitFor(() -> backend.calls.contains("/api/confirm/queryCustomerAgencys"));
		// The reporter picker is filled from this agencies reply, so it is waited for before any
		// picking.
		AppHarness.replied();

		// No reporter yet: no time, and no guide without a time.
		guide.findViewById(R.id.tv_visittime).performClick();
		assertEquals("请先选择报备人", AppHarness.toast());
		guide.findViewById(R.id.tv_dialog_confirm).performClick();
		assertEquals("带看时间不能为空", AppHarness.toast());

		// A reporter from the sample platform needs no evaluation; another one does.
		pickReporter(guide, 1);
		// Reporter 1's source shows the sample platform, and for that reporter the evaluation row
		// is hidden.
		assertEquals("示例平台", text(content(guide), R.id.tv_customerfrom));
		assertEquals(View.GONE, guide.findViewById(R.id.ll_evaluate).getVisibility());
		// Switching to reporter 0 refills phone and shop and brings the evaluation row back.
		pickReporter(guide, 0);
		assertEquals("18600000010", text(content(guide), R.id.tv_telephone));
		assertEquals("我爱我家城西店", text(content(guide), R.id.tv_belong_shop));
		assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_evaluate).getVisibility());

		// A time before the report is refused.
		DealRowCardTest.pickTime(guide, R.id.tv_visittime, 2026, 11, 30, 9, 0);
		// The refusal toast quotes the report time that the picked time fell before. The next pick
		// comes after it and is shown formatted.
		assertEquals("所选时间不能早于报备时间2026-12-01 10:00", AppHarness.toast());
		DealRowCardTest.pickTime(guide, R.id.tv_visittime, 2026, 12, 3, 15, 30);
		assertEquals("2026-12-03 15:30", text(content(guide), R.id.tv_visittime));
		((EditText) guide.findViewById(R.id.et_zhiyeguwen)).setText("王顾问");
		guide.findViewById(R.id.tv_dialog_confirm).performClick();
		// With reporter 0 an evaluation is required, so the first confirm is refused until rg_b is
		// chosen.
		assertEquals("评价不能为空", AppHarness.toast());
		guide.findViewById(R.id.rg_b).performClick();
		guide.findViewById(R.id.tv_dialog_confirm).performClick();

		AppHarness.waitFor(() -> status(list, 0).equals("已带看"));
		assertEquals("保存成功", AppHarness.toast());
		assertFalse(guide.isShowing());
		assertEquals("上次带看时间：2026-12-03 15:30", text(row(list, 0), R.id.tv_timeid));
		assertEquals("已带看次数:1", text(row(list, 0), R.id.tv_item1));
		JSONObject c = customer(2001);
		// Status goes from 1 straight to 3. The confirm step is folded into the guide.
		assertEquals(3, c.getIntValue("status"));
		assertEquals("王顾问", c.getJSONArray("guideHistoryList").getJSONObject(0).getString("receiverName"));
		// The guide time is also stored on the first agency record.
		assertEquals("2026-12-03 15:30", c.getJSONArray("agencys").getJSONObject(0).getString("guideTime"));
	}

	@Test
	public void guideOfAConfirmedCustomerSendsItsEvaluation() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		// Row 1 is a status-2 customer, who is confirmed but not yet guided.
		choose(menu(list, 1), "带看");
		Dialog guide = ShadowDialog.getLatestDialog();
		AppHarness.waitFor(() -> backend.calls.contains("/api/confirm/queryCustomerAgencys"));
		AppHarness.replied();
		pickReporter(guide, 0);
		DealRowCardTest.pickTime(guide, R.id.tv_visittime, 2026, 12, 4, 10, 0);
		// Choosing rg_d is sent as evaluation "3", as the store check below shows.
		guide.findViewById(R.id.rg_d).performClick();
		guide.findViewById(R.id.tv_dialog_confirm).performClick();
		AppHarness.waitFor(() -> status(list, 1).equals("已带看"));
		// addGuide must be the second-to-last call, so exactly one request follows the save.
		assertEquals("/api/confirm/addGuide", backend.calls.get(backend.calls.size() - 2));
		assertEquals("3", customer(2002).getString("customerEvaluation"));
		assertEquals(1, customer(2002).getIntValue("guideNum"));
	}

	@Test
	public void revisitAddsAGuideToAGuidedCustomer() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		choose(menu(list, 2), "复访");
		// The revisit dialog reuses the guide dialog's views with the titles relabelled, so it is
		// found by tv_daikanfufanginfo.
		AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_daikanfufanginfo) != null);
		Dialog revisit = ShadowDialog.getLatestDialog();
		assertEquals("复访信息", text(content(revisit), R.id.tv_daikanfufanginfo));
		assertEquals("复访时间:", text(content(revisit), R.id.tv_timeName));
		// The reporter is filled in from the record, not picked, and the visit number shows the
		// one existing guide.
		assertEquals("李明(经纪人)(员工编号:A030)", text(content(revisit), R.id.tv_agencyname));
		assertEquals("1", text(content(revisit), R.id.tv_visit_number));
		revisit.findViewById(R.id.tv_dialog_confirm).performClick();
		assertEquals("复访时间不能为空", AppHarness.toast());
		DealRowCardTest.pickTime(revisit, R.id.tv_visittime, 2026, 12, 9, 16, 0);
		revisit.findViewById(R.id.tv_dialog_confirm).performClick();
		// The row's guide count goes from 1 to 2, and the row's last guide time becomes the
		// revisit time.
		AppHarness.waitFor(() -> text(row(list, 2), R.id.tv_item1).equals("已带看次数:2"));
		assertEquals("上次带看时间：2026-12-09 16:00", text(row(list, 2), R.id.tv_timeid));
		// A revisit keeps status 3 and appends a second history entry.
		assertEquals(3, customer(2003).getIntValue("status"));
		assertEquals(2, customer(2003).getJSONArray("guideHistoryList").size());
	}
}

/*
 * Drives the client list's 认筹 and 多次认筹 dialogs under Robolectric, against a backend that setUp
 * starts and signs into for each test, and holds the static helpers that the other deal tests
 * import. open and form find the dialog that a menu choice produced by counting the dialogs shown
 * before it. type, pick and pickTime fill the dialog's fields, confirm taps 确定 and returns the
 * toast, and saved waits for the list to reload with the new status. Each test walks the dialog's
 * refusals in the order the dialog reports them, then checks the list row, the stored customer
 * record and the 详情 text.
 */
package com.evmeren.magicer;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.client.ClientManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.ApiServer;

import static com.evmeren.magicer.ClientListTest.openFrom;
import static com.evmeren.magicer.ClientListTest.row;
import static com.evmeren.magicer.ClientListTest.text;
import static com.evmeren.magicer.ClientMenuTest.choose;
import static com.evmeren.magicer.ClientMenuTest.menu;
import static com.evmeren.magicer.ClientMenuTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 认筹 and 多次认筹 (RenchouDialog) from the list's menu: own-side activity, other side, the checks; and the deal tests' helpers. */
@RunWith(RobolectricTestRunner.class)
public class DealRowCardTest {

	/**
	 * After each save, the test reads the stored customer from this backend's store to see what
	 * the save wrote.
	 */
	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	/** Chooses the row's menu item and returns the dialog that opens once its record has loaded. */
	static Dialog open(ClientManageActivity list, int position, String label) {
		// Counting the dialogs before the menu tap marks where the search starts, so a dialog that
		// an earlier step left shown cannot be taken for the new form.
		int shown = ShadowDialog.getShownDialogs().size();
		choose(menu(list, position), label);
		// The form can appear only after its record loads, so the wait repeats the same search
		// that then supplies the return value.
		AppHarness.waitFor(() -> form(shown) != null);
		return form(shown);
	}

	/** The newest dialog with 确定 shown since the first `from` (a loading dialog may come after it). */
	private static Dialog form(int from) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// Scans from the newest dialog down to index from, so a loading dialog without 確定 that
		// opens after the form is skipped; the result stays null until the form exists.
		for (int i = dialogs.size() - 1; i >= from; i--) {
			if (dialogs.get(i).findViewById(R.id.tv_dialog_confirm) != null) return dialogs.get(i);
		}
		return null;
	}

	static String text(Dialog dialog, int id) {
		return ClientListTest.text(dialog.findViewById(android.R.id.content), id);
	}

	static void type(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	/** Taps the picker view and the item at that index of the list it opens. */
	static void pick(Dialog dialog, int id, int index) {
		// Takes the newest alert dialog as the picker that the tap opened, so nothing may open
		// another alert dialog in between.
		dialog.findViewById(id).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(picker).clickOnItem(index);
	}

	/** Taps the time view and picks that date and time. */
	static void pickTime(Dialog dialog, int id, int year, int month, int day, int hour, int minute) {
		dialog.findViewById(id).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so the calendar month that callers pass is shifted
		// down: 12 becomes 11.
		date.updateDate(year, month - 1, day);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idleFor(100);
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(hour, minute);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The idle after each button lets the app react to the chosen value, for example with the
		// not-before-report toast, before the caller reads it.
		AppHarness.idleFor(100);
	}

	/** Taps 确定 and returns the toast it shows at once (a refusal), or the last one. */
	static String confirm(Dialog dialog) {
		dialog.findViewById(R.id.tv_dialog_confirm).performClick();
		return AppHarness.toast();
	}

	/** Opens 详情 of the row and returns every text it shows. */
	static String flowDetail(ClientManageActivity list, int position) {
		// Remembers the newest dialog so that the wait can tell when 详情 has opened a different one
		// that holds lv_dialog.
		Dialog before = ShadowDialog.getLatestDialog();
		choose(menu(list, position), "详情");
		AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog) != null);
		// Gathers the texts of the whole decor view into one string, so callers search it for
		// label-and-value pairs such as 认筹编号：\nRC-9.
		return ClientDetailTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	/** Waits until the dialog has closed on the saved step and the list has reloaded (new rows) with the status. */
	static void saved(Dialog dialog, ClientManageActivity list, int position, String status) {
		// Captures the adapter item now; the reload is detected by a new object at that position,
		// not by changed contents.
		Object before = item(list, position);
		AppHarness.waitFor(() -> !dialog.isShowing() && item(list, position) != before && status(list, position).equals(status));
		assertEquals("保存成功", AppHarness.toast());
	}

	private static Object item(ClientManageActivity list, int position) {
		ListView view = list.findViewById(R.id.lv_client);
		// When headers exist, a ListView's adapter counts them in getItem, so the data position is
		// shifted by the header count.
		return view.getAdapter().getItem(position + view.getHeaderViewsCount());
	}

	private JSONObject customer(int waitConfirmId) {
		// Finds the stored customer by waitConfirmId; in these tests row 2 is 2003 and row 3 is
		// 2004.
		return backend.store.find("customers", "waitConfirmId", waitConfirmId);
	}

	@Test
	public void rowCardOfAGuidedCustomerTakesAnOwnSideActivity() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		Dialog dialog = open(list, 2, "认筹");
		assertEquals("刘洋", text(dialog, R.id.et_customername));
		assertEquals("李明(经纪人)(员工编号:A030)", text(dialog, R.id.tv_agencyname));
		assertEquals("链家西湖店", text(dialog, R.id.tv_belong_shop));
		assertEquals("2026-12-02 14:00", text(dialog, R.id.tv_guide_starttime));
		assertEquals("王小明", text(dialog, R.id.et_counselor));
		// The amount row stays hidden on the own side; it appears once cb_tafangrenchou is ticked,
		// as the next test shows.
		assertEquals(View.GONE, dialog.findViewById(R.id.ll_renchoujine).getVisibility());

		// confirm returns the first refusal only, so the asserts follow the dialog's checking
		// order: activity first, then time.
		assertEquals("认筹活动不能为空", confirm(dialog));
		pick(dialog, R.id.tv_activity, 0);
		assertEquals("交1万抵2万", text(dialog, R.id.tv_activity));
		// The first activity, 交1万抵2万, fills the receivable amount with 20000.00.
		assertEquals("20000.00", text(dialog, R.id.tv_yingshouchoujin));
		assertEquals("认筹时间不能为空", confirm(dialog));
		// Not before the report.
		pickTime(dialog, R.id.tv_renchoutime, 2026, 11, 30, 9, 0);
		// 2026-11-30 09:00 lies before the report time, which the toast quotes.
		assertEquals("所选时间不能早于报备时间2026-12-01 10:00", AppHarness.toast());
		pickTime(dialog, R.id.tv_renchoutime, 2026, 12, 6, 10, 30);
		type(dialog, R.id.et_renchou_no, "RC-9");
		confirm(dialog);

		saved(dialog, list, 2, "已认筹");
		assertEquals("认筹时间：2026-12-06 10:30", ClientListTest.text(row(list, 2), R.id.tv_timeid));
		assertEquals("筹金：20000.00元", ClientListTest.text(row(list, 2), R.id.tv_item1));
		// The save keeps the picked activity's id d31 and stores the typed number as contractNo.
		JSONObject rowCard = customer(2003).getJSONObject("rowCardEntity");
		assertEquals("d31", rowCard.getString("estateDiscountInfoId"));
		assertEquals("RC-9", rowCard.getString("contractNo"));
		String shown = flowDetail(list, 2);
		for (String line : new String[] {"认筹信息", "认筹类型：己方认筹", "认筹活动：\n交1万抵2万", "认筹编号：\nRC-9", "认筹时间：\n2026-12-06 10:30"}) {
			assertTrue(line + " in\n" + shown, shown.contains(line));
		}
	}

	@Test
	public void repeatRowCardChecksTheCustomerAndTakesAnOtherSideRowCard() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		// Row 3's detail later shows both an own-side and an other-side row card, so this dialog
		// adds a second one.
		Dialog dialog = open(list, 3, "多次认筹");
		type(dialog, R.id.et_customername, "");
		assertEquals("客户姓名不能为空", confirm(dialog));
		type(dialog, R.id.et_customername, "陈静");
		type(dialog, R.id.et_customerphone, "");
		assertEquals("客户手机号不能为空", confirm(dialog));
		// A ten-digit number is refused; the masked eleven-character form is accepted and stored
		// as customerMobile.
		type(dialog, R.id.et_customerphone, "1370000000");
		assertEquals("客户手机号不正确", confirm(dialog));
		type(dialog, R.id.et_customerphone, "137****0004");
		// The two ID numbers differ only in the last character, and only the X ending passes.
		type(dialog, R.id.et_identification, "110105194912310021");
		assertEquals("客户身份证不正确", confirm(dialog));
		type(dialog, R.id.et_identification, "11010519491231002X");

		// 他方: free activity, amount, back amount and source instead of the activity picker.
		pick(dialog, R.id.tv_activity, 1);
		dialog.findViewById(R.id.cb_tafangrenchou).performClick();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_renchoujine).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.ll_activity).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.ll_renchou_no).getVisibility());
		type(dialog, R.id.et_renchoujine, "0");
		assertEquals("认筹金额不得为0", confirm(dialog));
		type(dialog, R.id.et_renchoujine, "1000000000.01");
		// 1000000000.01 is just above the 1,000,000,000 limit and is refused.
		assertEquals("认筹金额不得超过1,000,000,000", confirm(dialog));
		type(dialog, R.id.et_renchoujine, "30000");
		type(dialog, R.id.et_huikuanjine, "0");
		assertEquals("回款金额不得为 0", confirm(dialog));
		type(dialog, R.id.et_huikuanjine, "2000000000");
		assertEquals("回款金额不得超过1,000,000,000", confirm(dialog));
		type(dialog, R.id.et_huikuanjine, "10000");
		// Back to own side drops the picked activity.
		dialog.findViewById(R.id.cb_tafangrenchou).performClick();
		assertEquals("", text(dialog, R.id.tv_activity));
		assertEquals("认筹活动不能为空", confirm(dialog));
		// Ticking 他方 again lifts the activity requirement, so the next refusal is the time.
		dialog.findViewById(R.id.cb_tafangrenchou).performClick();
		assertEquals("认筹时间不能为空", confirm(dialog));
		// On the other side the activity is free text in et_activity, not a picker choice.
		type(dialog, R.id.et_activity, "开盘团购");
		type(dialog, R.id.et_renchoulaiyuan, "渠道A");
		pickTime(dialog, R.id.tv_renchoutime, 2026, 12, 7, 9, 0);
		confirm(dialog);

		saved(dialog, list, 3, "已认筹");
		assertEquals("筹金：30000.00元", ClientListTest.text(row(list, 3), R.id.tv_item1));
		JSONObject c = customer(2004);
		assertEquals("11010519491231002X", c.getString("customerCardId"));
		assertEquals("137****0004", c.getString("customerMobile"));
		assertEquals("1", c.getJSONObject("rowCardEntity").getString("otherWayRowCard"));
		// The history holds two entries, matching the two row-card types that the detail lists.
		assertEquals(2, c.getJSONArray("detailhis").size());
		String shown = flowDetail(list, 3);
		for (String line : new String[] {"认筹类型：己方认筹", "认筹类型：它方认筹", "认筹金额：\n30000", "回款金额：\n10000", "认筹来源：\n渠道A"}) {
			assertTrue(line + " in\n" + shown, shown.contains(line));
		}
		// No empty field may show up in the detail as the text null.
		assertFalse(shown.contains("null"));
	}
}

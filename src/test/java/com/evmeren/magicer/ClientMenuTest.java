/*
 * Robolectric tests for the operation menu of a list row. Tapping 操作 opens a PopupWindow whose
 * gv_operation grid lists the items for the row's status. Choosing an item opens a confirmation
 * dialog, and confirming sends the request, after which the list refreshes. The tests check the
 * row's status text, the toast and the stored status code. The static helpers menu, labels, choose
 * and status are shared with the other client test classes.
 */
package com.evmeren.magicer;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmeren.magicer.activity.client.ClientManageActivity;
import com.evmeren.magicer.view.xlistview.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;

import static com.evmeren.magicer.ClientListTest.names;
import static com.evmeren.magicer.ClientListTest.openFrom;
import static com.evmeren.magicer.ClientListTest.row;
import static com.evmeren.magicer.ClientListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The operation menu of a list row and its confirm, invalid, extend and copy items. */
@RunWith(RobolectricTestRunner.class)
public class ClientMenuTest {

	/**
	 * Fresh fake server per test. Tests read status codes back from its store.
	 */
	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	/** Taps the row's 操作 and returns the menu grid that opens. */
	static GridView menu(ClientManageActivity list, int position) {
		// The row is bound fresh, and its 操作 is tapped. The grid is then taken from whichever
		// popup opened last.
		row(list, position).findViewById(R.id.tv_operation).performClick();
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(window.isShowing());
		return window.getContentView().findViewById(R.id.gv_operation);
	}

	static List<String> labels(GridView grid) {
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Each cell is bound fresh, and its label is read in adapter order.
			labels.add(text(grid.getAdapter().getView(i, null, grid), R.id.tv_operation_item));
		}
		return labels;
	}

	/** Taps the menu item with that label. */
	static void choose(GridView grid, String label) {
		// The label must be on the menu. indexOf returns -1 otherwise, and the click goes to that
		// position.
		int i = labels(grid).indexOf(label);
		grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
	}

	static String status(ClientManageActivity list, int position) {
		// The status text the row shows. The int overload below reads the server's status code
		// instead.
		return text(row(list, position), R.id.tv_status_common);
	}

	private int status(int waitConfirmId) {
		return backend.store.find("customers", "waitConfirmId", waitConfirmId).getIntValue("status");
	}

	@Test
	public void eachStatusHasItsMenu() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		((XListView) list.findViewById(R.id.lv_client)).getXFootView().performClick();
		AppHarness.waitFor(() -> names(list).size() == 12);
		// Expected menus in List.toString form, one per row, which is status 1 to 12 in order. The
		// empty entry for row 9 is never compared.
		String[] menus = {"[确客, 带看, 无效, 复制]", "[带看, 复制]", "[认筹, 认购, 复访, 详情]", "[认购, 多次认筹, 解筹, 详情]",
				"[签约, 多次认购, 解购, 详情]", "[解约, 详情]", "[解筹, 认购, 详情]", "[解筹, 认购, 详情]", "[认筹, 认购, 详情]", "",
				"[详情]", "[延期]"};
		// Status 10 (row 9) has no 操作 to tap.
		for (int i = 0; i < 12; i++) {
			if (i == 9) continue;
			GridView grid = menu(list, i);
			assertEquals(menus[i], labels(grid).toString());
			// Each popup is dismissed before the next row's menu is opened.
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
		}
	}

	@Test
	public void confirmMakesTheCustomerValidAfterTheShakeDialog() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		choose(menu(list, 0), "确客");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The confirmation quotes the customer's name.
		assertEquals("确认客户\"张伟\"有效？", text(dialog.findViewById(android.R.id.content), R.id.tv_content));
		// Cancel leaves the customer as it is.
		dialog.findViewById(R.id.btn_cancel).performClick();
		assertFalse(dialog.isShowing());
		// The menu is opened again, since the cancelled attempt left nothing to confirm.
		choose(menu(list, 0), "确客");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		// Confirming moves status 1 to 2, which the row shows as 未带看.
		AppHarness.waitFor(() -> status(list, 0).equals("未带看"));
		// The toast is compared after trimming, so surrounding whitespace does not matter.
		assertEquals("确客成功", AppHarness.toast().trim());
		assertEquals(2, status(2001));
		// Confirming also stamps a confirm time on the stored record.
		assertFalse(backend.store.find("customers", "waitConfirmId", 2001).getString("confirmTime").isEmpty());
	}

	@Test
	public void invalidAndExtendMoveTheStatusAndAStaleMenuIsRefused() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		// The grid stays usable after its popup is dismissed, so it can later offer an item that
		// is no longer valid.
		GridView stale = menu(list, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
		choose(menu(list, 0), "无效");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("将客户\"张伟\"置为无效？", text(dialog.findViewById(android.R.id.content), R.id.tv_content));
		dialog.findViewById(R.id.btn_confirm).performClick();
		AppHarness.waitFor(() -> status(list, 0).equals("已无效"));
		assertEquals("操作成功", AppHarness.toast().trim());
		// 无效 sets status 10.
		assertEquals(10, status(2001));
		// The menu opened before still offers 确客; the server refuses it now and says why.
		choose(stale, "确客");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		AppHarness.waitFor(() -> "客户当前状态不能进行此操作".equals(AppHarness.toast()));
		// The refused request leaves the status at 10.
		assertEquals(10, status(2001));

		// 延期 of an expired report (status 12) makes it a new report again.
		((XListView) list.findViewById(R.id.lv_client)).getXFootView().performClick();
		AppHarness.waitFor(() -> names(list).size() == 12);
		choose(menu(list, 11), "延期");
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定将此报备延期？", text(dialog.findViewById(android.R.id.content), R.id.tv_content));
		dialog.findViewById(R.id.btn_confirm).performClick();
		// After 延期 the list reloads page 1, so it shrinks back to 10 rows.
		AppHarness.waitFor(() -> backend.calls.contains("/api/confirm/recomInvalidDetail") && names(list).size() == 10);
		assertEquals(1, status(2012));
		// The record left the loaded page, so a search brings it back to check that its row shows
		// status 1 again.
		ClientListTest.search(list, "马红");
		AppHarness.waitFor(() -> names(list).size() == 1);
		assertEquals("未确客", status(list, 0));
	}

	@Test
	public void copyPutsTheFirstAgencysReportOnTheClipboard() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
		choose(menu(list, 0), "复制");
		assertEquals("复制成功，您可以粘帖到任何地方", AppHarness.toast());
		// The copied report is one field per line, joined with newlines, with no trailing newline.
		// It is built from the first agency.
		assertEquals("项目名称：翠湖花园\n客户姓名：张伟\n客户电话：13700000001\n报备人姓名：孙丽(带客通司机)(员工编号:A010)\n报备人电话：18600000010\n"
				+ "门店：我爱我家城西店\n报备时间：2026-12-01 10:00\n预计到访时间：2026-12-02 14:00到2026-12-02 16:00\n"
				+ "预计到访人数：2\n预计到访方式：自驾", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// Several phones of the reporter are put one a line.
		backend.store.find("customers", "waitConfirmId", 2001).getJSONArray("agencys").getJSONObject(0)
				.put("agencyMobile", "18600000010,18600000019");
		// The list is reloaded so the row binds the edited record before copying again.
		ClientListTest.search(list, "");
		AppHarness.quiet();
		choose(menu(list, 0), "复制");
		assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
				.contains("报备人电话：18600000010\n18600000019\n门店：我爱我家城西店\n"));
		// Without a visit plan the report ends at its time.
		choose(menu(list, 1), "复制");
		// Row 1 has no visit plan, so the report ends with the report-time line.
		assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("报备人姓名：周杰(看房团)(员工编号:A020)\n报备人电话：18600000020\n"
				+ "门店：麦田滨江店\n报备时间：2026-12-01 10:00"));
	}
}

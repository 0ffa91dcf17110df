/*
 * Robolectric tests for two screens: the flow-detail dialog reached from a list row's menu, and
 * ClientDetailActivity, which a row tap or a push intent opens. Each test gets a fresh backend and
 * a signed-in state, then drives the UI through helpers shared with ClientListTest and
 * ClientMenuTest. Some tests edit records in backend.store before acting, to change what the
 * server answers: removing a customer's agencies, reassigning a record, or renaming its id.
 * Results are checked against rendered text, collected with the texts helper, and against the
 * backend's ordered call log.
 */
package com.evmeren.magicer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeren.magicer.activity.client.ClientDetailActivity;
import com.evmeren.magicer.activity.client.ClientManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.ApiServer;

import static com.evmeren.magicer.ClientListTest.names;
import static com.evmeren.magicer.ClientListTest.openFrom;
import static com.evmeren.magicer.ClientListTest.row;
import static com.evmeren.magicer.ClientListTest.search;
import static com.evmeren.magicer.ClientListTest.text;
import static com.evmeren.magicer.ClientMenuTest.choose;
import static com.evmeren.magicer.ClientMenuTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 详情 (the flow detail dialog) and the follow-up detail screen a row tap opens. */
@RunWith(RobolectricTestRunner.class)
public class ClientDetailTest {

	/**
	 * Fake API server for this test. Its store holds customer records as JSON objects that tests
	 * edit in place, and its calls list records request paths in the order they arrive.
	 */
	private ApiServer backend;

	/**
	 * Runs before every test, so no test sees another test's store edits or sign-in state.
	 */
	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	/** Every shown text under the view, list rows included (each bound from its adapter), one per line. */
	static String texts(View view) {
		// Text is appended depth-first, so labels and values come out in layout order, one per
		// line.
		StringBuilder out = new StringBuilder();
		// A hidden view contributes nothing, and neither do its children, so a collapsed section
		// such as an absent 认筹信息 block cannot match.
		if (view.getVisibility() != View.VISIBLE) return "";
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			// Rows come from adapter.getView with no convertView for each position, so every item
			// is bound, not just the children the ListView has laid out. A null adapter adds
			// nothing.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				out.append(texts(list.getAdapter().getView(i, null, list)));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		return out.toString();
	}

	private static Dialog openFlowDetail(ClientManageActivity list, int position) {
		// The dialog that was latest before the tap is remembered, so the wait below cannot
		// succeed on an older dialog.
		Dialog before = ShadowDialog.getLatestDialog();
		choose(menu(list, position), "详情");
		// The detail dialog may not exist right after the tap. The wait needs a different latest
		// dialog that contains lv_dialog.
		AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog) != null);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void flowDetailShowsCustomerReporterGuidesAndDealHistory() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		Dialog detail = openFlowDetail(list, 5);
		String shown = texts(detail.getWindow().getDecorView());
		// Each label and its value are separate adjacent TextViews, so they are matched as label,
		// newline, value. 认筹类型 carries its value in the same view.
		for (String line : new String[] {"客户姓名：\n赵敏", "楼盘名称：\n城北新城", "报  备  人：\n李明(经纪人)(员工编号:A060)",
				"带看信息", "带看次数：\n1", "初次带看时间：\n2026-12-02 14:00", "认筹信息", "认筹类型：己方认筹", "应收筹金：\n20000",
				"认购信息", "房        号：\n1201", "签约信息", "合同编号：\nHT-2006"}) {
			// The failure message includes the whole text dump, to show what was rendered instead.
			assertTrue(line + " in\n" + shown, shown.contains(line));
		}
		detail.findViewById(R.id.tv_cancel).performClick();
		assertFalse(detail.isShowing());

		// A revisit made before shows in it.
		choose(menu(list, 2), "复访");
		// The wait needs a dialog other than the closed detail that contains tv_visittime, which
		// is the revisit dialog.
		AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != detail && ShadowDialog.getLatestDialog().findViewById(R.id.tv_visittime) != null);
		Dialog revisit = ShadowDialog.getLatestDialog();
		DealRowCardTest.pickTime(revisit, R.id.tv_visittime, 2026, 12, 9, 16, 0);
		revisit.findViewById(R.id.tv_dialog_confirm).performClick();
		// The dialog closes only once the save has gone through, so the reopened detail below sees
		// the new guide.
		AppHarness.waitFor(() -> !revisit.isShowing());
		shown = texts(openFlowDetail(list, 2).getWindow().getDecorView());
		// The guide count goes from 1 to 2. The first guide time is kept, and the new time becomes
		// the last one.
		for (String line : new String[] {"客户姓名：\n刘洋", "带看次数：\n2", "初次带看时间：\n2026-12-02 14:00", "最后带看时间：\n2026-12-09 16:00"}) {
			assertTrue(line + " in\n" + shown, shown.contains(line));
		}
		// This customer has no 认筹 data, so that section must be hidden, and texts skips hidden
		// views.
		assertFalse(shown, shown.contains("认筹信息"));

		// Status 11's only item is 详情.
		search(list, "孙浩");
		// After the search the list holds one row, so position 0 is the status-11 customer.
		AppHarness.waitFor(() -> names(list).size() == 1);
		shown = texts(openFlowDetail(list, 0).getWindow().getDecorView());
		assertTrue(shown, shown.contains("客户姓名：\n孙浩"));
	}

	@Test
	public void flowDetailOfACustomerTheServerNoLongerHoldsIsRefused() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		// The list was loaded before this change and still shows the row. Only the detail request
		// made after the tap meets the reassigned record, so the result is a toast and no dialog.
		backend.store.find("customers", "waitConfirmId", 2004).put("userId", 1002);
		choose(menu(list, 3), "详情");
		AppHarness.waitFor(() -> "详情查询失败".equals(AppHarness.toast()));
	}

	@Test
	public void rowTapOpensFollowUpsOneAgencyExpandedAtATime() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		ListView listView = list.findViewById(R.id.lv_client);
		// The footer row is no customer: it opens nothing.
		listView.performItemClick(listView.getAdapter().getView(11, null, listView), 11, 11);
		assertNull(shadowOf(list).getNextStartedActivity());
		// The adapter position is 1 because the header comes first, while row() already offsets by
		// the header count.
		listView.performItemClick(row(list, 0), 1, 1);
		ClientDetailActivity detail = AppHarness.next(list, ClientDetailActivity.class);
		ListView agencies = detail.findViewById(R.id.lv_client_detail);
		AppHarness.waitFor(() -> agencies.getAdapter().getCount() == 2);
		assertTrue(AppHarness.texts(detail).contains("跟进详情"));
		View first = agencies.getAdapter().getView(0, null, agencies);
		assertEquals("孙丽", text(first, R.id.tv_customername));
		assertEquals("翠湖花园", text(first, R.id.tv_housesname));
		ListView follows = first.findViewById(R.id.mylv_followinfo);
		// The follow-ups start collapsed, but their adapter is bound already, so the next
		// assertion can read the first entry.
		assertEquals(View.GONE, follows.getVisibility());
		assertEquals("已电话联系客户，约定到访", text(follows.getAdapter().getView(0, null, follows), R.id.tv_followcontent));
		// The second agency has no follow-ups: no toggle.
		assertEquals(View.GONE, agencies.getAdapter().getView(1, null, agencies).findViewById(R.id.ll_follow_more).getVisibility());
		// The toggle works on this freshly bound row view: one click shows its follow-up list and
		// a second click hides it again.
		first.findViewById(R.id.ll_follow_more).performClick();
		assertEquals(View.VISIBLE, follows.getVisibility());
		first.findViewById(R.id.ll_follow_more).performClick();
		assertEquals(View.GONE, follows.getVisibility());
	}

	@Test
	public void theReportersRowFromAPushOpensExpanded() {
		// The agencyMobile extra matches the first agency's phone, and that agency's row must open
		// expanded with no tap.
		Intent intent = new Intent().putExtra("estatecustomerid", "2001").putExtra("agencyMobile", "18600000010");
		ClientDetailActivity detail = Robolectric.buildActivity(ClientDetailActivity.class, intent).setup().get();
		ListView agencies = detail.findViewById(R.id.lv_client_detail);
		AppHarness.waitFor(() -> agencies.getAdapter().getCount() == 2);
		View first = agencies.getAdapter().getView(0, null, agencies);
		assertEquals(View.VISIBLE, first.findViewById(R.id.mylv_followinfo).getVisibility());
		ListView follows = first.findViewById(R.id.mylv_followinfo);
		assertEquals("2026-12-03 11:00", text(follows.getAdapter().getView(1, null, follows), R.id.tv_followdatetime));
	}

	@Test
	public void noAgencyShowsTheEmptyViewAndAnUnknownCustomerTheErrorViewWhoseRefreshRetries() {
		// An empty agencys array gives the empty state: 暂无数据 with no 刷新 button text.
		backend.store.find("customers", "waitConfirmId", 2003).put("agencys", new com.alibaba.fastjson.JSONArray());
		ClientDetailActivity empty = Robolectric.buildActivity(ClientDetailActivity.class,
				new Intent().putExtra("estatecustomerid", "2003")).setup().get();
		AppHarness.waitFor(() -> empty.findViewById(R.id.ll_nowifi).getVisibility() == View.VISIBLE);
		assertTrue(AppHarness.texts(empty).contains("暂无数据"));
		assertFalse(AppHarness.texts(empty).contains("刷新"));

		// No record has id 2999, so the load fails. The error view replaces the list and offers
		// 刷新.
		Intent intent = new Intent().putExtra("estatecustomerid", "2999");
		ClientDetailActivity detail = Robolectric.buildActivity(ClientDetailActivity.class, intent).setup().get();
		AppHarness.waitFor(() -> detail.findViewById(R.id.ll_nowifi).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, detail.findViewById(R.id.lv_client_detail).getVisibility());
		assertTrue(AppHarness.texts(detail).contains("网络不给力，请刷新"));
		// Once the customer is there, 刷新 shows its follow-ups.
		backend.store.find("customers", "waitConfirmId", 2002).put("waitConfirmId", 2999);
		// The call count is taken as a snapshot, so the check below proves that one refresh sends
		// exactly one request.
		int calls = backend.calls.size();
		detail.findViewById(R.id.btn_refresh).performClick();
		AppHarness.waitFor(() -> detail.findViewById(R.id.lv_client_detail).getVisibility() == View.VISIBLE);
		assertEquals(calls + 1, backend.calls.size());
		assertEquals(View.GONE, detail.findViewById(R.id.ll_nowifi).getVisibility());
	}
}

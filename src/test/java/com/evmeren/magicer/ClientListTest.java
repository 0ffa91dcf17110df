/*
 * Robolectric tests for ClientManageActivity, the customer list: how it is opened from different
 * entries, paging by footer and pull gestures, keyword and status filtering, row binding and
 * dialling. It also provides static helpers (openFrom, names, row, text, search, drag) that the
 * other client test classes import. The backend serves ten customers on the first page and two on
 * the second, one row per status from 1 to 12. Assertions compare names in order, row texts and
 * the ordered call log.
 */
package com.evmeren.magicer;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.client.ClientManageActivity;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.response.CustomerRecord;
import com.evmeren.magicer.view.xlistview.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The client list (ClientManageActivity): its entries, paging, search, status filter, rows and dialling. */
@RunWith(RobolectricTestRunner.class)
public class ClientListTest {

	/**
	 * Fresh fake server per test. Its store is edited to make later loads differ.
	 */
	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	/** Opens the list from the main screen's view `id` and waits for its first page. */
	static ClientManageActivity openFrom(int id) {
		// Each call builds a new MainActivity, so the returned list is always a freshly started
		// activity.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(id).performClick();
		ClientManageActivity list = AppHarness.next(main, ClientManageActivity.class);
		// Waits until at least one customer is bound, so callers start from a loaded first page.
		AppHarness.waitFor(() -> names(list).size() > 0);
		return list;
	}

	/** The customer names the list holds, in order. */
	static List<String> names(ClientManageActivity activity) {
		// getAdapter returns the wrapping adapter, which also holds header and footer rows.
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.lv_client)).getAdapter();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Header and footer items are not CustomerRecord instances, so this check skips them
			// and only customers are counted.
			if (adapter.getItem(i) instanceof CustomerRecord) names.add(((CustomerRecord) adapter.getItem(i)).getCustomerName());
		}
		return names;
	}

	/** The row of the customer at `position`, bound as the list binds it. */
	static View row(ClientManageActivity activity, int position) {
		ListView list = activity.findViewById(R.id.lv_client);
		// Adding the header count lets position mean the customer index. With no convertView,
		// every call binds a fresh view, so a view fetched earlier does not follow later data
		// changes.
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	static String text(View parent, int id) {
		// Throws instead of returning empty when the id is missing or is not a TextView.
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static void search(ClientManageActivity activity, String keyword) {
		((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
		// Only sets the keyword and taps search. Callers wait for the reload themselves.
		activity.findViewById(R.id.tv_search).performClick();
	}

	/** Drags a finger on the list from fromY to toY and lifts it. */
	static void drag(XListView list, int fromY, int toY) {
		// All events share one timestamp, and x stays at 100.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		int step = toY > fromY ? 50 : -50;
		// Moves go in 50-pixel steps up to toY inclusive, for example 16 moves from 100 to 900 or
		// 12 from 900 to 300. The distance must be a multiple of 50, because the loop stops only
		// when y is exactly one step past toY.
		for (int y = fromY + step; y != toY + step; y += step) list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	private static View popup() {
		// The latest popup from the application shadow must still be showing when it is read.
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(window.isShowing());
		return window.getContentView();
	}

	@Test
	public void tileOpensAllCustomersAndLoadMoreAppendsWhilePagesRemain() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		assertTrue(AppHarness.texts(list).contains("确客管理"));
		assertEquals(10, names(list).size());
		// Two requests come before the first list query, which puts the list query at index 2.
		assertEquals("/api/confirm/list/findCustomerListByKeyword", backend.calls.get(2));
		XListView listView = list.findViewById(R.id.lv_client);
		listView.getXFootView().performClick();
		AppHarness.waitFor(() -> names(list).size() == 12);
		assertEquals("马红", names(list).get(11));
		// The server says there is no third page: the footer no longer loads.
		listView.getXFootView().performClick();
		AppHarness.quiet();
		// Two earlier requests, then page 1 and page 2, make 4, so the second footer tap sent
		// nothing.
		assertEquals(4, backend.calls.size());

		// Pull-to-refresh reloads page 1, which replaces the list; pulling again while it runs sends nothing more.
		backend.store.find("customers", "waitConfirmId", 2001).put("customerName", "张伟伟");
		drag(listView, 100, 900);
		drag(listView, 100, 900);
		AppHarness.waitFor(() -> names(list).get(0).equals("张伟伟"));
		// The list is back to 10 rows, so the refresh replaced the loaded rows instead of
		// appending.
		assertEquals(10, names(list).size());
		AppHarness.quiet();
		// One request more than the 4 above: the second pull during the refresh was ignored.
		assertEquals(5, backend.calls.size());
	}

	@Test
	@Config(qualifiers = "h4000dp") // every row of the first page fits on the screen
	public void pullingTheFooterUpLoadsMoreWhenAllRowsFit() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		// Dragging upward from the bottom, with nothing left to scroll, pulls the footer and loads
		// page 2.
		drag(list.findViewById(R.id.lv_client), 900, 300);
		AppHarness.waitFor(() -> names(list).size() == 12);
	}

	@Test
	public void countTileListsItsStatusWithoutTheFilterBar() {
		// This count tile lists one status through the today endpoint. The label shows that
		// status, and the filter bar is hidden.
		ClientManageActivity list = openFrom(R.id.layout_have_raise);
		assertEquals(List.of("陈静"), names(list));
		assertTrue(backend.calls.contains("/api/confirm/list/findCustomerToDayListByKeyword"));
		assertEquals("已认筹", text(list.getWindow().getDecorView(), R.id.tv_select));
		assertEquals(View.GONE, list.findViewById(R.id.ll_top).getVisibility());
	}

	@Test
	public void keywordFromHomeSearchAndEstateButtonNarrowTheList() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) main.findViewById(R.id.et_search)).setText("张伟");
		main.findViewById(R.id.btn_search).performClick();
		ClientManageActivity list = AppHarness.next(main, ClientManageActivity.class);
		AppHarness.waitFor(() -> names(list).size() > 0);
		// The home search keyword is passed on. It both filters the list and fills its search box.
		assertEquals(List.of("张伟"), names(list));
		assertEquals("张伟", text(list.getWindow().getDecorView(), R.id.et_search));
		list.findViewById(R.id.iv_clear).performClick();
		// Clearing empties the box, and a search with an empty keyword brings back the full first
		// page.
		assertEquals("", text(list.getWindow().getDecorView(), R.id.et_search));
		list.findViewById(R.id.tv_search).performClick();
		AppHarness.waitFor(() -> names(list).size() == 10);
		// A mobile number is a keyword too, and so is an estate's name.
		search(list, "13700000008");
		AppHarness.waitFor(() -> names(list).equals(List.of("周丽")));
		search(list, "城北新城");
		AppHarness.waitFor(() -> names(list).equals(List.of("刘洋", "赵敏", "吴军", "马红")));

		// The estate list's 客户 button (HouseListAdapter.openClientManage) names the estate.
		Intent intent = new Intent(main, ClientManageActivity.class).putExtra("estateid", "2").putExtra("housename", "滨江一号");
		ClientManageActivity estate = Robolectric.buildActivity(ClientManageActivity.class, intent).setup().get();
		AppHarness.waitFor(() -> names(estate).size() > 0);
		assertEquals(List.of("王芳", "杨磊", "周丽", "孙浩"), names(estate));
		assertTrue(AppHarness.texts(estate).contains("滨江一号"));
		// When the list is opened for an estate, the search box hint asks for a customer name or
		// mobile number.
		assertEquals("请输入客户姓名或手机号", ((EditText) estate.findViewById(R.id.et_search)).getHint().toString());

		// A push opens the list on its one record.
		MainActivity pushed = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isMessage", true)
				.putExtra("estatecustomerid", "2005")).setup().get();
		ClientManageActivity one = AppHarness.next(pushed, ClientManageActivity.class);
		AppHarness.waitFor(() -> names(one).size() > 0);
		assertEquals(List.of("杨磊"), names(one));
		// A list opened from a push hides the filter bar, like the count tile.
		assertEquals(View.GONE, one.findViewById(R.id.ll_top).getVisibility());
	}

	@Test
	public void statusFilterPopupChoosesAStatusAllOrAnInvalidState() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		TextView label = list.findViewById(R.id.tv_select);
		list.findViewById(R.id.tv_select).performClick();
		GridView grid = popup().findViewById(R.id.gv_search_select);
		assertEquals(R.style.mypopwindow_anim_style, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getAnimationStyle());
		// The status grid has 9 cells. The three invalid states are separate buttons outside it.
		assertEquals(9, grid.getAdapter().getCount());
		// Cell 2 is 已带看, status 3, which one customer on the page has.
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		AppHarness.waitFor(() -> names(list).equals(List.of("刘洋")));
		assertEquals("已带看", label.getText().toString());
		// The next popup marks 已带看 only, also in a cell recycled from it.
		list.findViewById(R.id.tv_select).performClick();
		grid = popup().findViewById(R.id.gv_search_select);
		View marked = grid.getAdapter().getView(2, null, grid);
		// Binding cell 3 into the marked cell's view checks that the adapter resets the text
		// colour instead of keeping the mark.
		TextView other = grid.getAdapter().getView(3, marked, grid).findViewById(R.id.tv_select_grid);
		assertEquals(list.getResources().getColor(R.color.black_light), other.getCurrentTextColor());
		popup().performClick();

		// Each entry pairs a status code with the one customer in that state and the label the
		// filter then shows. ids lists the matching buttons in the same order.
		String[][] invalid = {{"12", "马红", "报备失效"}, {"11", "孙浩", "保护失效"}, {"10", "徐婷", "已无效"}};
		int[] ids = {R.id.tv_kehubaobeishixiao, R.id.tv_chengjiaobaohushixiao, R.id.tv_yiwuxiao};
		for (int i = 0; i < 3; i++) {
			list.findViewById(R.id.tv_select).performClick();
			popup().findViewById(ids[i]).performClick();
			// The name is copied into a local because the lambda below can only capture
			// effectively final variables, not the loop-indexed array element.
			String name = invalid[i][1];
			AppHarness.waitFor(() -> names(list).equals(List.of(name)));
			assertEquals(invalid[i][2], label.getText().toString());
		}
		list.findViewById(R.id.tv_select).performClick();
		popup().findViewById(R.id.tv_select_all).performClick();
		AppHarness.waitFor(() -> names(list).size() == 10);
		assertEquals("全部", label.getText().toString());

		// Nothing found: the empty view instead of the list.
		search(list, "无此人");
		AppHarness.waitFor(() -> names(list).isEmpty());
		assertEquals(View.VISIBLE, list.findViewById(R.id.ll_nowifi).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.lv_client).getVisibility());
	}

	@Test
	public void eachRowShowsItsStatusLinesAndExpandsToItsAgencies() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		((XListView) list.findViewById(R.id.lv_client)).getXFootView().performClick();
		AppHarness.waitFor(() -> names(list).size() == 12);
		// Each entry gives the status text and the time line. An empty time line means that row's
		// time is not checked.
		String[][] lines = {{"未确客", ""}, {"未带看", ""}, {"已带看", "上次带看时间：2026-12-02 14:00"}, {"已认筹", "认筹时间：2026-12-05 10:00"},
				{"已认购", "认购时间：2026-12-08 10:00"}, {"已签约", "签约时间：2026-12-12 10:00"}, {"已解约", "解约时间：2026-12-14 10:00"},
				{"已解购", "解购时间：2026-12-10 10:00"}, {"已解筹", "解筹时间：2026-12-07 10:00"}, {"已无效", ""},
				{"成交保护失效", "失效时间：2026-12-31"}, {"客户报备失效", "失效时间：2026-12-03 10:00"}};
		for (int i = 0; i < 12; i++) {
			View row = row(list, i);
			assertEquals(lines[i][0], text(row, R.id.tv_status_common));
			if (!lines[i][1].isEmpty()) assertEquals(lines[i][1], text(row, R.id.tv_timeid));
			// Row 9, status 10, keeps its 操作 slot but hides it: INVISIBLE, not GONE.
			assertEquals(i == 9 ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.tv_operation).getVisibility());
		}
		assertEquals("已带看次数:1", text(row(list, 2), R.id.tv_item1));
		assertEquals("楼座：3幢", text(row(list, 5), R.id.tv_item1));
		assertEquals("违约金额：50000.00元", text(row(list, 6), R.id.tv_item3));

		// 报备信息 expands status 1, 2, 10 and 12 to the agency list (and keeps it on a rebind), the others to the first agency.
		for (int i : new int[] {0, 11, 3}) {
			View row = row(list, i);
			row.findViewById(R.id.ll_search_more).performClick();
			assertEquals(View.VISIBLE, row.findViewById(R.id.ll_info).getVisibility());
			// A fresh binding of the same position must also be expanded, so the expanded state is
			// kept outside the row view.
			View rebound = row(list, i);
			for (View r : new View[] {row, rebound}) {
				ListView agencies = r.findViewById(R.id.lv_moreinfo);
				assertEquals(i == 3 ? View.GONE : View.VISIBLE, agencies.getVisibility());
				if (i != 3) assertEquals(i == 0 ? 2 : 1, agencies.getAdapter().getCount());
			}
		}
		assertEquals("孙丽(带客通司机)(员工编号:A040)", text(row(list, 3), R.id.tv_agentname));
	}

	@Test
	public void aRecycledRowShowsNoAgencyOrGuideTimeThatItsRecordLacks() {
		JSONObject guided = backend.store.find("customers", "customerName", "刘洋");
		guided.put("agencys", new JSONArray());
		guided.put("guideHistoryList", new JSONArray());
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		ListView listView = list.findViewById(R.id.lv_client);
		// Row 2's record is bound into row 3's view, which has an agent and a time. Any field the
		// record lacks must be blanked, not left over from row 3.
		View row = listView.getAdapter().getView(2 + listView.getHeaderViewsCount(), row(list, 3), listView);
		assertEquals("", text(row, R.id.tv_agentname));
		// The label stays and the time after it is empty.
		assertEquals("上次带看时间：", text(row, R.id.tv_timeid));
	}

	@Test
	public void customerAndAgencyPhonesOpenTheDialer() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		row(list, 0).findViewById(R.id.tv_phonename).performClick();
		Intent dial = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The customer's phone opens the dialer with a tel: URI and does not place a call.
		assertEquals("tel:13700000001", dial.getDataString());
		ListView agencies = row(list, 0).findViewById(R.id.lv_moreinfo);
		// Row 0 lists two agencies. The second agency's phone button dials that agency.
		agencies.getAdapter().getView(1, null, agencies).findViewById(R.id.iv_phonename).performClick();
		assertEquals("tel:18600000011", shadowOf(list).getNextStartedActivity().getDataString());
		row(list, 3).findViewById(R.id.tv_agentphonename).performClick();
		assertEquals("tel:18600000040", shadowOf(list).getNextStartedActivity().getDataString());
	}
}

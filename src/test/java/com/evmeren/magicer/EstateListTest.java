/*
 * Tests the estate list screen reached from the main screen: row content and distances, pinned
 * rows first, paging, the search and cancel toggle, the empty and error views, and pinning through
 * the slide menu. Its static helpers are shared with the detail and map tests. openMyHouse builds
 * the main activity, optionally stores a location, taps into the list and waits for rows. rows
 * reads only laid-out rows, while titles rebuilds every adapter position so off-screen rows count
 * too. Touch helpers send synthetic motion events to the row's slide menu to tap it or drag it
 * open.
 */
package com.evmeren.magicer;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.house.MyHouseActivity;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.util.PrefStore;
import com.evmeren.magicer.view.slidemenu.SlideMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的楼盘 (jobs a, b): the list from findEstateList with search, paging, empty and error views; pin and unpin. */
@RunWith(RobolectricTestRunner.class)
public class EstateListTest {

	/**
	 * Reassigned in the retry test when a new backend replaces the stopped one.
	 */
	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** 我的楼盘 as the main screen opens it; `location` ("lng,lat") is stored first when given. */
	static MyHouseActivity openMyHouse(String location) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		if (location != null) {
			// The first part of the comma-separated pair is stored as longitude and the second as
			// latitude, before the list is opened so it can compute distances.
			PrefStore.COMMON.setFloat("longitude", Float.parseFloat(location.split(",")[0]));
			PrefStore.COMMON.setFloat("latitude", Float.parseFloat(location.split(",")[1]));
		}
		main.findViewById(R.id.ll_my_house).performClick();
		MyHouseActivity house = AppHarness.next(main, MyHouseActivity.class);
		// Returns only once at least one row is laid out.
		AppHarness.waitFor(() -> rows(house).size() > 0);
		return house;
	}

	/** The rows the list has laid out. */
	static List<View> rows(MyHouseActivity house) {
		ListView list = house.findViewById(R.id.lv_myhouse);
		List<View> out = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Only children that contain the slide menu are estate rows; other list children are
			// skipped.
			if (list.getChildAt(i).findViewById(R.id.sm_my_house_item) != null) out.add(list.getChildAt(i));
		}
		return out;
	}

	/** Every row's title, laid out or not. */
	static String titles(MyHouseActivity house) {
		ListView list = house.findViewById(R.id.lv_myhouse);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A fresh view is built for each position with no convert view, so every row is read
			// whether on screen or not.
			View row = list.getAdapter().getView(i, null, list);
			// The load-more footer has no title and is skipped; each title ends with ';', so
			// split(";") gives one entry per title.
			if (row.findViewById(R.id.tv_title) != null) out.append(text(row, R.id.tv_title)).append(';');
		}
		return out.toString();
	}

	static void touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		// One event at the given x and at the view's vertical middle, stamped with the current
		// uptime.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
	}

	/** A tap on the row's content. */
	static void tapRow(View row) {
		View menu = row.findViewById(R.id.sm_my_house_item);
		// Down and up at the same point with no move in between make a tap.
		touch(menu, MotionEvent.ACTION_DOWN, menu.getWidth() / 2f);
		touch(menu, MotionEvent.ACTION_UP, menu.getWidth() / 2f);
	}

	/** Drags the row's content to the left, uncovering its pin menu. */
	static void swipeLeft(View row) {
		View menu = row.findViewById(R.id.sm_my_house_item);
		// Starts 10 px from the right edge and steps 20 px left per MOVE until x is no longer
		// positive. For a 100 px width that is a down at 90, then moves at 70, 50, 30 and 10.
		for (int x = menu.getWidth() - 10, action = MotionEvent.ACTION_DOWN; x > 0; x -= 20, action = MotionEvent.ACTION_MOVE) {
			touch(menu, action, x);
		}
		touch(menu, MotionEvent.ACTION_UP, 5);
		// The idle lets the menu finish settling open before the caller checks it.
		AppHarness.idleFor(1000);
	}

	@Test
	public void listShowsRowsWithDistancesAndLoadsMorePages() {
		MyHouseActivity house = openMyHouse("116.404,39.915");
		View pinned = rows(house).get(0);
		assertEquals("[西城区]城北新城", text(pinned, R.id.tv_title));
		// The pinned row shows its top marker; unpinned rows keep it INVISIBLE, so its space is
		// kept.
		assertEquals(View.VISIBLE, pinned.findViewById(R.id.tv_top).getVisibility());
		assertEquals("1.8km", text(pinned, R.id.tv_location));
		assertEquals("21000元/平米", text(pinned, R.id.tv_money));
		assertEquals("合作经纪人5", text(pinned, R.id.tv_agent));
		View second = rows(house).get(1);
		assertEquals("[朝阳区]翠湖花园", text(second, R.id.tv_title));
		assertEquals(View.INVISIBLE, second.findViewById(R.id.tv_top).getVisibility());
		assertEquals("0.9km", text(second, R.id.tv_location));
		// three tags in the data, two shown
		ViewGroup tags = second.findViewById(R.id.ll_character);
		// The second row has three tags in its data but shows only the first two.
		assertEquals(2, tags.getChildCount());
		assertEquals("地铁", ((TextView) tags.getChildAt(0)).getText());
		assertEquals("[西城区]城北新城;[朝阳区]翠湖花园;[东城区]滨江一号;[东城区]和平雅苑;[海淀区]新华公馆;", titles(house));

		ListView list = house.findViewById(R.id.lv_myhouse);
		// The last adapter position is the load-more row; clicking it fetches the next page,
		// bringing the count from five to six.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		AppHarness.waitFor(() -> titles(house).endsWith("[朝阳区]东桥嘉园;"));
		assertEquals(6, titles(house).split(";").length);
	}

	@Test
	public void searchNeedsAKeywordFiltersByNameAndCancels() {
		MyHouseActivity house = openMyHouse(null);
		// Without a stored location each row shows 暂无定位 instead of a distance.
		assertEquals("暂无定位", text(rows(house).get(0), R.id.tv_location));
		TextView button = house.findViewById(R.id.btn_search);
		button.performClick();
		// An empty keyword is refused with a toast and the list is left unchanged.
		assertEquals("请输入关键字", AppHarness.toast());

		((EditText) house.findViewById(R.id.et_search)).setText("花园");
		button.performClick();
		AppHarness.waitFor(() -> titles(house).equals("[朝阳区]翠湖花园;"));
		// After a search the button turns into cancel; the next click restores all five rows and
		// clears the field.
		assertEquals("取消", button.getText().toString());

		button.performClick();
		AppHarness.waitFor(() -> titles(house).split(";").length == 5);
		assertEquals("搜索", button.getText().toString());
		assertEquals("", ((EditText) house.findViewById(R.id.et_search)).getText().toString());
	}

	@Test
	public void noMatchShowsTheEmptyViewAndAFailedLoadOffersRetry() throws Exception {
		MyHouseActivity house = openMyHouse(null);
		((EditText) house.findViewById(R.id.et_search)).setText("不存在");
		house.findViewById(R.id.btn_search).performClick();
		AppHarness.waitFor(() -> house.findViewById(R.id.layout_no_wifi_refresh).getVisibility() == View.VISIBLE);
		// An empty result shows the no-network view with its refresh button hidden and the list
		// hidden.
		assertEquals(View.GONE, house.findViewById(R.id.lv_myhouse).getVisibility());
		assertEquals(View.GONE, house.findViewById(R.id.btn_refresh).getVisibility());

		// The button is in cancel mode here, so this click restores the list rather than
		// searching.
		house.findViewById(R.id.btn_search).performClick();
		AppHarness.waitFor(() -> house.findViewById(R.id.lv_myhouse).getVisibility() == View.VISIBLE);
		backend.stop();
		((EditText) house.findViewById(R.id.et_search)).setText("城");
		house.findViewById(R.id.btn_search).performClick();
		// A failed load shows the refresh button and the server-error toast.
		AppHarness.waitFor(() -> house.findViewById(R.id.btn_refresh).getVisibility() == View.VISIBLE);
		assertEquals("服务器异常", AppHarness.toast());
		assertEquals(View.GONE, house.findViewById(R.id.lv_myhouse).getVisibility());

		// The new backend needs a fresh sign-in; refresh then reruns the last search, which
		// matches one estate.
		backend = AppHarness.startBackend();
		AppHarness.signIn();
		house.findViewById(R.id.btn_refresh).performClick();
		AppHarness.waitFor(() -> house.findViewById(R.id.lv_myhouse).getVisibility() == View.VISIBLE);
		assertEquals("[西城区]城北新城;", titles(house));
	}

	@Test
	public void slideMenuPinsAndUnpinsAndTheListReloadsPinnedFirst() {
		MyHouseActivity house = openMyHouse(null);
		View row = rows(house).get(1);
		// Dragging row 1 opens its slide menu, whose item reads 置顶 for an unpinned estate.
		swipeLeft(row);
		assertTrue(((SlideMenu) row.findViewById(R.id.sm_my_house_item)).isOpen());
		assertEquals("置顶", text(row, R.id.tv_top_menu));
		row.findViewById(R.id.tv_top_menu).performClick();
		// The list reloads with the newly pinned estate first, ahead of the one pinned before.
		AppHarness.waitFor(() -> titles(house).startsWith("[朝阳区]翠湖花园;[西城区]城北新城;"));
		assertEquals("置顶成功", AppHarness.toast());
		// The pin is stored with the estate's id and the signed-in user's id.
		JSONObject pin = backend.store.list("estateTops").getJSONObject(0);
		assertEquals(1, pin.getIntValue("estateId"));
		assertEquals(1001, pin.getIntValue("userId"));
		assertEquals(View.VISIBLE, rows(house).get(0).findViewById(R.id.tv_top).getVisibility());

		row = rows(house).get(0);
		swipeLeft(row);
		// The same menu item reads 取消置顶 on a pinned row.
		assertEquals("取消置顶", text(row, R.id.tv_top_menu));
		row.findViewById(R.id.tv_top_menu).performClick();
		AppHarness.waitFor(() -> titles(house).startsWith("[西城区]城北新城;[朝阳区]翠湖花园;"));
		assertEquals("取消置顶成功", AppHarness.toast());
		// After unpinning, one pin record is left in the store.
		assertEquals(1, backend.store.list("estateTops").size());
		assertEquals(View.INVISIBLE, rows(house).get(1).findViewById(R.id.tv_top).getVisibility());
	}
}

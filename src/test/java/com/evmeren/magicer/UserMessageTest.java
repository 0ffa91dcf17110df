/*
 * Tests the system message list against the local backend: the unread badge on home, and reading a
 * message by expanding it. It also covers paging with the footer, pull-to-refresh, a read that
 * races a reload, and the empty and failed-load backgrounds, then the date and text helpers. The
 * row helpers map a message index to its laid-out child by offsetting for the header count and the
 * first visible position. They then read that row's title, unread dot or line limit. pullDown
 * feeds the list a synthetic drag, and the backend's calls list shows which endpoints were hit and
 * how often.
 */
package com.evmeren.magicer;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.activity.user.MessageListActivity;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.user.UserMessage;
import com.evmeren.magicer.view.xlistview.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message list (/api/sysmsg/list, /api/sysmsg/read): paging, refresh, expanding and reading, empty and failed loads. */
@RunWith(RobolectricTestRunner.class)
public class UserMessageTest {

	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	private static XListView list(MessageListActivity activity) {
		return activity.findViewById(R.id.lv_message);
	}

	private static int rows(MessageListActivity activity) {
		// Gives -1 before an adapter is set, so waiting for 0 rows cannot match a list that has
		// not loaded. With an adapter, two of its items are not messages, so ten messages give a
		// count of 12.
		return list(activity).getAdapter() == null ? -1 : list(activity).getAdapter().getCount() - 2;
	}

	/** The row view shown for the message at index (below the pull header). */
	private static View row(MessageListActivity activity, int index) {
		XListView list = list(activity);
		// getChildAt counts only laid-out children, so the message index is shifted by the header
		// count and back by the first visible position. With one header and the list at the top,
		// message 1 is child 2.
		return list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	private static void tapRow(MessageListActivity activity, int index) {
		XListView list = list(activity);
		// performItemClick takes an adapter position, which includes the headers, unlike the
		// message index.
		int position = index + list.getHeaderViewsCount();
		list.performItemClick(row(activity, index), position, list.getItemIdAtPosition(position));
		AppHarness.idleFor(100);
	}

	private static String title(MessageListActivity activity, int index) {
		return ((TextView) row(activity, index).findViewById(R.id.tv_title)).getText().toString();
	}

	private static int dot(MessageListActivity activity, int index) {
		return row(activity, index).findViewById(R.id.iv_red_point).getVisibility();
	}

	private static int lines(MessageListActivity activity, int index) {
		return ((TextView) row(activity, index).findViewById(R.id.tv_message)).getMaxLines();
	}

	private static String badge(MainActivity main) {
		return ((TextView) main.findViewById(R.id.layout_my_message).findViewById(R.id.tv_red_point)).getText().toString();
	}

	private static void pullDown(XListView list) {
		long t = SystemClock.uptimeMillis();
		// One down at y 50, moves every 50 px from 100 to 650, then up at 650: a 600 px drag, all
		// stamped from the same start time.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		for (int y = 100; y <= 650; y += 50) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
	}

	@Test
	public void expandingAnUnreadMessageReadsItAndTheHomeBadgeDrops() {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = home.get();
		// With the seeded data the badge starts at 2, so two messages are unread; after one is
		// read it must read 1.
		AppHarness.waitFor(() -> badge(main).equals("2"));
		main.findViewById(R.id.layout_my_message).performClick();
		MessageListActivity messages = AppHarness.next(main, MessageListActivity.class);
		AppHarness.waitFor(() -> rows(messages) == 10);
		AppHarness.idleFor(100);
		assertEquals("系统公告", title(messages, 0));
		// Row 0 is already read; row 1 is unread and its text is cut to one line.
		assertEquals(View.INVISIBLE, dot(messages, 0));
		assertEquals("带看提醒", title(messages, 1));
		assertEquals(View.VISIBLE, dot(messages, 1));
		assertEquals(1, lines(messages, 1));

		tapRow(messages, 1);
		// The first tap expands the text to unlimited lines and sends a read. A second tap
		// collapses it, and tapping the already read row 0 sends nothing, so exactly one read call
		// is counted.
		assertEquals(Integer.MAX_VALUE, lines(messages, 1));
		AppHarness.waitFor(() -> dot(messages, 1) == View.INVISIBLE);
		assertEquals(1, backend.store.find("messages", "id", 3002).getIntValue("readed"));
		tapRow(messages, 1);
		assertEquals(1, lines(messages, 1));
		tapRow(messages, 0);
		AppHarness.quiet();
		assertEquals(1, Collections.frequency(backend.calls, "/api/sysmsg/read"));

		messages.finish();
		// Cycles the home screen through pause, stop, restart and resume; the badge is then
		// expected to reflect the read.
		home.pause().stop().restart().resume();
		AppHarness.waitFor(() -> badge(main).equals("1"));
	}

	@Test
	public void loadMoreAppendsWhileThereAreMoreAndPullDownReloadsTheFirstPage() {
		MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		AppHarness.waitFor(() -> rows(messages) == 10);
		View footer = list(messages).getXFootView();
		// The first page shows ten messages, and the footer loads the last two. With nothing more
		// to load, the footer has no click listener left.
		footer.performClick();
		AppHarness.waitFor(() -> rows(messages) == 12);
		assertFalse(footer.hasOnClickListeners());

		// A copy of an existing message with a new id, title and createTime, added on the backend,
		// which the reload must list first.
		JSONObject fresh = (JSONObject) backend.store.find("messages", "id", 3001).clone();
		fresh.put("id", 3100);
		fresh.put("title", "新楼盘上线");
		fresh.put("createTime", "2026-12-15 09:00");
		backend.store.list("messages").add(fresh);
		AppHarness.idleFor(100);
		pullDown(list(messages));
		AppHarness.waitFor(() -> rows(messages) == 10);
		AppHarness.idleFor(100);
		assertEquals("新楼盘上线", title(messages, 0));
		assertTrue(footer.hasOnClickListeners());
		// Three list calls: the first page, the footer's second page and the reload.
		assertEquals(3, Collections.frequency(backend.calls, "/api/sysmsg/list"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aMessageReadWhileThePullReloadsTheListLosesItsDotThere() throws Exception {
		// The read request is answered only once the reloaded list is shown.
		boolean[] held = {true};
		// The original read handler is taken from the private routes map by reflection. The
		// replacement waits on the store's monitor while held is set, then delegates to it.
		Field routes = ApiServer.class.getDeclaredField("routes");
		routes.setAccessible(true);
		ApiServer.Endpoint read = ((Map<String, ApiServer.Endpoint>) routes.get(backend)).get("/api/sysmsg/read");
		backend.route("/api/sysmsg/read", request -> {
			try {
				while (held[0]) backend.store.wait();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			return read.handle(request);
		});
		MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		try {
			AppHarness.waitFor(() -> rows(messages) == 10);
			AppHarness.idleFor(100);
			tapRow(messages, 1);
			JSONObject fresh = (JSONObject) backend.store.find("messages", "id", 3001).clone();
			fresh.put("id", 3100);
			fresh.put("createTime", "2026-12-15 09:00");
			backend.store.list("messages").add(fresh);
			pullDown(list(messages));
			// Once message 3002 sits at list position 3, with the added message ahead of it, the
			// reloaded page is shown and the held read may go on.
			AppHarness.waitFor(() -> ((UserMessage) list(messages).getItemAtPosition(3)).getId() == 3002);
		} finally {
			// Released in finally, so the backend thread is not left waiting if an assert or a
			// wait above fails. The flag and notifyAll share the store's lock.
			synchronized (backend.store) {
				held[0] = false;
				backend.store.notifyAll();
			}
		}
		AppHarness.quiet();
		assertEquals(1, backend.store.find("messages", "id", 3002).getIntValue("readed"));
		// The pulled header keeps the third message below the screen: its row as the list binds it.
		View third = list(messages).getAdapter().getView(3, null, list(messages));
		assertEquals(View.INVISIBLE, third.findViewById(R.id.iv_red_point).getVisibility());
	}

	@Test
	public void anEmptyListShowsTheBackgroundWithoutTheRetryText() {
		backend.store.list("messages").clear();
		MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		AppHarness.waitFor(() -> rows(messages) == 0);
		assertEquals(View.VISIBLE, messages.findViewById(R.id.ll_bg).getVisibility());
		assertEquals(View.GONE, messages.findViewById(R.id.tv_refresh).getVisibility());
		assertEquals(View.GONE, messages.findViewById(R.id.btn_refresh).getVisibility());
	}

	@Test
	public void aFailedLoadShowsTheBackgroundAndTappingItRetries() throws Exception {
		// With the backend stopped, the first load fails: a server-error toast, the list invisible
		// and the retry text shown on the background.
		backend.stop();
		MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		View background = messages.findViewById(R.id.ll_bg);
		AppHarness.waitFor(() -> background.getVisibility() == View.VISIBLE);
		assertEquals("服务器异常", AppHarness.toast());
		assertEquals(View.INVISIBLE, list(messages).getVisibility());
		assertEquals(View.VISIBLE, messages.findViewById(R.id.tv_refresh).getVisibility());

		// Restarts on the port named by the http.proxyPort system property, so tapping the
		// background retries against a running backend.
		backend.start(Integer.parseInt(System.getProperty("http.proxyPort")));
		background.performClick();
		AppHarness.waitFor(() -> rows(messages) == 10);
		assertEquals(View.VISIBLE, list(messages).getVisibility());
		assertEquals(View.INVISIBLE, background.getVisibility());
	}

	@Test
	public void aMessageSixDaysOldReadsAsSixDaysAgo() {
		Calendar sixDaysAgo = Calendar.getInstance();
		sixDaysAgo.add(Calendar.DAY_OF_MONTH, -6);
		// in the first six days of a month it lies in the month before, which shows the date
		String expected = sixDaysAgo.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) ? "6天前"
				: AppConstants.DateFormats.dateFormat.format(sixDaysAgo.getTime());
		assertEquals(expected, StringUtils.formatTimeAgo(sixDaysAgo.getTime()));
	}

	@Test
	public void theShortFormatKeepsAfternoonHoursAndTheChineseOneEndsWithTheDaySign() throws Exception {
		SimpleDateFormat format = AppConstants.DateFormats.shortDateTimeFormat;
		// 15:30 checks that the short pattern keeps the 24-hour value 15 rather than 03, and
		// parsing the text must give back the same instant.
		Date afternoon = new GregorianCalendar(2026, Calendar.DECEMBER, 15, 15, 30, 0).getTime();
		assertEquals("26-12-15 15:30:00", format.format(afternoon));
		assertEquals(afternoon, format.parse("26-12-15 15:30:00"));
		assertEquals("2026年12月15日", AppConstants.DateFormats.chineseDateFormat.format(afternoon));
	}

	@Test
	public void textHelpersKeepSplitCharactersTakeZerosInAreaCodesAndReadAnEmptyClipboard() {
		// 600 copies of a character that takes three bytes in UTF-8 make 1800 bytes, enough to
		// span several reads. The text must come back whole, with no character split across reads.
		String text = new String(new char[600]).replace('\0', '中');
		assertEquals(text, StringUtils.readStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
		// An area code that begins with 0 must be accepted.
		assertTrue(StringUtils.isTelephone("010-12345678"));
		// An empty clipboard must read as an empty string.
		assertEquals("", StringUtils.readClipboard(RuntimeEnvironment.getApplication()));
	}
}

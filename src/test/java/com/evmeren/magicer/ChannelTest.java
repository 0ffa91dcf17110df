/*
 * Exercises the channel-data screens end to end against the in-JVM backend. Each test gets a fresh
 * backend with its seed state and a signed-in demo agent, puts customers or competitor rows
 * straight into the backend's store, drives the screens by clicks and typed text, and checks what
 * the window shows, what toasts say and what the backend recorded. Loads are counted from the
 * backend's call log, so waitForLoad(n) expects the total number of table requests since that
 * backend started. Popups and dialogs are reached through Robolectric's latest-shown lists, so
 * each helper acts on whatever opened last.
 */
package com.evmeren.magicer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.channel.AddDataActivity;
import com.evmeren.magicer.activity.channel.ChannelDataActivity;
import com.evmeren.magicer.activity.channel.ExportDataActivity;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.adapter.FormTableAdapter;
import com.evmeren.magicer.channel.ChannelData;
import com.evmeren.magicer.view.FormView;
import com.evmeren.magicer.view.MyHorizontalScrollView;
import com.evmeren.magicer.view.MyVeritcalScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Channel data (渠道数据): the figures table and its filters, the estate picker, adding competitor data, export by email. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

	/**
	 * Replaced when a test restarts the backend; call counts and store reads then go to the new
	 * one.
	 */
	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		// Stops the previous test's backend, clears stored preferences and restores the seed's
		// data, so nothing carries over between tests.
		backend = AppHarness.startBackend();
		// The stored token lets MainActivity open directly, without the login screen.
		AppHarness.signIn();
	}

	/** 渠道数据 opened from the main screen, its first load (today, 合作) answered. */
	private ChannelDataActivity openChannelData() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.layout_my_channel).performClick();
		// The click starts the channel screen; next() asserts its class and builds it from the
		// started intent.
		ChannelDataActivity channel = AppHarness.next(main, ChannelDataActivity.class);
		// The screen's first request (today, own channels) is load 1, so every later filter change
		// waits for the next number.
		waitForLoad(1);
		return channel;
	}

	private int loads() {
		int n = 0;
		// The call log only grows, so this count is cumulative per backend; a restarted backend
		// starts again from zero.
		for (String call : backend.calls) if (call.endsWith("/channelDataList")) n++;
		return n;
	}

	/** Waits until the n-th channelDataList reply is shown (the loading dialog gone). */
	private void waitForLoad(int n) {
		// Seeing the request is not enough, because its reply still has to reach the main looper;
		// replied() then waits for the loading dialog to close.
		AppHarness.waitFor(() -> loads() >= n);
		AppHarness.replied();
	}

	private static <T extends View> T find(View view, Class<T> type) {
		// Depth first: the first match met while descending wins, and the result is null if there
		// is none.
		if (type.isInstance(view)) return type.cast(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
		// Unlike find, this keeps every match in tree order, a parent before its children, and the
		// index lookups on the scroll views rely on that order.
		if (type.isInstance(view)) out.add(type.cast(view));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
		}
	}

	private static PopupWindow popup() {
		// Always the popup shown last, so after a date dialog closes this still returns the range
		// popup.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Taps a date field of the range popup, sets the picker that opens (null keeps its day) and confirms it. */
	private static DatePicker pickDate(int field, LocalDate day) {
		popup().getContentView().findViewById(field).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
		// DatePicker months count from zero, so LocalDate's month 5 becomes 4 here.
		if (day != null) picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the confirmed date reach the popup's field before the caller reads or taps it.
		AppHarness.idleFor(100);
		return picker;
	}

	/** Picks 自定义 from 20 days ago to today and confirms the range. */
	private void pickCustomRange(ChannelDataActivity channel) {
		channel.findViewById(R.id.rb_custom).performClick();
		// A start 20 days back covers the seeded steps 1 to 12 days back and the competitor row 14
		// days back, but not those 30 or more days back.
		pickDate(R.id.tv_begin_time, LocalDate.now().minusDays(20));
		// The end keeps the picker's own day; the range text checked later expects it to be today.
		pickDate(R.id.tv_end_time, null);
		// Confirming the range sends the next table request.
		popup().getContentView().findViewById(R.id.tv_ok).performClick();
	}

	/**
	 * A customer of the demo agent on the estate, reported by an agent of 链家西湖店, with its steps
	 * (report, confirm, guide, row card 20000, subscribe 1500000, sign 450000 with 9000 commission) the given days ago.
	 */
	private void customer(int estateId, int... daysAgo) {
		// Steps with no day stay null, so a customer counts only for the steps it reached. Amounts
		// are set on every customer, and the expected figures count an amount only where its step
		// has a time.
		String[] at = new String[6];
		// For example, daysAgo {10, 9} sets a report and a confirm time and leaves guide through
		// sign null.
		for (int i = 0; i < daysAgo.length; i++) at[i] = LocalDate.now().minusDays(daysAgo[i]) + " 10:00";
		JSONObject agency = new JSONObject().fluentPut("agencyName", "王磊").fluentPut("level", "链家西湖店").fluentPut("recommendationTime", at[0]);
		JSONArray guides = new JSONArray();
		// A guide entry is added only when a guide day is given, so an empty history means the
		// customer was never guided.
		if (at[2] != null) guides.add(new JSONObject().fluentPut("guideTime", at[2]));
		backend.store.list("customers").add(new JSONObject().fluentPut("userId", backend.store.find("users", "mobile", AppHarness.DEMO_MOBILE).get("id"))
				.fluentPut("estateId", estateId).fluentPut("agencys", new JSONArray().fluentAdd(agency)).fluentPut("guideHistoryList", guides)
				.fluentPut("confirmTime", at[1]).fluentPut("rowCardTime", at[3]).fluentPut("rowCardAmount", "20000").fluentPut("subscribeTime", at[4])
				.fluentPut("subscribeAmount", "1500000").fluentPut("signTime", at[5]).fluentPut("amountPaid", "450000").fluentPut("commissionMoney", "9000"));
	}

	private void competitor(int channelId, int daysAgo, int guided, int rowCards, int subscribed, int signed) {
		// Every competitor row is on estate 1, stored as the string "1", and dated as an ISO day
		// without a time.
		backend.store.list("competitorData").add(new JSONObject().fluentPut("estateId", "1").fluentPut("channelId", channelId)
				.fluentPut("channelDate", LocalDate.now().minusDays(daysAgo).toString()).fluentPut("visitedNum", guided)
				.fluentPut("rowCardNum", rowCards).fluentPut("subscribeNum", subscribed).fluentPut("signNum", signed));
	}

	/**
	 * The figures the tests count on, none of them today. In the last 20 days 链家西湖店 has 4 reported, 3 confirmed,
	 * 2 guided (1 on estate 1), 2 row cards, 1 subscribed, 1 signed; a customer before them guided and signed too.
	 * Each of the 12 competitor channels has a row in those days, 我爱我家 one more, and one before them.
	 */
	private void figures() {
		// Clearing first leaves only these rows, so the seed's own customers cannot change the
		// counts.
		backend.store.list("customers").clear();
		customer(1, 5);
		customer(2, 10, 9);
		customer(1, 10, 9, 8, 6);
		customer(2, 12, 11, 10, 7, 4, 2);
		customer(1, 50, 49, 48, 47, 46, 45);
		backend.store.list("competitorData").clear();
		// Channels 301 to 312 get rows one to twelve days ago, with guided 10 to 21, 4 row cards
		// and 2 subscribed each, and signed alternating 1, 0, 1 and so on; channel 301 gets guided
		// 10 and signed 1.
		for (int i = 0; i < 12; i++) competitor(301 + i, 1 + i, 10 + i, 4, 2, (i + 1) % 2);
		// Channel 301 in range then sums to guided 10+5=15, row cards 5, subscribed 3 and signed
		// 2, so its current rate is 2/15 = 13.33%.
		competitor(301, 14, 5, 1, 1, 1);
		// This row lies before the 20-day range, so it counts only toward the overall rate: 4
		// signed of 23 guided gives 17.39%.
		competitor(301, 30, 8, 3, 2, 2);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: the 6 columns are wider than the screen
	public void tableShowsOwnAndCompetitorFiguresAndPagesOnScroll() throws Exception {
		figures();
		ChannelDataActivity channel = openChannelData();
		// figures() puts nothing on today, so the default today filter shows the empty panel.
		assertEquals(View.VISIBLE, channel.findViewById(R.id.layout_no_data).getVisibility());

		pickCustomRange(channel);
		// The custom range is load 2.
		waitForLoad(2);
		// For own channels, 2 row cards × 20000 give 40000. The current rate of 50.00% is 1 signed
		// of 2 guided in range, and the overall 66.67% adds the older customer's guide and sign, 2
		// of 3.
		String texts = AppHarness.texts(channel);
		// The range text shows each date with its dashes turned into slashes, and a dash between
		// the two dates.
		assertTrue(texts, texts.contains("自定义时间:  " + (LocalDate.now().minusDays(20) + "~" + LocalDate.now()).replace("-", "/").replace("~", "-")));
		// name column, then 12 figures: reported, confirmed, guided, row cards and amount, subscribed and
		// amount, signed and amount, commission, rates
		assertTrue(texts, texts.contains("渠道名称\n已报备\n已确客\n已带看\n已认筹\n认筹金额(元)\n已认购\n定金(元)\n已签约\n签约金额(元)\n佣金(元)\n当期成交转化比\n总成交转化比\n"
				+ "链家西湖店\n4\n3\n2\n2\n40000\n1\n1500000\n1\n450000\n9000\n50.00%\n66.67%\n"));

		// Switching to competitor channels sends load 3 with the same custom range.
		channel.findViewById(R.id.rb_com_channel).performClick();
		waitForLoad(3);
		texts = AppHarness.texts(channel);
		// 我爱我家: two rows in the range (10+5 guided, 1+1 signed), one before it (8 guided, 2 signed); 10 rows a page
		assertTrue(texts, texts.contains("渠道名称\n已带看\n已认筹\n已认购\n已签约\n当期成交转化比\n总成交转化比\n我爱我家\n中原地产\n"));
		// Names come out as one column before the figures, so the page's last name is followed by
		// channel 301's figures: 15, 5, 3, 2 and its two rates.
		assertTrue(texts, texts.contains("合富辉煌\n15\n5\n3\n2\n13.33%\n17.39%\n"));
		// Only ten of the twelve channels are on the first page, so the later names are absent and
		// the load-more footer shows.
		assertTrue(texts, !texts.contains("世华地产") && texts.contains("上拉加载更多"));
		// the header follows the figures sideways; a cut name opens in full when tapped
		View form = channel.findViewById(R.id.fgv_channel_data);
		List<MyHorizontalScrollView> sideways = new ArrayList<>();
		collect(form, MyHorizontalScrollView.class, sideways);
		// collect meets the header's scroll view first, before the figures' one at index 1;
		// scrolling the figures must carry the header to the same 120.
		sideways.get(1).scrollTo(120, 0);
		assertEquals(120, sideways.get(0).getScrollX());
		List<TextView> cells = new ArrayList<>();
		collect(form, TextView.class, cells);
		// Tapping each cell that holds the full name opens a popup, which must show the whole
		// text.
		for (TextView cell : cells) if (cell.getText().toString().equals("21世纪不动产")) cell.performClick();
		assertEquals("21世纪不动产", ((TextView) popup().getContentView().findViewById(R.id.tv_content)).getText().toString());

		MyVeritcalScrollView scroll = find(channel.findViewById(R.id.fgv_channel_data), MyVeritcalScrollView.class);
		// Scrolling far past the end asks for the next page as load 4, which brings the last two
		// channels and drops the footer.
		scroll.scrollTo(0, 100000);
		waitForLoad(4);
		texts = AppHarness.texts(channel);
		// All twelve names now come before the first figure row.
		assertTrue(texts, texts.contains("合富辉煌\n世华地产\n信义房屋\n15\n") && !texts.contains("上拉加载更多"));

		// A figures row recycled after the columns grow gets a cell for each column.
		Field field = FormView.class.getDeclaredField("tableAdapter");
		field.setAccessible(true);
		FormTableAdapter table = (FormTableAdapter) field.get(form);
		// A row built now has one cell per competitor column; it is kept so it can be handed back
		// as the recycled view.
		View row = table.getView(0, null, null);
		List<ChannelData> data = new ArrayList<>();
		for (int i = 0; i < table.getCount(); i++) data.add((ChannelData) table.getItem(i));
		// The same rows with 13 column widths; the recycled row must grow its container to 12
		// cells, one fewer than the widths given.
		table.replaceData(data, Collections.nCopies(13, 40));
		assertEquals(12, ((ViewGroup) table.getView(0, row, null).findViewById(R.id.ll_container)).getChildCount());
	}

	@Test
	public void failedLoadShowsTheRetryPanelAndRetryReloads() throws Exception {
		ChannelDataActivity channel = openChannelData();
		// Stopping the backend makes the next request fail while the screen is open.
		backend.stop();
		channel.findViewById(R.id.rb_com_channel).performClick();
		AppHarness.waitFor(() -> channel.findViewById(R.id.layout_no_wifi_refrush).getVisibility() == View.VISIBLE);
		assertEquals("服务器异常", AppHarness.toast());
		// INVISIBLE rather than GONE, so the table keeps its place in the layout while the retry
		// panel shows.
		assertEquals(View.INVISIBLE, channel.findViewById(R.id.layout_channel_data).getVisibility());

		// startBackend clears the stored token, so the agent signs in again on the new backend;
		// that backend's call log starts empty, so the retry is load 1.
		backend = AppHarness.startBackend();
		AppHarness.signIn();
		// With no customers the reloaded table is empty, so after the retry the no-data panel
		// shows.
		backend.store.list("customers").clear();
		channel.findViewById(R.id.btn_refresh).performClick();
		waitForLoad(1);
		assertEquals(View.GONE, channel.findViewById(R.id.layout_no_wifi_refrush).getVisibility());
		assertEquals(View.VISIBLE, channel.findViewById(R.id.layout_channel_data).getVisibility());
		assertEquals(View.VISIBLE, channel.findViewById(R.id.layout_no_data).getVisibility());
	}

	@Test
	public void customRangeNeedsBothEndsAndKeepsTheEndBetweenStartAndToday() {
		ChannelDataActivity channel = openChannelData();
		channel.findViewById(R.id.rb_custom).performClick();
		// With no dates picked, OK only warns and sends nothing.
		popup().getContentView().findViewById(R.id.tv_ok).performClick();
		assertEquals("请选择起始时间", AppHarness.toast());
		LocalDate start = LocalDate.now().minusDays(6), end = LocalDate.now().minusDays(4);
		// With a start but no end, OK warns about the missing end instead.
		pickDate(R.id.tv_begin_time, start);
		popup().getContentView().findViewById(R.id.tv_ok).performClick();
		assertEquals("请选择截止时间", AppHarness.toast());

		// the end picker offers the days from the start to today, the start picker the days up to the end
		DatePicker endPicker = pickDate(R.id.tv_end_time, end);
		// day() turns the picker's millisecond bounds into days so they can be compared.
		assertEquals(start, day(endPicker.getMinDate()));
		assertEquals(LocalDate.now(), day(endPicker.getMaxDate()));
		assertEquals(end.toString(), ((TextView) popup().getContentView().findViewById(R.id.tv_end_time)).getText().toString());
		// Reopening the start picker with null keeps its day, and its upper bound is now the
		// chosen end.
		assertEquals(end, day(pickDate(R.id.tv_begin_time, null).getMaxDate()));

		// cancelling keeps the previous filter: 今日 again, no new load
		popup().getContentView().findViewById(R.id.tv_cancel).performClick();
		// quiet() gives any request time to go out, so the unchanged count of 1 shows that none
		// was sent.
		AppHarness.quiet();
		assertTrue(((RadioButton) channel.findViewById(R.id.rb_today)).isChecked());
		assertEquals(1, loads());
		assertEquals(View.GONE, channel.findViewById(R.id.tv_self_time).getVisibility());
	}

	private static LocalDate day(long millis) {
		// DatePicker bounds are epoch millis; converting them in the system zone, the same zone
		// LocalDate.now() uses, keeps them on the same calendar day.
		return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/**
	 * Counts like loads(), but for any endpoint name.
	 */
	private int calls(String name) {
		int n = 0;
		for (String call : backend.calls) if (call.endsWith("/" + name)) n++;
		return n;
	}

	/** The names the search dialog lists (estates or channels). */
	private static String listed(ListView list) {
		StringBuilder out = new StringBuilder();
		// A null adapter lists nothing and gives an empty string; each item is rendered through
		// the adapter so its name can be read.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			out.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_search_item)).getText()).append(' ');
		}
		// Names are joined by single spaces, with no trailing space.
		return out.toString().trim();
	}

	@Test
	public void pickingAnEstateFiltersTheTableAndAllShowsEveryEstate() {
		figures();
		ChannelDataActivity channel = openChannelData();
		pickCustomRange(channel);
		waitForLoad(2);
		assertTrue(AppHarness.texts(channel).contains("链家西湖店\n4\n3\n"));

		channel.findViewById(R.id.tv_change_house).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = dialog.findViewById(R.id.lv_search);
		// The dialog is expected to list the all-estates entry first, then every estate in the
		// store's order.
		StringBuilder estates = new StringBuilder("全部");
		for (JSONObject estate : backend.store.all("estates")) estates.append(' ').append(estate.getString("name"));
		AppHarness.waitFor(() -> listed(list).equals(estates.toString()));
		((EditText) dialog.findViewById(R.id.et_search)).setText("翠湖花园");
		AppHarness.waitFor(() -> listed(list).equals("翠湖花园"));
		// Picking closes the dialog and sends load 3 for estate 1 only.
		shadowOf(list).performItemClick(0);
		waitForLoad(3);
		assertTrue(!dialog.isShowing());
		String texts = AppHarness.texts(channel);
		// On estate 1 in range there are 2 reported, 1 confirmed, 1 guided and 1 row card of
		// 20000, with nothing subscribed or signed, so the current rate is 0.00%. The older
		// customer's guide and sign on estate 1 make the overall rate 1 of 2, 50.00%.
		assertTrue(texts, texts.contains("当前楼盘:  翠湖花园") && texts.contains("链家西湖店\n2\n1\n1\n1\n20000\n0\n0\n0\n0\n0\n0.00%\n50.00%\n"));

		channel.findViewById(R.id.tv_change_house).performClick();
		Dialog again = ShadowDialog.getLatestDialog();
		ListView all = again.findViewById(R.id.lv_search);
		AppHarness.waitFor(() -> listed(all).equals(estates.toString()));
		((EditText) again.findViewById(R.id.et_search)).setText("全");
		// The query matches only the all-estates entry; picking it sends load 4 and restores the
		// unfiltered counts.
		AppHarness.waitFor(() -> listed(all).equals("全部"));
		shadowOf(all).performItemClick(0);
		waitForLoad(4);
		texts = AppHarness.texts(channel);
		assertTrue(texts, texts.contains("当前楼盘:  全部") && texts.contains("链家西湖店\n4\n3\n"));
	}

	/** Opens the title menu and taps one of its entries (添加数据 or 导出数据). */
	private static void menu(ChannelDataActivity channel, int entry) {
		// ll_right opens the title menu as a popup, and the entry is then found in that latest
		// popup.
		channel.findViewById(R.id.ll_right).performClick();
		popup().getContentView().findViewById(entry).performClick();
	}

	/**
	 * Taps a picker field of 添加数据, waits for its first list, optionally types a query and waits
	 * until only names with it are listed, then picks the first item listed.
	 */
	private static void pick(AddDataActivity add, int field, String query) {
		add.findViewById(field).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = dialog.findViewById(R.id.lv_search);
		// The first list arrives from the backend asynchronously, so picking before it shows would
		// click nothing.
		AppHarness.waitFor(() -> !listed(list).isEmpty());
		if (query != null) {
			((EditText) dialog.findViewById(R.id.et_search)).setText(query);
			// Waits until every listed name contains the query, because the list may still hold
			// the unfiltered names for a while.
			AppHarness.waitFor(() -> !listed(list).isEmpty() && Arrays.stream(listed(list).split(" ")).allMatch(name -> name.contains(query)));
		}
		shadowOf(list).performItemClick(0);
	}

	/** Taps 选择时间 and confirms today in the picker (Robolectric's clock would open it at 1970). */
	private static void pickToday(AddDataActivity add) {
		add.findViewById(R.id.tv_value1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		LocalDate today = LocalDate.now();
		// Uses the same zero-based month as pickDate.
		find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idleFor(100);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void addedCompetitorDataShowsInTheCompetitorFigures() {
		// Leaves a single competitor row 30 days old, so today's filter finds nothing for
		// competitors.
		backend.store.list("competitorData").clear();
		competitor(302, 30, 11, 4, 2, 0);
		ChannelDataActivity channel = openChannelData();
		channel.findViewById(R.id.rb_com_channel).performClick();
		waitForLoad(2);
		assertEquals(View.VISIBLE, channel.findViewById(R.id.layout_no_data).getVisibility());

		menu(channel, R.id.tv_add_channel_data);
		// Started for a result, so the channel screen can reload once the add screen reports back.
		ShadowActivity.IntentForResult started = shadowOf(channel).getNextStartedActivityForResult();
		AddDataActivity add = Robolectric.buildActivity(AddDataActivity.class, started.intent).setup().get();
		pickToday(add);
		// Estate 1 and then channel 302 are picked by typing part of their names.
		pick(add, R.id.tv_value2, "翠湖花园");
		pick(add, R.id.tv_value3, "中原");
		// Only the guided (3) and signed (1) counts are entered; blank counts are stored as 0, as
		// the row check below shows.
		type(add, R.id.et_value4, "3");
		type(add, R.id.et_value7, "1");
		String texts = AppHarness.texts(add);
		assertTrue(texts, texts.contains(LocalDate.now() + "\n") && texts.contains("翠湖花园") && texts.contains("中原地产"));
		add.findViewById(R.id.btn_adddata).performClick();
		// The screen closes itself only after the save is answered.
		AppHarness.waitFor(add::isFinishing);
		assertEquals("竞对数据添加成功", AppHarness.toast());
		// Index 1, because the test left exactly one row in the list before saving.
		JSONObject row = backend.store.list("competitorData").getJSONObject(1);
		assertEquals("1 302 " + LocalDate.now() + " 3 0 0 1", row.getString("estateId") + " " + row.getString("channelId") + " "
				+ row.getString("channelDate") + " " + row.get("visitedNum") + " " + row.get("rowCardNum") + " " + row.get("subscribeNum") + " " + row.get("signNum"));

		// Handing the add screen's result back makes the channel screen reload as load 3.
		shadowOf(channel).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		waitForLoad(3);
		// 中原地产 today: 3 guided, 1 signed; overall 11+3 guided, 1 signed
		assertTrue(AppHarness.texts(channel).contains("中原地产\n3\n0\n0\n1\n33.33%\n7.14%\n"));
	}

	@Test
	public void addDataRefusesMissingFieldsAndCountsOfNothingOrZero() {
		// Opened directly, with no intent from the channel screen.
		AddDataActivity add = Robolectric.buildActivity(AddDataActivity.class).setup().get();
		// The checks run in order: time, estate, channel, at least one count, no zero, then a
		// well-formed number; each failure stops at its own toast.
		add.findViewById(R.id.btn_adddata).performClick();
		assertEquals("选择时间不能为空", AppHarness.toast());
		pickToday(add);
		add.findViewById(R.id.btn_adddata).performClick();
		assertEquals("选择楼盘不能为空", AppHarness.toast());
		pick(add, R.id.tv_value2, "滨江");
		add.findViewById(R.id.btn_adddata).performClick();
		assertEquals("选择渠道不能为空", AppHarness.toast());
		pick(add, R.id.tv_value3, null);
		add.findViewById(R.id.btn_adddata).performClick();
		assertEquals("竞对数据至少输入一项", AppHarness.toast());
		type(add, R.id.et_value5, "2");
		type(add, R.id.et_value6, "0");
		add.findViewById(R.id.btn_adddata).performClick();
		// et_value6 is the subscribe count: the 2 in another field passes, but a 0 here is
		// refused.
		assertEquals("认购输入数据不能为0", AppHarness.toast());
		// A lone dot is not a number and gets its own message.
		type(add, R.id.et_value6, ".");
		add.findViewById(R.id.btn_adddata).performClick();
		assertEquals("认购输入数据有误", AppHarness.toast());
		// No refusal reached the backend: there was no save call, and the store still holds the
		// same 14 rows.
		assertEquals(0, calls("saveChannelData"));
		assertEquals(14, backend.store.list("competitorData").size());
		assertTrue(!add.isFinishing());
	}

	@Test
	public void addDataSaysWhyTheServerRefusedIt() {
		AddDataActivity add = Robolectric.buildActivity(AddDataActivity.class).setup().get();
		pickToday(add);
		pick(add, R.id.tv_value2, "翠湖花园");
		pick(add, R.id.tv_value3, "中原");
		// 3000000000 is above Java's int maximum of 2147483647; the app sends it anyway, and the
		// toast shows the server's own reason.
		type(add, R.id.et_value4, "3000000000");
		add.findViewById(R.id.btn_adddata).performClick();
		// The save shows the loading dialog, and replied() waits for the answer to close it.
		AppHarness.replied();
		assertEquals("数量有误", AppHarness.toast());
		assertTrue(!add.isFinishing());
	}

	private static EditText emailRow(ExportDataActivity export, int i) {
		// Each recipient row is a child of ll_exportdata that holds its own address field.
		return ((ViewGroup) export.findViewById(R.id.ll_exportdata)).getChildAt(i).findViewById(R.id.et_email);
	}

	@Test
	public void exportMailsTheFilteredFiguresOfBothTypes() {
		figures();
		ChannelDataActivity channel = openChannelData();
		pickCustomRange(channel);
		waitForLoad(2);
		menu(channel, R.id.tv_output_channel_data);
		ExportDataActivity export = AppHarness.next(channel, ExportDataActivity.class);
		emailRow(export, 0).setText("boss@example.com");
		// Here ll_right adds a second recipient row.
		export.findViewById(R.id.ll_right).performClick();
		emailRow(export, 1).setText("sales.lead@example.com.cn");
		export.findViewById(R.id.btn_export).performClick();
		AppHarness.waitFor(export::isFinishing);
		assertEquals("邮件发送成功", AppHarness.toast());

		// The backend records each mail with its recipients, subject, body and the reply it gave.
		JSONObject mail = backend.store.list("mails").getJSONObject(0);
		assertEquals("[\"boss@example.com\",\"sales.lead@example.com.cn\"]", mail.getJSONArray("to").toJSONString());
		// The subject uses plain ISO dates and a tilde, unlike the screen's slashes.
		assertEquals("渠道数据 " + LocalDate.now().minusDays(20) + " ~ " + LocalDate.now(), mail.getString("subject"));
		String body = mail.getString("body");
		// The body starts with the estate filter, then lists the own-channel rows as CSV with
		// amounts to two decimals, using the same numbers as the screen.
		assertTrue(body, body.startsWith("楼盘: 全部\n") && body.contains("\n链家西湖店,4,3,2,2,40000.00,1,1500000.00,1,450000.00,9000.00,50.00%,66.67%\n"));
		// Competitor rows drop the amounts; channel 312 has guided 21 and signed 0, so both of its
		// rates are 0.00%.
		assertTrue(body, body.contains("\n我爱我家,15,5,3,2,13.33%,17.39%\n") && body.contains("\n信义房屋,21,4,2,0,0.00%,0.00%\n"));
		assertEquals(0, mail.getJSONObject("reply").getIntValue("code"));
	}

	@Test
	public void exportRefusesEmptyOrMalformedAddressesAndStopsAtThirtyRows() {
		ExportDataActivity export = Robolectric.buildActivity(ExportDataActivity.class).setup().get();
		// The first row's container, whose background shows whether the typed address is valid.
		View row = export.findViewById(R.id.ll_item);
		// Checked as the text changes: an address with no domain turns the row red, and a full one
		// turns it white again.
		emailRow(export, 0).setText("boss@");
		assertEquals(ContextCompat.getColor(export, R.color.red_warning), ((ColorDrawable) row.getBackground()).getColor());
		emailRow(export, 0).setText("boss@example.com");
		assertEquals(ContextCompat.getColor(export, R.color.white), ((ColorDrawable) row.getBackground()).getColor());

		export.findViewById(R.id.ll_right).performClick();
		// The added second row is empty, so export refuses before any format is checked.
		export.findViewById(R.id.btn_export).performClick();
		assertEquals("收件人地址不能为空 请核实", AppHarness.toast());
		emailRow(export, 1).setText("sales at example.com");
		export.findViewById(R.id.btn_export).performClick();
		assertEquals("收件人地址输入有误 请核实", AppHarness.toast());
		// Lets any request run out, so the zero count shows that none was sent.
		AppHarness.quiet();
		assertEquals(0, calls("exportChannelData"));

		// 29 taps on top of 2 rows: 28 add rows up to 30, and the last tap is refused with the
		// limit toast.
		for (int i = 2; i < 31; i++) export.findViewById(R.id.ll_right).performClick();
		assertEquals("收件人数上限为30", AppHarness.toast());
		assertEquals(30, ((ViewGroup) export.findViewById(R.id.ll_exportdata)).getChildCount());
	}

	@Test
	public void eachDateTypeCountsTheDaysOfItsRange() {
		LocalDate t = LocalDate.now();
		backend.store.list("competitorData").clear();
		// Row i has visitedNum 1 << i, so each range's guided sum is a bitmask of exactly which
		// days it covered; rows 0, 3 and 10 days back, for example, give 1+2+4 = 7.
		int[] daysAgo = {0, 3, 10, 25, 40, 75, 120, 300};
		for (int i = 0; i < daysAgo.length; i++) {
			backend.store.list("competitorData").add(JSONObject.parseObject("{\"estateId\":\"1\",\"channelId\":\"301\",\"channelDate\":\""
					+ t.minusDays(daysAgo[i]) + "\",\"visitedNum\":" + (1 << i) + ",\"rowCardNum\":0,\"subscribeNum\":0,\"signNum\":0}"));
		}
		// Each filter comes with its expected first and last day. Last month runs from the first
		// to the last day of the previous month, and the three-month range begins one day after
		// the same date three months ago.
		Object[][] ranges = {{R.id.rb_this_week, t.with(DayOfWeek.MONDAY), t}, {R.id.rb_recent_four_week, t.minusDays(27), t},
				{R.id.rb_this_month, t.withDayOfMonth(1), t}, {R.id.rb_last_month, t.withDayOfMonth(1).minusMonths(1), t.withDayOfMonth(1).minusDays(1)},
				{R.id.rb_recent_three_month, t.minusMonths(3).plusDays(1), t}, {R.id.rb_this_year, t.withDayOfYear(1), t}, {R.id.rb_today, t, t}};
		ChannelDataActivity channel = openChannelData();
		channel.findViewById(R.id.rb_com_channel).performClick();
		// Switching to competitors is load 2, so the r-th filter is load 3 + r.
		waitForLoad(2);
		for (int r = 0; r < ranges.length; r++) {
			// Ending with today after this year makes every tap a change of filter, so each tap
			// sends a request.
			channel.findViewById((Integer) ranges[r][0]).performClick();
			waitForLoad(3 + r);
			int guided = 0;
			for (int i = 0; i < daysAgo.length; i++) {
				LocalDate day = t.minusDays(daysAgo[i]);
				// A row counts only when its day lies within both bounds, inclusive.
				if (!day.isBefore((LocalDate) ranges[r][1]) && !day.isAfter((LocalDate) ranges[r][2])) guided += 1 << i;
			}
			String texts = AppHarness.texts(channel);
			// A zero sum means no row is in range, so that case is checked by the no-data panel
			// instead of the figures.
			assertTrue(r + ": " + guided + "\n" + texts, guided == 0 ? channel.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE
					: texts.contains("我爱我家\n" + guided + "\n"));
		}
	}
}

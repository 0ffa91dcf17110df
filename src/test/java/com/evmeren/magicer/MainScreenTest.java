/*
 * Checks the main screen after AppHarness.signIn(). It covers the tile counts, amount and message
 * badge from the homepage reply, the profile stored from the user info reply, the drawer and each
 * entry's target screen. It also covers the search box, a forced logout once the server drops the
 * token, and the ConfirmDialog and JsonUtil helpers. Each test builds its own MainActivity against
 * a freshly started backend. Navigation is checked through the shadow's queue of started intents
 * rather than by launching the targets.
 */
package com.evmeren.magicer;

import android.app.Dialog;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.channel.ChannelDataActivity;
import com.evmeren.magicer.activity.client.ClientManageActivity;
import com.evmeren.magicer.activity.house.MyHouseActivity;
import com.evmeren.magicer.activity.main.LoginActivity;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.activity.user.AboutUsActivity;
import com.evmeren.magicer.activity.user.MessageListActivity;
import com.evmeren.magicer.activity.user.PersonInfoActivity;
import com.evmeren.magicer.util.ConfirmDialog;
import com.evmeren.magicer.util.JsonUtil;
import com.evmeren.magicer.util.PrefStore;
import com.evmeren.magicer.view.slidemenu.SlideMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: counts and badge from /api/confirm/homePage, the drawer from /userinfo, the entries, forced logout. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	/**
	 * Looks the id up under the given parent rather than the activity, because the tiles reuse the
	 * same child ids such as tv_num.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheCountsAmountBadgeAndProfileTheServerHolds() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits for the amount text and a non-empty stored userName together, so both the homepage
		// and the profile replies have been handled before anything is asserted.
		AppHarness.waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_input_num).equals("100000.00元")
				&& PrefStore.USER.getString("userName", "").length() > 0);
		int[] tiles = {R.id.layout_no_ensure, R.id.layout_no_take, R.id.layout_have_take, R.id.layout_have_raise,
				R.id.layout_have_buy, R.id.layout_have_sign};
		// Each of the six tiles is expected to show 1.
		for (int tile : tiles) assertEquals("1", text(main.findViewById(tile), R.id.tv_num));
		assertEquals("2", text(main.findViewById(R.id.layout_my_message), R.id.tv_red_point));
		// Holding the text 2 is not enough; the badge view must also be visible.
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_red_point).getVisibility());
		assertEquals("王小明", text(main.getWindow().getDecorView(), R.id.tv_user_name));
		assertEquals(AppHarness.DEMO_MOBILE, text(main.getWindow().getDecorView(), R.id.tv_user_phone));
	}

	@Test
	public void aStartOrAMessageDispatchesTheStartOnce() {
		// A one-element array lets the anonymous callback increment a count the test can read.
		int[] starts = {0};
		// Counts onActivityStarted for every activity in the app, including the MainActivity built
		// next.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityStarted(Activity activity) { starts[0]++; }
			public void onActivityCreated(Activity activity, Bundle state) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
			public void onActivityDestroyed(Activity activity) {}
		});
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setup() has started the activity exactly once.
		assertEquals(1, starts[0]);
		((EditText) main.findViewById(R.id.et_search)).setText("张伟");
		// The broadcast is expected to clear the search text, yet starts stays at 1, so handling
		// it does not pass through another onStart.
		main.sendBroadcast(new Intent(MainActivity.ACTION_MESSAGE_RECEIVE));
		AppHarness.quiet();
		assertEquals("", text(main.getWindow().getDecorView(), R.id.et_search));
		assertEquals(1, starts[0]);
	}

	@Test
	public void drawerOpensAndBackClosesIt() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SlideMenu menu = main.findViewById(R.id.sm_main);
		main.findViewById(R.id.iv_left).performClick();
		// Gives the drawer's slide up to a second of looper time before checking that it is open.
		AppHarness.idleFor(1000);
		assertTrue(menu.isOpen());
		// Back with the drawer open must close the drawer instead of finishing the activity.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHarness.idleFor(1000);
		assertFalse(menu.isOpen());
		assertFalse(main.isFinishing());
	}

	@Test
	public void eachEntryOpensItsScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Pairs of clicked view id and expected activity; drawer entries and home tiles that lead
		// to the same screen are both listed.
		Object[][] entries = {{R.id.rl_person_info, PersonInfoActivity.class}, {R.id.ll_my_message, MessageListActivity.class},
				{R.id.layout_my_message, MessageListActivity.class}, {R.id.ll_my_house, MyHouseActivity.class},
				{R.id.layout_my_floor, MyHouseActivity.class}, {R.id.ll_about_us, AboutUsActivity.class},
				{R.id.layout_magic_manager, ClientManageActivity.class}, {R.id.layout_my_channel, ChannelDataActivity.class}};
		for (Object[] entry : entries) {
			main.findViewById((Integer) entry[0]).performClick();
			// getNextStartedActivity removes the intent it returns, so each click is checked
			// against its own intent and none carries over.
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
		}
		// This tile also opens the client list but passes state 4; a missing extra would read as
		// the default 0.
		main.findViewById(R.id.layout_have_raise).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ClientManageActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(4, intent.getIntExtra("state", 0));
	}

	@Test
	public void searchNeedsAKeywordThenOpensTheClientList() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// An empty search only shows a toast; an intent is checked only after a keyword is
		// entered.
		main.findViewById(R.id.btn_search).performClick();
		assertEquals("请输入搜索内容", AppHarness.toast());
		((EditText) main.findViewById(R.id.et_search)).setText("张伟");
		main.findViewById(R.id.btn_search).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ClientManageActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("张伟", intent.getStringExtra("keyword"));
	}

	@Test
	public void revokedSessionForcesLogout() {
		// A stored userName lets the test see that the logout clears the profile.
		PrefStore.USER.setString("userName", "王小明");
		// With the server's tokens cleared, the signed-in token is unknown, and loading the main
		// screen is expected to force a logout.
		backend.store.tokens.clear();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHarness.waitFor(main::isFinishing);
		assertEquals("您的账户已在其它端登录", AppHarness.toast());
		assertEquals("no_login", PrefStore.USER.getString("token", ""));
		assertEquals("", PrefStore.USER.getString("userName", ""));
		// Both flags must be set on the login intent so the old task is cleared; the mask ignores
		// any other flags the intent carries.
		int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		assertEquals(newTask, shadowOf(main).peekNextStartedActivity().getFlags() & newTask);
		AppHarness.next(main, LoginActivity.class);
	}

	@Test
	public void confirmDialogHandsItsButtonsToTheListener() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Built directly with the normal dialog layout, so the listener wiring is tested apart
		// from any screen flow.
		ConfirmDialog confirm = new ConfirmDialog(main, R.layout.layout_normal_dialog);
		List<String> taps = new ArrayList<>();
		confirm.listener = new ConfirmDialog.ConfirmListener() {
			@Override
			public void onConfirm(ConfirmDialog dialog) {
				taps.add("confirm");
			}

			@Override
			public void onCancel(ConfirmDialog dialog) {
				taps.add("cancel");
			}
		};
		confirm.show();
		Dialog shown = ShadowDialog.getLatestDialog();
		shown.findViewById(R.id.btn_confirm).performClick();
		shown.findViewById(R.id.btn_cancel).performClick();
		// The list keeps taps in order, so each button must reach its own callback exactly once.
		assertEquals(Arrays.asList("confirm", "cancel"), taps);
	}

	@Test
	public void aReplyParsedThroughTheTypeReferenceKeepsItsFields() {
		// Parsing into JSONObject through the type-reference path must keep the message field.
		JSONObject reply = JsonUtil.parseObjectWithTypeRef("{\"code\":0,\"message\":\"ok\"}", JSONObject.class);
		assertEquals("ok", reply.getString("message"));
	}
}

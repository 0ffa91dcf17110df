/*
 * Sends the app JPush-style broadcasts and checks what follows. A received notification reloads
 * the main screen's badge. An opened one marks the message read on the backend and routes through
 * MainActivity to a client screen chosen by source_type, while with no login it only shows a
 * toast. push() builds each broadcast, and extras() supplies the ids that later reappear in the
 * started intents. The last test checks that the push alias is set once per login, using
 * PrefStore.COMMON and the static JPushInterface.alias.
 */
package com.evmeren.magicer;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.client.ClientDetailActivity;
import com.evmeren.magicer.activity.client.ClientManageActivity;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.activity.main.MainSplashActivity;
import com.evmeren.magicer.util.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ApiServer;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPush broadcasts to the app's receiver (received and opened notifications) and the push alias. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private ApiServer backend;
	private Application app;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		app = RuntimeEnvironment.getApplication();
	}

	/** A push as the JPush service delivers it: a broadcast with its action and extras. */
	private void push(String action, JSONObject extras) {
		// Setting the package makes the broadcast explicit to this app, and the category matches
		// the app's own receiver.
		Intent intent = new Intent(action).addCategory("com.evmeren.magicer").setPackage(app.getPackageName());
		intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "魔售");
		intent.putExtra(JPushInterface.EXTRA_ALERT, "客户有新动态");
		// The extras travel as one JSON string; extras() holds the fields the tests expect to be
		// read back.
		intent.putExtra(JPushInterface.EXTRA_EXTRA, extras.toJSONString());
		app.sendBroadcast(intent);
		// Broadcasts are delivered on the main looper, so a short idle lets the receiver handle
		// this one before the caller continues.
		AppHarness.idleFor(100);
	}

	/**
	 * noticeId 3001 is the message the backend must mark read; estateCustomerId, custId and
	 * agencyMobile come back as string extras on the client screen's intent.
	 */
	private static JSONObject extras(String sourceType) {
		JSONObject extras = new JSONObject();
		extras.put("noticeId", 3001);
		extras.put("estateCustomerId", 2001);
		extras.put("custId", 2001);
		extras.put("agencyMobile", "18600000001");
		extras.put("source_type", sourceType);
		return extras;
	}

	private static String badge(MainActivity main) {
		return ((TextView) main.findViewById(R.id.layout_my_message).findViewById(R.id.tv_red_point)).getText().toString();
	}

	@Test
	public void receivedNotificationReloadsTheMainCounts() {
		AppHarness.signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHarness.waitFor(() -> badge(main).equals("2"));
		// A copy of message 3001 under a new id adds one more message to the store, so the badge
		// moves from 2 to 3 only if the push makes the screen reload.
		JSONObject message = (JSONObject) backend.store.find("messages", "id", 3001).clone();
		message.put("id", 3004);
		backend.store.list("messages").add(message);
		// The received push needs no extras; only the reload it triggers is under test.
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, new JSONObject());
		AppHarness.waitFor(() -> badge(main).equals("3"));
	}

	/** Opens the notification; returns what the main screen then opens from the push's intent. */
	private Intent open(String sourceType) {
		AppHarness.signIn();
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, extras(sourceType));
		// The read mark is set on the server, so the test waits for message 3001's readed field to
		// become 1 and then checks the read call was made.
		AppHarness.waitFor(() -> backend.store.find("messages", "id", 3001).getIntValue("readed") == 1);
		assertTrue(backend.calls.contains("/api/sysmsg/read"));
		// The receiver first starts MainActivity; that same intent then builds the activity, which
		// forwards the push to its target screen.
		Intent toMain = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
		Intent next = shadowOf(main).getNextStartedActivity();
		// The numeric ids put in extras() arrive here as strings.
		assertEquals("2001", next.getStringExtra("estatecustomerid"));
		assertEquals("2001", next.getStringExtra("custid"));
		assertEquals("18600000001", next.getStringExtra("agencyMobile"));
		return next;
	}

	@Test
	public void openedNotificationIsReadAndOpensTheCustomersList() {
		Intent next = open("confirm");
		assertEquals(ClientManageActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isMessage", false));
	}

	@Test
	public void openedFollowUpNotificationOpensTheFollowUpDetail() {
		Intent next = open("building_follow");
		assertEquals(ClientDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("building_follow", next.getStringExtra("source_type"));
	}

	@Test
	public void openedNotificationWithoutLoginOnlySaysSo() {
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, extras("confirm"));
		// The toast is checked at once; after quiet(), there is still no started activity and no
		// read call on the backend.
		assertEquals("用户未登录", AppHarness.toast());
		assertNull(shadowOf(app).getNextStartedActivity());
		AppHarness.quiet();
		assertFalse(backend.calls.contains("/api/sysmsg/read"));
	}

	@Test
	public void aliasIsSetOncePerLogin() {
		AppHarness.signIn();
		Robolectric.buildActivity(MainActivity.class).setup();
		AppHarness.waitFor(() -> PrefStore.COMMON.getBoolean("jpush_alias_result", false));
		// Both the SDK field and the copy kept in PrefStore.COMMON must hold the same alias.
		assertEquals("new_prefix_1001", JPushInterface.alias);
		assertEquals("new_prefix_1001", PrefStore.COMMON.getString("jpush_alias", ""));

		// A later start of the same login leaves the alias alone.
		JPushInterface.alias = null;
		// A second pass through the splash with the same login; 3000 ms of looper time lets it
		// move on before MainActivity is built again.
		Robolectric.buildActivity(MainSplashActivity.class).setup();
		AppHarness.idleFor(3000);
		Robolectric.buildActivity(MainActivity.class).setup();
		AppHarness.quiet();
		assertNull(JPushInterface.alias);

		// A new login (the user's profile is cleared on logout) sets it again.
		PrefStore.USER.deleteString("userName");
		AppHarness.signIn();
		Robolectric.buildActivity(MainActivity.class).setup();
		AppHarness.waitFor(() -> "new_prefix_1001".equals(JPushInterface.alias));
	}
}

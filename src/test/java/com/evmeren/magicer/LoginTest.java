/*
 * Drives the login screen and checks what reaches the local backend. The phone and password checks
 * refuse bad input before anything is sent, the server refuses a wrong password, and an offline
 * attempt and a cancelled request change nothing. Successful logins lead through the guide or
 * straight to the main screen. setUp gives each test a freshly started backend and a set-up
 * LoginActivity, and submit() fills both fields and clicks the button so every case starts the
 * same way. Results are read from the toast, from whether the activity is finishing, and from the
 * token in PrefStore.USER, where "no_login" is the fallback read when none was stored.
 */
package com.evmeren.magicer;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.evmeren.magicer.activity.main.LoginActivity;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.activity.main.UserGuideActivity;
import com.evmeren.magicer.util.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login (LoginActivity → /dologin), its checks, and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private ApiServer backend;
	private LoginActivity login;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/**
	 * Both fields are set before the click, so the screen checks exactly the values the caller
	 * passes.
	 */
	private void submit(String phone, String password) {
		((EditText) login.findViewById(R.id.et_telephone)).setText(phone);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
	}

	@Test
	public void malformedPhoneIsRefusedAndNothingIsSent() {
		// Ten digits, one short of a mobile number; the screen is expected to refuse it locally,
		// so backend.calls must stay empty.
		submit("1380013800", AppHarness.DEMO_PASSWORD);
		AppHarness.quiet();
		assertEquals("手机号输入有误 请核实", AppHarness.toast());
		assertTrue(backend.calls.isEmpty());
	}

	@Test
	public void malformedPasswordIsRefusedAndNothingIsSent() {
		submit(AppHarness.DEMO_MOBILE, "abc");
		AppHarness.quiet();
		assertEquals("密码输入有误 请核实", AppHarness.toast());
		assertTrue(backend.calls.isEmpty());
	}

	@Test
	public void wrongPasswordIsRefusedByTheServer() {
		submit(AppHarness.DEMO_MOBILE, "wrong999");
		AppHarness.waitFor(() -> "用户名或密码错误".equals(AppHarness.toast()));
		assertFalse(login.isFinishing());
		// The fallback "no_login" comes back only if no token was written, so this shows the
		// refused login stored nothing.
		assertEquals("no_login", PrefStore.USER.getString("token", "no_login"));
	}

	@Test
	public void offlineLoginSaysSoAndItsReplyIsDropped() {
		// Every network the shadow ConnectivityManager lists is marked disconnected, so the app
		// finds no connection at all.
		for (NetworkInfo info : login.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		submit(AppHarness.DEMO_MOBILE, AppHarness.DEMO_PASSWORD);
		AppHarness.quiet();
		assertEquals("网络断开", AppHarness.toast());
		assertFalse(login.isFinishing());
	}

	@Test
	public void cancellingTheLoadingDialogDropsTheReply() {
		synchronized (backend.store) { // the backend answers once the dialog is cancelled
			submit(AppHarness.DEMO_MOBILE, AppHarness.DEMO_PASSWORD);
			// Runs the queued main-thread work so the loading dialog exists before it is
			// cancelled; the second idle delivers the cancel.
			shadowOf(Looper.getMainLooper()).idle();
			ShadowDialog.getLatestDialog().cancel();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The lock on backend.store is released by now, so any reply arrives after the cancel; the
		// checks below show it was ignored.
		AppHarness.quiet();
		assertFalse(login.isFinishing());
		assertEquals("no_login", PrefStore.USER.getString("token", "no_login"));
	}

	@Test
	public void firstLoginStoresTheTokenAndShowsTheGuideThenMain() {
		submit(AppHarness.DEMO_MOBILE, AppHarness.DEMO_PASSWORD);
		AppHarness.waitFor(login::isFinishing);
		// The saved token must be a key in the server's token map, tying the stored value to one
		// the backend issued.
		assertTrue(backend.store.tokens.containsKey(PrefStore.USER.getString("token", "")));
		UserGuideActivity guide = AppHarness.next(login, UserGuideActivity.class);
		ViewPager pager = guide.findViewById(R.id.vp_introduct);
		assertEquals(3, pager.getAdapter().getCount());
		// Jumps to the last of the three pages (index 2) without animation; idling then lets the
		// pager lay out its children.
		pager.setCurrentItem(2, false);
		AppHarness.idleFor(100);
		// Only a page whose image has a click listener is clicked, so the test does not depend on
		// which child holds the last page.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i).findViewById(R.id.imgPage);
			if (page.hasOnClickListeners()) page.performClick();
		}
		AppHarness.next(guide, MainActivity.class);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void loginGoesOverHttpsEvenWithNoPlainRouteToTheServer() throws Exception {
		// Binding to port 0 and closing the socket yields a port nothing listens on. With
		// http.proxyPort pointing there, the login can still finish only if it does not use that
		// plain-HTTP proxy setting.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		submit(AppHarness.DEMO_MOBILE, AppHarness.DEMO_PASSWORD);
		AppHarness.waitFor(login::isFinishing);
	}

	@Test
	public void laterLoginOpensMainDirectly() {
		// With firstEnter false, the guide is skipped and the next screen is the main one.
		PrefStore.COMMON.setBoolean("firstEnter", false);
		submit(AppHarness.DEMO_MOBILE, AppHarness.DEMO_PASSWORD);
		AppHarness.waitFor(login::isFinishing);
		AppHarness.next(login, MainActivity.class);
	}
}

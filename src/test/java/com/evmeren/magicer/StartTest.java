package com.evmeren.magicer;

import android.app.Activity;

import com.evmeren.magicer.activity.main.LoginActivity;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.activity.main.MainSplashActivity;
import com.evmeren.magicer.util.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher: the splash goes to the login screen without a stored token, to the main screen with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		AppHarness.startBackend();
	}

	@Test
	public void splashWithoutTokenOpensLogin() {
		Activity splash = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
		AppHarness.idleFor(3000);
		AppHarness.next(splash, LoginActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashWithTokenOpensMain() {
		AppHarness.signIn();
		Activity splash = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
		AppHarness.idleFor(3000);
		AppHarness.next(splash, MainActivity.class);
		AppHarness.idleFor(100);
		assertEquals("new_prefix_1001", cn.jpush.android.api.c.alias);
		assertTrue(PrefStore.COMMON.getBoolean("jpush_alias_result", false));
	}
}

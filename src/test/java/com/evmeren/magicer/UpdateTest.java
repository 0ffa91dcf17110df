package com.evmeren.magicer;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.activity.main.UpdateActivity;
import com.evmeren.magicer.util.LocationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check (drawer and after a location fix) and the update screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	private ApiServer backend;
	private Application app;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
		app = RuntimeEnvironment.getApplication();
		System.clearProperty("baidu.location");
		// The location client is shared by every MainActivity; start each test with it stopped.
		new LocationHelper().stopLocating();
	}

	private JSONObject latest() {
		return backend.store.seed.getJSONObject("version").getJSONObject("android");
	}

	/** Waits for the version reply and returns the update screen's intent, or null if none opened. */
	private Intent afterCheck() {
		AppHarness.waitFor(() -> backend.calls.contains("/api/msversion/android"));
		AppHarness.settle(300);
		return shadowOf(app).getNextStartedActivity();
	}

	private static String dialogTexts() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return ((TextView) dialog.findViewById(R.id.tv_title)).getText() + "|"
				+ ((TextView) dialog.findViewById(R.id.tv_content)).getText() + "|"
				+ ((TextView) dialog.findViewById(R.id.btn_confirm)).getText();
	}

	@Test
	public void drawerCheckOpensTheUpdateScreenWithTheServersRelease() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_my_update).performClick();
		Intent intent = afterCheck();
		assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1.1.0", intent.getStringExtra("app_version"));
		assertEquals(2, intent.getIntExtra("app_version_code", 0));
		assertEquals("magicer_1.0.0.apk", intent.getStringExtra("app_name"));
		Robolectric.buildActivity(UpdateActivity.class, intent).setup();
		assertEquals("版本更新|1. 修复已知问题\n2. 优化体验|立即更新", dialogTexts());
	}

	@Test
	public void manualCheckOffersEvenTheSameVersion() {
		latest().put("vcode", 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_my_update).performClick();
		assertEquals(UpdateActivity.class.getName(), afterCheck().getComponent().getClassName());
	}

	@Test
	public void checkAfterALocationFixOffersOnlyANewerVersion() throws Exception {
		System.setProperty("baidu.location", "120.15,30.28,杭州市西湖区");
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(UpdateActivity.class.getName(), afterCheck().getComponent().getClassName());

		backend = AppHarness.startBackend();
		AppHarness.signIn();
		latest().put("vcode", 1);
		new LocationHelper().stopLocating();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(afterCheck());
	}
}

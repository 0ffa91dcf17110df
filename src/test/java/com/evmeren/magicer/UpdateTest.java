/*
 * Tests the update flow against the backend's android version entry. A check from the drawer
 * always opens UpdateActivity, while a check after a location fix opens it only for a newer
 * version code. Confirming downloads the apk into the app's downloads folder and hands it to the
 * installer, with a progress dialog when the update is forced. latest() edits that entry before a
 * check, and afterCheck() waits for the version request, drains the started intents and keeps the
 * UpdateActivity one. Other tests cover storing and clearing the location fix, the one-time
 * shortcut request and the area check.
 */
package com.evmeren.magicer;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.h.e;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.activity.main.MainSplashActivity;
import com.evmeren.magicer.activity.main.UpdateActivity;
import com.evmeren.magicer.util.LocationHelper;
import com.evmeren.magicer.util.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check and download, the location fix, the desktop shortcut and the China-area check. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	private ApiServer backend;
	private Application app;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Tests change this object in place before a check, and the version request is expected to
	 * answer with the edited fields.
	 */
	private JSONObject latest() {
		return backend.store.seed.getJSONObject("version").getJSONObject("android");
	}

	/** Waits until the version reply has been handled and returns the update screen's intent, or null if none opened. */
	private Intent afterCheck() {
		AppHarness.waitFor(() -> backend.calls.contains("/api/msversion/android"));
		AppHarness.quiet();
		Intent update = null;
		// Each getNextStartedActivity call removes an intent, so the loop empties the queue and
		// keeps the last UpdateActivity intent while skipping any other screens started meanwhile.
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
			if (next.getComponent().getClassName().equals(UpdateActivity.class.getName())) update = next;
		}
		return update;
	}

	private static String dialogTexts() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Joins title, content and confirm text with "|" so one assertion covers all three.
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
	public void downloadAddressWithoutAnExtensionNamesTheApkAfterItsLastSegment() {
		// A path with no extension still yields magicer_1.0.0.apk, named after its last segment.
		latest().put("url", "http://api-server.example/download/magicer");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_my_update).performClick();
		assertEquals("magicer_1.0.0.apk", afterCheck().getStringExtra("app_name"));
	}

	@Test
	public void manualCheckOffersEvenTheSameVersion() {
		// vcode 1 is the same version as the app, yet the drawer check still opens the update
		// screen.
		latest().put("vcode", 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_my_update).performClick();
		assertEquals(UpdateActivity.class.getName(), afterCheck().getComponent().getClassName());
	}

	@Test
	public void checkAfterALocationFixOffersANewerVersion() {
		// The property sets the fix the location client reports, as longitude, latitude and
		// address; building MainActivity alone then leads to the version check.
		System.setProperty("baidu.location", "120.15,30.28,杭州市西湖区");
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(UpdateActivity.class.getName(), afterCheck().getComponent().getClassName());
	}

	@Test
	public void checkAfterALocationFixOpensNothingForTheSameVersion() {
		latest().put("vcode", 1);
		System.setProperty("baidu.location", "120.15,30.28,杭州市西湖区");
		Robolectric.buildActivity(MainActivity.class).setup();
		// null means no UpdateActivity intent was among those started.
		assertNull(afterCheck());
	}

	/** The update screen as the drawer check opens it, with its dialog showing. */
	private UpdateActivity openUpdate() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_my_update).performClick();
		return Robolectric.buildActivity(UpdateActivity.class, afterCheck()).setup().get();
	}

	private static void click(int id) {
		// The latest dialog is the update dialog or, after confirm, the progress dialog; 100 ms
		// lets the click's work run.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		AppHarness.idleFor(100);
	}

	private Intent awaitInstaller() {
		// peek leaves the intent queued while waiting, and the intent is removed only once it is
		// there.
		AppHarness.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void confirmDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
		UpdateActivity update = openUpdate();
		// Confirming finishes the update screen at once, while the download goes on and later
		// starts the installer.
		click(R.id.btn_confirm);
		assertTrue(update.isFinishing());
		Intent install = awaitInstaller();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The apk must land in the app's external downloads directory under the app_name file
		// name, holding exactly the bytes the backend served.
		assertEquals(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "magicer_1.0.0.apk"), apk);
		assertArrayEquals(backend.store.apk(), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void forcedUpdateShowsTheProgressUntilTheInstall() {
		latest().put("force", true);
		UpdateActivity update = openUpdate();
		click(R.id.btn_confirm);
		Dialog progress = ShadowDialog.getLatestDialog();
		// A forced update replaces the dialog with a progress dialog titled for the start of the
		// download.
		assertEquals("开始下载", shadowOf(progress).getTitle().toString());
		awaitInstaller();
		int size = backend.store.apk().length;
		// Progress counts bytes, so a finished download shows the full size, 100% and size/size; a
		// 4096-byte apk would read 4096/4096.
		assertEquals(size, ((ProgressBar) progress.findViewById(R.id.pb_update)).getProgress());
		assertEquals("100%", ((TextView) progress.findViewById(R.id.update_size)).getText().toString());
		assertEquals(size + "/" + size, ((TextView) progress.findViewById(R.id.update_size_describe)).getText().toString());
		assertTrue(!progress.isShowing() && update.isFinishing());
	}

	@Test
	public void failedDownloadSaysSoInTheToastAndTheNotification() {
		latest().put("force", true);
		// The backend does not serve this url, so the download fails; both the toast and the
		// notification's tip must report it.
		latest().put("url", "http://api-server.example/download/gone.zip");
		UpdateActivity update = openUpdate();
		click(R.id.btn_confirm);
		AppHarness.waitFor(update::isFinishing);
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		AppHarness.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty() && "下载失败".equals(tip(manager)));
	}

	private String tip(NotificationManager manager) {
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		// The notification uses custom RemoteViews; applying them inflates a view from which the
		// tip TextView can be read.
		View view = notification.contentView.apply(app, null);
		return ((TextView) view.findViewById(R.id.updatebar_tip)).getText().toString();
	}

	@Test
	public void decliningAForcedUpdateLeavesTheApp() {
		latest().put("force", true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_my_update).performClick();
		UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, afterCheck()).setup().get();
		// Cancelling a forced update must finish both the update screen and the main screen.
		click(R.id.btn_cancel);
		assertTrue(update.isFinishing() && main.isFinishing());
	}

	/** Has the location client report the fix the setting names, as its next scan would. */
	private static void rescan(String setting) {
		// Sets the next fix, then stops and restarts a new LocationHelper so it reports it; the
		// empty callback leaves storing the fix to the helper.
		System.setProperty("baidu.location", setting);
		LocationHelper client = new LocationHelper();
		client.stopLocating();
		client.startLocating(location -> { });
		AppHarness.idleFor(100);
	}

	@Test
	public void locationFixIsStoredAndFailuresClearIt() {
		System.setProperty("baidu.location", "120.15,30.28,杭州市西湖区");
		Robolectric.buildActivity(MainActivity.class).setup();
		AppHarness.idleFor(100);
		assertEquals(120.15f, PrefStore.COMMON.getFloat("longitude", 0), 0);
		assertEquals(30.28f, PrefStore.COMMON.getFloat("latitude", 0), 0);
		assertEquals("杭州市西湖区", PrefStore.COMMON.getString("address", ""));
		// Drains the version check the first fix set off, so its intents do not mix with what
		// follows.
		afterCheck();
		// Each failure comes right after a good fix, so the test sees stored values being removed
		// rather than merely absent.
		for (String failure : new String[] {"error:62", "error:63"}) {
			rescan("116.40,39.90,北京市东城区");
			assertEquals("北京市东城区", PrefStore.COMMON.getString("address", ""));
			rescan(failure);
			// The keys must be removed outright, not rewritten with defaults, so contains must be
			// false.
			assertFalse(PrefStore.COMMON.getSharedPreferences().contains("longitude"));
			assertFalse(PrefStore.COMMON.getSharedPreferences().contains("latitude"));
			assertFalse(PrefStore.COMMON.getSharedPreferences().contains("address"));
		}
	}

	@Test
	public void splashAsksForTheShortcutOnlyOnTheFirstStart() {
		// Two splash starts; across them the install-shortcut broadcast must be sent only once.
		for (int start = 0; start < 2; start++) {
			Robolectric.buildActivity(MainSplashActivity.class).setup();
			AppHarness.idleFor(3000);
		}
		Intent asked = null;
		int count = 0;
		// Scans every broadcast the app sent; count must end at 1, and asked keeps the matching
		// intent.
		for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction())) {
				asked = broadcast;
				count++;
			}
		}
		assertEquals(1, count);
		assertEquals(app.getString(R.string.app_name), asked.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		// The shortcut's target must be the splash, so the shortcut starts the app the same way
		// the launcher does.
		Intent target = asked.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainSplashActivity.class.getName(), target.getComponent().getClassName());
	}

	@Test
	public void chinaAreaCheckHoldsInsideAndOnTheOutlineOnly() {
		e area = e.a();
		assertTrue(area.a(116.40, 39.90) && area.a(87.62, 43.82) && area.a(113.26, 23.13));
		assertFalse(area.a(139.69, 35.69) || area.a(77.21, 28.61) || area.a(2.35, 48.86));
		// A vertex, and points along the edge between the first two vertices.
		assertTrue(area.a(114.4030602114635, 47.79652316426919));
		// i runs from 1 to 9, so t goes from 0.1 to 0.9 and every point lies strictly between the
		// two vertices; t = 0.5 gives about 117.2325, 50.3948.
		for (int i = 1; i < 10; i++) {
			double t = i / 10.0;
			assertTrue("t=" + t, area.a(120.0618433387417 + (114.4030602114635 - 120.0618433387417) * t,
					52.99310228080341 + (47.79652316426919 - 52.99310228080341) * t));
		}
	}
}

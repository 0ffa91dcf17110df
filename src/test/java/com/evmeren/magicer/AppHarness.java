/*
 * Drives the app in Robolectric as a user would, for the tests and the start: runs the stand-in
 * backend in this JVM (the JVM's HTTP and HTTPS proxies point api-server.example at it), signs the demo agent
 * in, idles the PAUSED main looper until HTTP callbacks have come back, follows started activities,
 * and reads or pictures what a screen shows.
 */
package com.evmeren.magicer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.util.LocationHelper;
import com.evmeren.magicer.util.PrefStore;
import com.lidroid.xutils.HttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public final class AppHarness {

	public static final String DEMO_MOBILE = "13800138000";
	public static final String DEMO_PASSWORD = "magic123";

	private static ApiServer backend;

	private AppHarness() {
	}

	/**
	 * A fresh stand-in backend with the seed's state; the previous one stops. The app's shared
	 * location client goes too (a new process starts with none), so no screen of an earlier test
	 * gets a fix, and no fix setting is left over.
	 */
	public static ApiServer startBackend() throws Exception {
		if (backend != null) backend.stop();
		// What an earlier test left running ends here, before this test starts anything: its requests
		// fail on the stopped backend, the update check's thread ends, and their replies are handled.
		quiet();
		ShadowToast.reset();
		ShadowDialog.reset();
		System.clearProperty("baidu.location");
		new LocationHelper().stopLocating();
		Field client = LocationHelper.class.getDeclaredField("client");
		client.setAccessible(true);
		client.set(null, null);
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		backend = ApiServer.startForApp();
		PrefStore.USER.getSharedPreferences().edit().clear().commit();
		PrefStore.COMMON.getSharedPreferences().edit().clear().commit();
		return backend;
	}

	/** Logs the demo agent in on the backend and stores the token as the login screen does. */
	public static String signIn() {
		JSONObject user = backend.store.find("users", "mobile", DEMO_MOBILE);
		String token = backend.store.login(user);
		PrefStore.USER.setString("token", token);
		PrefStore.USER.setInt("user_id", user.getIntValue("id"));
		PrefStore.COMMON.setBoolean("firstEnter", false);
		return token;
	}

	/** Runs the main looper (and its clock) until the condition holds; fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Runs the main looper until every request the app has sent is answered and its reply handled:
	 * no thread of the app or of its stand-ins is at work (the HTTP and image pools, the update
	 * check's thread, the download), and nothing is due on the main thread.
	 */
	public static void quiet() {
		waitFor(() -> !working() && shadowOf(Looper.getMainLooper()).isIdle());
	}

	/**
	 * Whether another thread runs code of the app or of its stand-ins, or is a pool's or the app's
	 * thread that has its task but has not yet begun it, or a request waits in the HTTP pool's queue
	 * for a thread that has not woken yet.
	 */
	private static boolean working() {
		try {
			Field pool = HttpUtils.class.getDeclaredField("EXECUTOR");
			pool.setAccessible(true);
			if (!((ThreadPoolExecutor) pool.get(null)).getQueue().isEmpty()) return true;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			String name = entry.getKey().getName();
			if (entry.getKey() == Thread.currentThread()) continue;
			boolean ours = name.startsWith("xUtils") || name.startsWith("pool-") || name.startsWith("Thread-");
			boolean pooled = false, idle = false;
			for (StackTraceElement frame : entry.getValue()) {
				if (frame.getClassName().startsWith("com.evmeren.") || frame.getClassName().startsWith("com.lidroid.")) return true;
				if (frame.getMethodName().equals("runWorker")) pooled = true;
				if (frame.getMethodName().equals("getTask")) idle = true;
			}
			if (ours && (entry.getValue().length == 0 || pooled && !idle)) return true;
		}
		return false;
	}

	/** Runs the request just sent until its reply has been handled: its start shows the loading dialog, its reply closes it. */
	public static void replied() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing());
	}

	/** The activity that `from` started next, created and resumed; asserts its class. */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** The text of the toast shown last, or null. */
	public static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) return null;
		TextView text = toast.getView().findViewById(R.id.tv_toast);
		return text.getText().toString();
	}

	/** Every visible text of the activity's window, one per line. */
	public static String texts(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() > 0) out.append(text).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
		}
	}

	/** Draws the activity's window into target/screens/NAME.png. */
	public static File screenshot(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		int width = root.getWidth() > 0 ? root.getWidth() : 480, height = root.getHeight() > 0 ? root.getHeight() : 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}

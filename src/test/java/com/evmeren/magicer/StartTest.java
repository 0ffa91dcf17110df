/*
 * Covers the launch screen, MainSplashActivity. It leads to login without a stored token and to
 * the main screen with one. Pressing back during its animation closes it with no next screen, and
 * its check for an existing launcher shortcut closes every cursor it queries. Favorites is
 * registered under two launcher authorities so that check has providers to query. Its static
 * cursors list lets the test inspect each returned cursor afterwards. The 3000 ms idles give the
 * splash time to move on.
 */
package com.evmeren.magicer;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.evmeren.magicer.activity.main.LoginActivity;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.activity.main.MainSplashActivity;
import com.evmeren.magicer.util.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
		// 3000 ms of looper time is allowed for the splash to start the next screen and finish.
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
		// With a token, reaching the main screen also sets the push alias and records success in
		// PrefStore.COMMON.
		assertEquals("new_prefix_1001", cn.jpush.android.api.JPushInterface.alias);
		assertTrue(PrefStore.COMMON.getBoolean("jpush_alias_result", false));
	}

	@Test
	public void backDuringTheSplashClosesIt() {
		ActivityController<MainSplashActivity> controller = Robolectric.buildActivity(MainSplashActivity.class).create();
		Activity splash = controller.get();
		// The animation runs from onCreate (here it ends at the first frame), so back comes before it ends.
		splash.onBackPressed();
		// Start and resume come only after back, so any navigation queued by the animation would
		// show up as a started intent; there must be none.
		controller.start().resume().visible();
		AppHarness.idleFor(3000);
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	/** A launcher's favorites that hold the app's shortcut; keeps each cursor it hands out. */
	public static class Favorites extends ContentProvider {
		/**
		 * Static, so the test can reach the cursors from both provider instances; the test clears
		 * it first because it outlives each test.
		 */
		static final List<Cursor> cursors = new ArrayList<>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Returns one row, holding the first selection argument and then 0, in the caller's
			// projection; the projection must have exactly two columns or addRow throws, and args
			// must not be empty.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] {args[0], 0});
			cursors.add(cursor);
			return cursor;
		}

		@Override
		public boolean onCreate() { return true; }
		@Override
		public String getType(Uri uri) { return null; }
		@Override
		public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void shortcutCheckClosesTheLaunchersCursors() {
		Favorites.cursors.clear();
		// Two authorities, so the splash's shortcut check finds two providers, which is why
		// exactly 2 cursors are expected.
		Robolectric.buildContentProvider(Favorites.class).create("com.android.launcher.settings");
		Robolectric.buildContentProvider(Favorites.class).create("com.android.launcher2.settings");
		Robolectric.buildActivity(MainSplashActivity.class).setup();
		AppHarness.idleFor(3000);
		assertEquals(2, Favorites.cursors.size());
		// Each cursor handed out must have been closed by the splash.
		for (Cursor cursor : Favorites.cursors) assertTrue(cursor.isClosed());
	}
}

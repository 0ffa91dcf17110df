/*
 * The start: runs the app as its host does — MagicerApp and the launcher MainSplashActivity in
 * Robolectric with the stand-in backend — through the splash to the screen it reaches, prints what
 * that screen shows and writes its picture under target/screens/. With -Dmagicer.signedIn=true the
 * demo agent's session is stored first, so the splash goes on to the main screen.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.evmeren.magicer;

import android.app.Activity;

import com.evmeren.magicer.activity.main.LoginActivity;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.activity.main.MainSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		AppHarness.startBackend();
		boolean signedIn = Boolean.getBoolean("magicer.signedIn");
		if (signedIn) AppHarness.signIn();
		Activity splash = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
		show(splash, "splash");
		AppHarness.idleFor(3000);
		Class<? extends Activity> target = signedIn ? MainActivity.class : LoginActivity.class;
		Activity next = AppHarness.next(splash, target);
		AppHarness.quiet();
		show(next, next.getClass().getSimpleName());
	}

	private static void show(Activity activity, String name) throws Exception {
		System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
		System.out.print(AppHarness.texts(activity));
		System.out.println("== picture: " + AppHarness.screenshot(activity, name));
	}
}

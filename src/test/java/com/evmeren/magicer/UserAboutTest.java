/*
 * Drives the about screen from the signed-in home screen against the local backend. It checks the
 * version label, then opens the version introduction and looks for two headings in its text. It
 * then opens the guide from about, jumps its pager to the third page and clicks every laid-out
 * page image that has a listener. The guide must finish without starting another activity.
 */
package com.evmeren.magicer;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.activity.main.UserGuideActivity;
import com.evmeren.magicer.activity.user.AboutUsActivity;
import com.evmeren.magicer.activity.user.VersonIntroduceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About (AboutUsActivity): the version, the version introduction and the guide replayed. */
@RunWith(RobolectricTestRunner.class)
public class UserAboutTest {

	@Test
	public void aboutShowsTheVersionOpensTheIntroductionAndReplaysTheGuideWithoutGoingOn() throws Exception {
		AppHarness.startBackend();
		AppHarness.signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_about_us).performClick();
		AboutUsActivity about = AppHarness.next(main, AboutUsActivity.class);
		assertEquals("v1.0.0", UserProfileTest.text(about, R.id.tv_version));

		about.findViewById(R.id.rl_version_introduce).performClick();
		VersonIntroduceActivity introduce = AppHarness.next(about, VersonIntroduceActivity.class);
		String shown = AppHarness.texts(introduce);
		assertTrue(shown, shown.contains("版本介绍") && shown.contains("客户管理"));

		about.findViewById(R.id.rl_welcome).performClick();
		UserGuideActivity guide = AppHarness.next(about, UserGuideActivity.class);
		ViewPager pager = guide.findViewById(R.id.vp_introduct);
		// Index 2 is the third page, reached without animation. The short idle lets the pager lay
		// out its pages before the loop reads its children.
		pager.setCurrentItem(2, false);
		AppHarness.idleFor(100);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i).findViewById(R.id.imgPage);
			if (page.hasOnClickListeners()) page.performClick();
		}
		assertTrue(guide.isFinishing());
		// Replayed from about, the guide only closes and does not go on to another screen.
		assertNull(shadowOf(guide).getNextStartedActivity());
	}
}

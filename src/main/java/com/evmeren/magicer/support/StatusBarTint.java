package com.evmeren.magicer.support;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Paints the area under a translucent status bar: a plain view of the status bar's height laid
 * over the top of the window's decor view.
 */
public class StatusBarTint {

	private final View tintView;

	public StatusBarTint(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		tintView = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
		params.gravity = Gravity.TOP;
		tintView.setLayoutParams(params);
		tintView.setVisibility(View.GONE);
		decorView.addView(tintView);
	}

	private static int getStatusBarHeight(Activity activity) {
		int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setStatusBarTintDrawable(Drawable drawable) {
		tintView.setBackground(drawable);
	}

	public void setStatusBarTintColor(int color) {
		tintView.setBackgroundColor(color);
	}
}

package com.evmeren.magicer.support;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Paints the area under a translucent status bar: a plain view laid over the top of the window's
 * decor view, as high as the top inset the window gets (the status bar's height on a phone).
 */
public class StatusBarTint {

	private final View tintView;

	public StatusBarTint(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		tintView = new View(activity);
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0);
		params.gravity = Gravity.TOP;
		tintView.setLayoutParams(params);
		tintView.setVisibility(View.GONE);
		decorView.addView(tintView);
		decorView.setOnApplyWindowInsetsListener((view, insets) -> {
			params.height = insets.getSystemWindowInsetTop();
			tintView.setLayoutParams(params);
			return view.onApplyWindowInsets(insets);
		});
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

package com.evmeren.magicer.util;

import android.content.Context;

/**
 * dp to pixel conversion at the screen's density.
 */
public class DensityUtil {

	/**
	 * Rounds to the nearest pixel, e.g. 50dp at density 3 gives 150px; negative values stay
	 * negative.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + (dpValue < 0 ? -0.5f : 0.5f));
	}
}

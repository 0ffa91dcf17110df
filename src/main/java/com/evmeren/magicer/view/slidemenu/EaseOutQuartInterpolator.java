/*
 * Ease-out curve: progress rises fast, then flattens; e.g. t=0.5 maps to 0.96875.
 */
package com.evmeren.magicer.view.slidemenu;

import android.view.animation.Interpolator;

/**
 * (t - 1)^5 + 1
 */
class EaseOutQuartInterpolator implements Interpolator {
	@Override
	public float getInterpolation(float t) {
		return (t -= 1.0f) * t * t * t * t + 1.0f;
	}
}

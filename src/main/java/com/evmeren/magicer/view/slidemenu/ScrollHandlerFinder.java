/*
 * Supplies ScrollChecker handlers for view classes the built-in checks do not recognize.
 */
package com.evmeren.magicer.view.slidemenu;

import android.view.View;

public interface ScrollHandlerFinder {

	ScrollChecker.ScrollHandler getScrollHandler(View view);
	
}

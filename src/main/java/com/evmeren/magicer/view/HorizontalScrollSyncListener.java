/*
 * Keeps a second MyHorizontalScrollView in step with the one that reports scrolling, by moving it
 * to the reported x and y on each change.
 */
package com.evmeren.magicer.view;

import android.widget.HorizontalScrollView;

class HorizontalScrollSyncListener implements MyHorizontalScrollView.ScrollChangeListener {
    final FormView                    formView;
    private final MyHorizontalScrollView scrollView;

    HorizontalScrollSyncListener(final FormView formView, final MyHorizontalScrollView scrollView) {
        this.formView = formView;
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChanged(final HorizontalScrollView view, final int x, final int y, final int oldx,
            final int oldy) {
        // Only the new position is used; the old offsets are ignored, and the target simply jumps
        // there.
        this.scrollView.scrollTo(x, y);
    }
}

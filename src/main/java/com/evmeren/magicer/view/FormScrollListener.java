/*
 * Replays each horizontal scroll change reported by a MyHorizontalScrollView onto formView's
 * syncScrollView, so both views stay at the same offset.
 */
package com.evmeren.magicer.view;

import android.widget.HorizontalScrollView;

class FormScrollListener implements MyHorizontalScrollView.ScrollChangeListener {
    final FormView        formView;

    FormScrollListener(final FormView formView) {
        this.formView = formView;
    }

    @Override
    public void onScrollChanged(final HorizontalScrollView view, final int x, final int y, final int oldx,
            final int oldy) {
        this.formView.syncScrollView.scrollTo(x, y);
    }
}

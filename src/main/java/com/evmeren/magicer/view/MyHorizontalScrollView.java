/*
 * Extends HorizontalScrollView with one optional listener that receives each scroll position
 * change, together with the view that scrolled, after the base class has handled it.
 */
package com.evmeren.magicer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports every scroll position change to a ScrollChangeListener, so
 * another scroll view can follow it.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    /**
     * Only one listener is kept: setting another replaces it, and null stops the reports.
     */
    private ScrollChangeListener mListener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class runs first, so its own handling of the change is done before the listener
        // is called.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        mListener = listener;
    }

    public interface ScrollChangeListener {
        void onScrollChanged(HorizontalScrollView view, int x, int y, int oldx, int oldy);
    }
}

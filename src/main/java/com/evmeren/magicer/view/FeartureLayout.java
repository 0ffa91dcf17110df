/*
 * Builds one child view per string through FeatureAdapter and places the children in rows that
 * wrap at the width inside the padding. onMeasure and onLayout walk the children with matching
 * wrap rules and the same spacing, so onLayout relies on the measured sizes from the last measure
 * pass. GONE children take no room in either pass.
 */
package com.evmeren.magicer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evmeren.magicer.adapter.FeatureAdapter;
import com.evmeren.magicer.util.ToastUtil;

import java.util.List;

/**
 * 楼盘特色标签: lays the tag views of a FeatureAdapter out left to right, wrapping to a new line
 * when a tag does not fit the width.
 */
public class FeartureLayout extends ViewGroup {

    /** Gap between tags and between lines. */
    private int spacing;

    public FeartureLayout(Context context) {
        this(context, null);
    }

    public FeartureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = ToastUtil.dpToPx(context, 5);
    }

    /**
     * Replaces the tags with one view per string.
     */
    public void setSrc(List<String> features) {
        // Old tags are removed first, so a second call replaces the tags rather than adding to
        // them.
        removeAllViews();
        FeatureAdapter adapter = new FeatureAdapter(getContext(), features);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView means the adapter builds a new view for each position.
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        // Room for tags between the left and right padding.
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A tag that does not fit starts a new line, unless it is the first on its line.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w + spacing;
            // x includes the gap after the last tag, so it is taken off again to get the width
            // actually used.
            usedWidth = Math.max(usedWidth, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // With no width limit the exact content width is reported, since there is nothing to
        // resolve it against.
        int width = unbounded ? usedWidth + getPaddingLeft() + getPaddingRight()
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // The last line's height is added here because the loop only adds a line's height to y on
        // wrapping; with no visible tags the height is just the padding.
        int height = resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The final width from the bounds decides the wrap points, so rows match the measure pass
        // when the parent grants the measured width.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // Positions inside the padding are shifted by the left and top padding.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}

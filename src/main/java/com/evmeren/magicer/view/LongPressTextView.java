/*
 * Holds one TextView that fills the width; each long press builds a new popup from R.layout.copy,
 * tints the text's background and shows the popup above the text. The popup's click and its
 * dismissal go to two listener objects that are given this view.
 */
package com.evmeren.magicer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmeren.magicer.R;

/**
 * A text whose long press highlights it and shows a "复制" popup above it; tapping the popup copies
 * the whole text to the clipboard (LongPressClickListener), dismissing it restores the background
 * (PopupDismissListener).
 */
public class LongPressTextView extends LinearLayout {

    Context context;
    TextView textView;
    /**
     * Replaced on every long press, so it holds only the latest popup.
     */
    PopupWindow popupWindow;

    public LongPressTextView(Context context) {
        this(context, null);
    }

    public LongPressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textView = new TextView(context);
        textView.setBackgroundColor(getResources().getColor(R.color.white));
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCopyPopup();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    private void showCopyPopup() {
        View layout = LayoutInflater.from(context).inflate(R.layout.copy, null);
        layout.findViewById(R.id.tv_copy).setOnClickListener(new LongPressClickListener(this));
        // The last argument makes the popup focusable, which together with outside touches lets a
        // tap elsewhere or the back key dismiss it.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        textView.setBackgroundColor(getResources().getColor(R.color.gray_channel));
        // Centred over the text, just above its top edge.
        layout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The popup content has not been laid out, so it is measured with no limits just above to
        // get its size; for a 300 px wide text at screen x 100 and a popup 120 px wide, x = 100 +
        // (300 - 120) / 2 = 190.
        int[] xy = new int[2];
        textView.getLocationOnScreen(xy);
        popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY,
                xy[0] + (textView.getWidth() - layout.getMeasuredWidth()) / 2, xy[1] - layout.getMeasuredHeight());
    }
}

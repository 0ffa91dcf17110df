/*
 * When the long-press popup closes, this restores the text view's white background and clears the
 * owner's popupWindow reference.
 */
package com.evmeren.magicer.view;

import android.widget.PopupWindow;

import com.evmeren.magicer.R;

/**
 * Popup取消
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

    final LongPressTextView mTextView;

    PopupDismissListener(final LongPressTextView textView) {
        mTextView = textView;
    }

    @Override
    public void onDismiss() {
        mTextView.textView.setBackgroundColor(mTextView.getResources().getColor(R.color.white));

        mTextView.popupWindow = null;
    }
}

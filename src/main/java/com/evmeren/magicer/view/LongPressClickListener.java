/*
 * Handles a click on the long-press popup: it closes the popup, then copies the text view's
 * current text to the clipboard.
 */
package com.evmeren.magicer.view;

import android.view.View;

import com.evmeren.magicer.util.StringUtils;

/**
 * 复制文本内容
 */
class LongPressClickListener implements View.OnClickListener {

    final LongPressTextView mTextView;

    LongPressClickListener(final LongPressTextView textView) {
        mTextView = textView;
    }

    @Override
    public void onClick(final View v) {
        mTextView.popupWindow.dismiss();

        // The text is read at click time, so it is whatever the view shows at that moment.
        StringUtils.copyToClipboard(mTextView.textView.getText().toString(), mTextView.context);
    }
}

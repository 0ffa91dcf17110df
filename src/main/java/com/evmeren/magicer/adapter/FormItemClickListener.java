/*
 * Handles a tap on a form cell, opening the full-text popup only when the cell's text is cut
 * short.
 */
package com.evmeren.magicer.adapter;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

class FormItemClickListener implements View.OnClickListener {
    final FormAdapter adapter;
    private final TextView textView;

    FormItemClickListener(FormAdapter adapter, TextView tvContent) {
        this.adapter = adapter;
        textView = tvContent;
    }

    @Override
    public void onClick(View v) {
        // Closes any popup left open by an earlier tap, so at most one stays on screen from this
        // path.
        if (adapter.popup != null){
            adapter.popup.dismiss();
        }
        Layout layout = textView.getLayout();
        // The layout is null until the text view has been laid out; getEllipsisCount(0) above zero
        // means the first line was cut, and only then does a popup open.
        if (layout != null && layout.getEllipsisCount(0) > 0) {
            adapter.showPopup(textView, textView.getText().toString());
        }
    }
}

package com.evmeren.magicer.adapter;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the full-text popup only when the first line of the cell is ellipsized.
 */
class FormItemClickListener implements View.OnClickListener {
    final FormAdapter outer;
    private final TextView textView;

    FormItemClickListener(FormAdapter outer, TextView tvContent) {
        this.outer = outer;
        textView = tvContent;
    }

    @Override
    public void onClick(View v) {
        // Any open popup is closed first, so a tap on a short cell also clears it.
        if (outer.popup != null){
            outer.popup.dismiss();
        }
        // The layout is null before the view has been laid out. In that case nothing is shown.
        Layout layout = textView.getLayout();
        if (layout != null && layout.getEllipsisCount(0) > 0) {
            outer.showPopup(textView, textView.getText().toString());
        }
    }
}

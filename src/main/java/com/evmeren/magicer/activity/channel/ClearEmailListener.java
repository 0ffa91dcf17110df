/*
 * Empties the email field of one recipient row when its clear icon is tapped. Unless the tapped
 * icon's tag is 1 (add mode), the clear icon then hides and the delete icon shows.
 */
package com.evmeren.magicer.activity.channel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

class ClearEmailListener implements View.OnClickListener
{
    final ExportDataActivity activity;
    private final EditText emailInput;
    private final ImageView deleteIcon;

    ClearEmailListener(ExportDataActivity activity,
                       EditText editText,
                       ImageView imgDelete) {
        super();
        this.activity = activity;
        this.emailInput = editText;
        this.deleteIcon = imgDelete;
    }

    @Override
    public void onClick(View v) {
        emailInput.setText("");
        // addEmailItem sets the tag to an Integer, so it must be present here.
        if (Integer.valueOf(v.getTag().toString()) != 1) { //非 添加
            v.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.VISIBLE);
        }
    }
}

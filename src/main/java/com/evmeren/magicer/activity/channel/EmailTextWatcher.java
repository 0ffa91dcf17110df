/*
 * Keeps one recipient row's icons and background in step with its email text while the user types.
 * Any non-empty text shows the clear icon and hides the delete icon. The row turns white when
 * StringUtils.isEmail accepts the text and red_warning when it does not. Empty text makes the row
 * white again and, for rows whose field tag is not 1, brings back the delete icon; rows tagged 1
 * keep the clear icon. Only onTextChanged acts, and the other two callbacks are empty.
 */
package com.evmeren.magicer.activity.channel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmeren.magicer.R;
import com.evmeren.magicer.util.StringUtils;

class EmailTextWatcher implements TextWatcher
{
    final ExportDataActivity activity;
    private final ImageView clearIcon;
    private final ImageView deleteIcon;
    private final LinearLayout itemLayout;
    private final EditText emailInput;

    EmailTextWatcher(ExportDataActivity activity,
                     ImageView imgClear,
                     ImageView imgDelete,
                     LinearLayout itemLayout,
                     EditText editText) {
        super();
        this.activity = activity;
        this.clearIcon = imgClear;
        this.deleteIcon = imgDelete;
        this.itemLayout = itemLayout;
        this.emailInput = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (!StringUtils.isEmpty(s.toString())) {
            clearIcon.setVisibility(View.VISIBLE);
            deleteIcon.setVisibility(View.GONE);
            if (StringUtils.isEmail(s.toString())) {
                itemLayout.setBackgroundResource(R.color.white);
            } else {
                itemLayout.setBackgroundResource(R.color.red_warning);
            }
        } else {
            itemLayout.setBackgroundResource(R.color.white);
            // The field's tag is the mode that addEmailItem gave the row.
            if (Integer.valueOf(emailInput.getTag().toString()) != 1) { //非 添加
                clearIcon.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

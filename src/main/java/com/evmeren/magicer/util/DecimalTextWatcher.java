package com.evmeren.magicer.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 把输入框的内容限制为最多两位小数的数字
 */
class DecimalTextWatcher implements TextWatcher {
    private final EditText editText;


    DecimalTextWatcher(EditText editText) {

        this.editText = editText;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        //小数点后超过两位时截掉多余的部分
        if (s.toString().contains(".")) {

            // For example, "12.345" has length 6 and its dot at index 2, so 6 - 1 - 2 = 3 digits
            // follow; the text is cut to index 5, giving "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                // setText calls this watcher again, but the shortened text passes every check, so
                // the rewriting stops there.
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //如果一开始就是"."就在前面添加个0
        if (s.toString().trim().substring(0).equals(".")) {
            // A lone "." becomes "0.", and the cursor goes after both characters.
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        //这里就是处理首位是0，并且长度大于1，例如正常是输入0.xx，你输入了01，只要一输入1，就可以变更为1了
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For example, "01" has a second character that is not a dot, so the field is reset to
            // "0" and the cursor goes after it.
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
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

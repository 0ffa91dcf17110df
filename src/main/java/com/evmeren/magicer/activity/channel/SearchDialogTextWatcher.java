/*
 * On every edit of the add-data search input, shows the clear button only for non-empty text and
 * re-queries with the full text, searching estates in mode 0 and channels otherwise.
 */
package com.evmeren.magicer.activity.channel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evmeren.magicer.util.StringUtils;

class SearchDialogTextWatcher implements TextWatcher {

    final AddDataActivity.SearchDialog dialog;

    SearchDialogTextWatcher(AddDataActivity.SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!StringUtils.isEmpty(charSequence.toString())) {
            this.dialog.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.dialog.clearButton.setVisibility(View.GONE);
        }
        // The same mode decides which list SearchDialogItemClickListener reads, so a query and a
        // later pick target the same kind of item.
        if (this.dialog.mode == 0) {
            this.dialog.queryEstates(charSequence.toString());
        } else {
            this.dialog.queryChannels(charSequence.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }
}

/*
 * Watches the estate search input. Every text change starts an estate search for the full current
 * text into the dialog's result list, and after each change the clear button is shown only while
 * the input is non-empty.
 */
package com.evmeren.magicer.activity.channel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class HouseSearchTextWatcher implements TextWatcher {

    final ChannelDataActivity.EstateSearchDialog dialog;

    HouseSearchTextWatcher(ChannelDataActivity.EstateSearchDialog estateSearchDialog) {
        this.dialog = estateSearchDialog;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every edit, including the empty text left behind by the clear button.
        this.dialog.activity.searchEstates(charSequence.toString(), this.dialog.resultList);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.dialog.searchInput.getText().toString().equals("")) {
            this.dialog.clearButton.setVisibility(View.GONE);
        } else {
            this.dialog.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }
}

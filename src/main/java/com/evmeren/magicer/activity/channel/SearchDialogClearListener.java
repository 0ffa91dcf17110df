/*
 * Empties the add-data search dialog's input and hides its clear button. The text watcher also
 * reacts to the emptied text.
 */
package com.evmeren.magicer.activity.channel;

import android.view.View;

class SearchDialogClearListener implements View.OnClickListener {

    final AddDataActivity.SearchDialog dialog;

    SearchDialogClearListener(AddDataActivity.SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.searchInput.setText("");
        this.dialog.clearButton.setVisibility(View.GONE);
    }
}

/*
 * Closes the add-data search dialog and leaves the owner's current estate and channel selections
 * unchanged.
 */
package com.evmeren.magicer.activity.channel;

import android.view.View;

class SearchDialogDismissListener implements View.OnClickListener {

    final AddDataActivity.SearchDialog dialog;

    SearchDialogDismissListener(AddDataActivity.SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

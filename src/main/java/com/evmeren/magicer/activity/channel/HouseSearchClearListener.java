/*
 * Empties the estate search input. The text watcher then hides the clear button and re-runs the
 * search with an empty query.
 */
package com.evmeren.magicer.activity.channel;

import android.view.View;

class HouseSearchClearListener implements View.OnClickListener {

    final ChannelDataActivity.EstateSearchDialog dialog;

    HouseSearchClearListener(ChannelDataActivity.EstateSearchDialog estateSearchDialog) {
        this.dialog = estateSearchDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.searchInput.setText("");
    }
}

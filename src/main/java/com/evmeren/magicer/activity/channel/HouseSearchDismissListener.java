/*
 * Closes the estate search dialog without changing the selected estate or reloading data.
 */
package com.evmeren.magicer.activity.channel;

import android.view.View;

class HouseSearchDismissListener implements View.OnClickListener {
    final ChannelDataActivity.EstateSearchDialog dialog;

    HouseSearchDismissListener(ChannelDataActivity.EstateSearchDialog estateSearchDialog) {
        this.dialog = estateSearchDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

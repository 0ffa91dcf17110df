/*
 * Applies an estate picked in the estate search dialog. It records the previous id, sets the new
 * one and updates the current-estate label. Channel data is reloaded only when the id changed, and
 * the dialog closes in both cases.
 */
package com.evmeren.magicer.activity.channel;

import android.view.View;
import android.widget.AdapterView;

import com.evmeren.magicer.channel.EstateInfo;

class HouseSearchItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelDataActivity.EstateSearchDialog dialog;

    HouseSearchItemClickListener(ChannelDataActivity.EstateSearchDialog estateSearchDialog) {
        this.dialog = estateSearchDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row is looked up by its id cast to int, not by its position.
        EstateInfo estateInfo = (EstateInfo) adapterView.getAdapter().getItem((int) id);
        this.dialog.activity.lastEstateId = this.dialog.activity.estateId;
        this.dialog.activity.estateId = String.valueOf(estateInfo.getId());
        this.dialog.activity.currentHouseText.setText("当前楼盘:  " + estateInfo.getName());
        // Choosing the already selected estate just closes the dialog, although the label above
        // has still been rewritten.
        if (this.dialog.activity.estateId.equals(this.dialog.activity.lastEstateId)) {
            this.dialog.dismiss();
            return;
        }
        this.dialog.activity.loadChannelData();
        this.dialog.dismiss();
    }
}

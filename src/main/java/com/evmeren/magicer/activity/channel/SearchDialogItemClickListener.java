/*
 * Copies the picked row's name and id into the owning add-data screen, as the estate in mode 0 or
 * as the channel otherwise, then closes the dialog.
 */
package com.evmeren.magicer.activity.channel;

import android.view.View;
import android.widget.AdapterView;

class SearchDialogItemClickListener implements AdapterView.OnItemClickListener {

    final AddDataActivity.SearchDialog dialog;

    SearchDialogItemClickListener(AddDataActivity.SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.dialog.mode == 0) {
            // position indexes the same list that the list callbacks passed to the adapter, so the
            // clicked row and the item read here match.
            this.dialog.owner.estateText.setText(this.dialog.estateItems.get(position).getName());
            this.dialog.owner.estateId = (this.dialog.estateItems.get(position).getId());
        } else {
            this.dialog.owner.channelText.setText(this.dialog.channelItems.get(position).getName());
            this.dialog.owner.channelId = (this.dialog.channelItems.get(position).getId());
        }
        this.dialog.dismiss();
    }
}

/*
 * Handles the two entries of the channel menu popup. One opens the add-data screen for a result;
 * the other opens the export screen with the current estate and date filters. The popup is
 * dismissed after any click.
 */
package com.evmeren.magicer.activity.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.evmeren.magicer.R;

class ChannelMenuClickListener implements View.OnClickListener {

    final ChannelDataActivity activity;
    private final PopupWindow window;

    ChannelMenuClickListener(ChannelDataActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_channel_data:
                // Request code 301 identifies this launch when its result comes back.
                this.activity.startActivityOfClassForResult(AddDataActivity.class, 301);
                break;
            case R.id.tv_output_channel_data:
                Bundle bundle = new Bundle();
                // An estate id of "-1" is sent as an empty house id.
                bundle.putString("houseId", this.activity.estateId.equals("-1") ? "" : this.activity.estateId);
                bundle.putString("dateType", new StringBuilder(String.valueOf(this.activity.dateType)).toString());
                bundle.putString("dateStart", this.activity.customStartDate);
                bundle.putString("dateEnd", this.activity.customEndDate);
                this.activity.startActivityOfClassWithBundle(ExportDataActivity.class, bundle);
                break;
        }
        // Runs for every click, including ids that match neither case.
        this.window.dismiss();
    }
}

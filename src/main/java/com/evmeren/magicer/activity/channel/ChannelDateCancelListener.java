/*
 * Cancel handler for the channel date picker dialog; it performs no action, so no saved start or
 * end date changes.
 */
package com.evmeren.magicer.activity.channel;

import android.content.DialogInterface;

class ChannelDateCancelListener implements DialogInterface.OnClickListener {
    final ChannelDataActivity activity;

    ChannelDateCancelListener(ChannelDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}

/*
 * Opens the channel menu popup on click, but only while the network is available; clicks made
 * offline do nothing.
 */
package com.evmeren.magicer.activity.channel;

import android.view.View;

import com.evmeren.magicer.network.ApiClient;

class ChannelMenuOpenListener implements View.OnClickListener {

    final ChannelDataActivity activity;

    ChannelMenuOpenListener(ChannelDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ApiClient.INSTANCES.isNetworkAvailable(this.activity)) {
            this.activity.showChannelPopup();
        }
    }
}

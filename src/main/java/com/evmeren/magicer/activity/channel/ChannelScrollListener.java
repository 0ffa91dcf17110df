/*
 * When the channel data scroll view reports reaching its bottom, puts the form into its load-more
 * state and requests the next page of channel data.
 */
package com.evmeren.magicer.activity.channel;

import com.evmeren.magicer.view.MyVeritcalScrollView;

class ChannelScrollListener implements MyVeritcalScrollView.OnBottomListener {
    final ChannelDataActivity activity;

    ChannelScrollListener(ChannelDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBottomReached() {
        this.activity.formView.startLoadingMore();
        this.activity.loadChannelData();
    }
}

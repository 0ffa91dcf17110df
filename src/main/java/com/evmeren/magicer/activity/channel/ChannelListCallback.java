/*
 * Fills the add-data search dialog's channel list from a channel query response.
 */
package com.evmeren.magicer.activity.channel;

import java.util.ArrayList;

import com.evmeren.magicer.channel.ChannelInfoResponse;
import com.evmeren.magicer.network.ApiClient;

class ChannelListCallback extends ApiClient.DataCallback<ChannelInfoResponse> {

    final AddDataActivity.SearchDialog dialog;

    ChannelListCallback(AddDataActivity.SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ChannelInfoResponse channelListResponse) {
        this.dialog.channelItems = channelListResponse.getData();
        // A missing data list becomes empty, so after any success the adapter and the item click
        // handler index a non-null list.
        if (this.dialog.channelItems == null) {
            this.dialog.channelItems = new ArrayList<>();
        }
        this.dialog.channelAdapter.replaceItems(this.dialog.channelItems);
    }

    @Override
    public void onError(int errorCode, String msg) {


    }
}

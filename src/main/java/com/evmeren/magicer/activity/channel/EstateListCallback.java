/*
 * Fills the add-data search dialog's estate list from an estate query response.
 */
package com.evmeren.magicer.activity.channel;

import java.util.ArrayList;

import com.evmeren.magicer.channel.EstateInfoResponse;
import com.evmeren.magicer.network.ApiClient;

class EstateListCallback extends ApiClient.DataCallback<EstateInfoResponse> {

    final AddDataActivity.SearchDialog dialog;

    EstateListCallback(AddDataActivity.SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(EstateInfoResponse estateInfoResponse) {
        this.dialog.estateItems = estateInfoResponse.getData();
        // A missing data list becomes empty, so after any success the adapter and the item click
        // handler index a non-null list.
        if (this.dialog.estateItems == null) {
            this.dialog.estateItems = new ArrayList<>();
        }
        this.dialog.estateAdapter.replaceItems(this.dialog.estateItems);
    }

    @Override
    public void onError(int errorCode, String msg) {

    }
}

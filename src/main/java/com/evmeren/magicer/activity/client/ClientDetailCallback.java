/*
 * Receives the agency track list for ClientDetailActivity and stores it in the activity's items.
 * It then shows either the list or the no-network layout and passes the result to the adapter
 * together with the agency mobile.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;

import java.util.ArrayList;

import com.evmeren.magicer.customer.AgencyTrackResult;
import com.evmeren.magicer.network.ApiClient;

/**
 * Each outcome shows either the list or the no-network layout. Only an error shows its refresh text
 * and button, so the load can be retried.
 */
class ClientDetailCallback extends ApiClient.DataCallback<AgencyTrackResult> {
    final ClientDetailActivity owner;

    ClientDetailCallback(ClientDetailActivity activity) {
        owner = activity;
    }

    @Override
    public void onSuccess(AgencyTrackResult response) {
        owner.items = response.getData();
        // A null or empty result shows the no-network layout without the refresh controls, so an
        // empty answer looks different from a failed load.
        if (owner.items == null || owner.items.size() == 0) {
            owner.detailList.setVisibility(View.GONE);
            owner.noWifiLayout.setVisibility(View.VISIBLE);
            owner.refreshText.setVisibility(View.GONE);
            owner.refreshButton.setVisibility(View.GONE);
        } else {
            owner.detailList.setVisibility(View.VISIBLE);
            owner.noWifiLayout.setVisibility(View.GONE);
            owner.refreshText.setVisibility(View.GONE);
            owner.refreshButton.setVisibility(View.GONE);
        }
        owner.adapter.selectByMobile(owner.items,owner.agencyMobile);
    }

    @Override
    public void onError(int code, String msg) {
        owner.detailList.setVisibility(View.GONE);
        owner.noWifiLayout.setVisibility(View.VISIBLE);
        owner.refreshText.setVisibility(View.VISIBLE);
        owner.refreshButton.setVisibility(View.VISIBLE);
        // On error, items is emptied in place rather than kept, so the adapter gets an empty,
        // non-null list; if items is null, a fresh ArrayList is made first.
        if (owner.items == null) {
            owner.items = new ArrayList<>();
        } else {
            owner.items.clear();
        }
        owner.adapter.selectByMobile(owner.items,owner.agencyMobile);
    }
}

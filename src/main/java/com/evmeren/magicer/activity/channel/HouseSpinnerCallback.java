/*
 * Builds the estate list for the estate search dialog from a search response and installs a new
 * adapter on the given list view. When the query is empty or part of the 全部 label, a synthetic 全部
 * entry is put first.
 */
package com.evmeren.magicer.activity.channel;

import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.evmeren.magicer.channel.EstateInfo;
import com.evmeren.magicer.channel.EstateInfoResponse;
import com.evmeren.magicer.network.ApiClient;

class HouseSpinnerCallback extends ApiClient.DataCallback<EstateInfoResponse> {

    final ChannelDataActivity activity;
    private final String query;
    private final ListView listView;

    HouseSpinnerCallback(ChannelDataActivity activity, String query, ListView listView) {
        this.activity = activity;
        this.query = query;
        this.listView = listView;
    }

    @Override
    public void onSuccess(EstateInfoResponse estateInfoResponse) {
        List<EstateInfo> list = new ArrayList<>();
        // Only these exact strings qualify. For example, the query 全 gets the extra entry followed
        // by the server results, while a query such as an estate name gets the server results
        // only.
        if (this.query.equals("") || this.query.equals("全") || this.query.equals("全部") || this.query.equals("部")) {
            EstateInfo allHouse = new EstateInfo();
            // An empty id marks this entry, so picking it sets the activity's estateId to an empty
            // string.
            allHouse.setId("");
            allHouse.setName("全部");
            list.add(allHouse);
        }
        list.addAll(estateInfoResponse.getData());
        // A fresh adapter is built for each response with the current estateId and is also kept on
        // the activity.
        this.activity.estateAdapter = this.activity.new EstateAdapter(this.activity, list, this.activity.estateId);
        this.listView.setAdapter(this.activity.estateAdapter);
    }

    @Override
    public void onError(int errorCode, String msg) {

    }
}

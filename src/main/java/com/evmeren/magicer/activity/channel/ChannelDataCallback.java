/*
 * Network callback for one page of channel data. It shows the loading dialog when the request
 * starts, then fills the form view, advances or resets the page number, and toggles the no-network
 * and no-data layouts. It snapshots the activity's request counter at construction and ignores any
 * response once a newer request has raised that counter. pageNo lives on the activity, and this
 * callback moves it on or back to 1 after each successful page.
 */
package com.evmeren.magicer.activity.channel;

import android.view.View;

import com.lidroid.xutils.util.LogUtils;

import com.evmeren.magicer.channel.ChannelDataResponse;
import com.evmeren.magicer.network.ApiClient;

class ChannelDataCallback extends ApiClient.DataCallback<ChannelDataResponse> {

    final ChannelDataActivity activity;
    private long initialCount;

    ChannelDataCallback(ChannelDataActivity activity) {
        this.activity = activity;
        // Snapshot of the counter at creation. It is compared later so that a response is used
        // only if no newer request followed.
        this.initialCount = this.activity.requestCounter;
        LogUtils.v("count" + this.activity.requestCounter + "  currentCount" + this.initialCount);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The form is hidden only while a fresh first page loads, so appended pages keep the
        // existing rows visible.
        if (this.activity.pageNo == 1) {
            this.activity.formView.setVisibility(View.INVISIBLE);
        }
        this.activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(ChannelDataResponse channelDataResponse) {
        // A newer request has been issued since this one; drop the stale result
        if (this.initialCount < this.activity.requestCounter) {
            return;
        }
        if (ApiClient.INSTANCES.isNetworkAvailable(this.activity)) {
            this.activity.noWifiLayout.setVisibility(View.GONE);
            this.activity.channelDataLayout.setVisibility(View.VISIBLE);
        }
        // An empty first page shows the no-data layout and stops here. An empty later page still
        // goes through setData below.
        if (channelDataResponse.getData().size() == 0 && this.activity.pageNo == 1) {
            this.activity.noDataLayout.setVisibility(View.VISIBLE);
            this.activity.formView.setVisibility(View.INVISIBLE);
            this.activity.dismissLoadingDialog();
            return;
        }
        this.activity.noDataLayout.setVisibility(View.INVISIBLE);
        // Type 0 uses all column names and any other type the visible subset. The third flag is
        // true only for page 1, and the fourth marks type 0.
        this.activity.formView.setData(channelDataResponse.getData(), this.activity.channelType == 0 ? this.activity.allColumnNames : this.activity.visibleColumnNames, this.activity.pageNo == 1, this.activity.channelType == 0);
        this.activity.formView.setVisibility(View.VISIBLE);
        // A hasMorePage of 1 moves to the next page for the following scroll load. Otherwise
        // pageNo returns to 1, so the next load restarts from the first page.
        if (channelDataResponse.hasMorePage() == 1) {
            this.activity.formView.enableLoadMore();
            this.activity.pageNo++;
        } else {
            this.activity.formView.disableLoadMore();
            this.activity.pageNo = 1;
        }
        // Posting defers dismissing the loading dialog until the form view's queued UI work for
        // the new data has run.
        this.activity.formView.post(new LoadingDismissTask(this));
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Same staleness guard as onSuccess, so an old failure cannot hide a newer result.
        if (this.initialCount < this.activity.requestCounter) {
            return;
        }
        this.activity.dismissLoadingDialog();
        this.activity.noWifiLayout.setVisibility(View.VISIBLE);
        this.activity.channelDataLayout.setVisibility(View.INVISIBLE);
    }
}

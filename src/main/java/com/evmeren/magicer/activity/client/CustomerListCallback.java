/*
 * Applies one page of customers to ClientManageActivity. Page 1 replaces clients and the adapter
 * data, and later pages append to both. The list or the empty layout is then shown, and
 * pull-to-load is enabled only when the reply reports more pages. On error the list is emptied and
 * the empty layout is shown.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.evmeren.magicer.response.CustomerRecord;
import com.evmeren.magicer.response.CustomerResponse;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.ToastUtil;

class CustomerListCallback extends ApiClient.DataCallback<CustomerResponse> {
    CustomerListCallback(ClientManageActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onSuccess(CustomerResponse data) {

        List<CustomerRecord> customers = data.getData().getCustomers();
        // A null page leaves clients untouched; both spinners still stop.
        if (customers != null) {
            // The caller sets pageNo before loadList. Page 1 is a refresh, so only the refresh
            // spinner stops.
            if (activity.pageNo == 1) {
                activity.clients = customers;
                activity.adapter.refreshData(activity.clients);
                activity.listView.stopRefresh();
            } else {
                // The list and the adapter grow by the same records, so row positions keep
                // matching clients.
                activity.clients.addAll(customers);
                activity.adapter.addItems(customers);
                activity.listView.stopLoadMore();
            }
        } else {
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
        }

        // This runs after the merge, so an empty first page hides the list even if an earlier page
        // had rows.
        if (null == activity.clients || activity.clients.size() == 0) {
            activity.listView.setVisibility(View.GONE);
            activity.noWifiLayout.setVisibility(View.VISIBLE);
            activity.refreshText.setVisibility(View.GONE);
            activity.refreshButton.setVisibility(View.GONE);
        } else {
            activity.listView.setVisibility(View.VISIBLE);
            activity.noWifiLayout.setVisibility(View.GONE);
            activity.refreshText.setVisibility(View.GONE);
            activity.refreshButton.setVisibility(View.GONE);
        }
        // A hasMorePage value of 1 means another page exists; any other value hides the footer and
        // disables loading.
        if (1 == data.hasMorePage()) {
            activity.listView.setPullLoadShow();
            activity.listView.setPullLoadEnable(true);
        } else {
            activity.listView.setPullLoadHide();
            activity.listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.show(message);
        activity.listView.setVisibility(View.GONE);
        activity.noWifiLayout.setVisibility(View.VISIBLE);
        activity.refreshText.setVisibility(View.GONE);
        activity.refreshButton.setVisibility(View.GONE);
        // Emptying clients, rather than keeping old rows, keeps item clicks from mapping to
        // records that are no longer shown.
        if (activity.clients == null) {
            activity.clients = new ArrayList<CustomerRecord>();
        } else {
            activity.clients.clear();
        }
        activity.adapter.refreshData(activity.clients);
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();
    }

    final ClientManageActivity activity;
}

/*
 * Clears the status filter, sets the selector to a fixed label, reloads page one with the current
 * search text, and closes the popup if it is showing.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;

import com.evmeren.magicer.adapter.CustomerListAdapter;

class ResetFilterClickListener implements View.OnClickListener {
    ResetFilterClickListener(ClientManageActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.pageNo = 1;
        activity.status = "";
        activity.keyword = activity.searchEdit.getText().toString();
        // A fresh adapter is set before loadList, so the page-one reply lands in it rather than in
        // the old rows.
        activity.adapter = new CustomerListAdapter(activity, activity.clients);
        activity.listView.setAdapter(activity.adapter);
        activity.selectText.setText("全部");
        activity.loadList();
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }

    }

    final ClientManageActivity activity;

}

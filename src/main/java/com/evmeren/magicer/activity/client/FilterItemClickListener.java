/*
 * Applies a status picked from the popup's list. The position selects both the status code and its
 * label, and a non-empty code restarts the customer list at page one with the current search text.
 */
package com.evmeren.magicer.activity.client;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.evmeren.magicer.adapter.CustomerListAdapter;
import com.evmeren.magicer.constants.AppConstants;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    FilterItemClickListener(ClientManageActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // numberCodes and statusLabels are read at the same position, so the two arrays must stay
        // aligned.
        activity.status = AppConstants.OrderStatus.numberCodes[position];
        if (!TextUtils.isEmpty(activity.status)) {
            activity.pageNo = 1;
            activity.keyword = activity.searchEdit.getText().toString();
            // A new adapter is installed before loadList, so the page-one reply fills a fresh
            // list.
            activity.adapter = new CustomerListAdapter(activity, activity.clients);
            activity.listView.setAdapter(activity.adapter);
            activity.loadList();
            activity.selectText.setText(AppConstants.OrderStatus.statusLabels[position]);
            if (activity.popupWindow != null || activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
            }

        }
    }

    final ClientManageActivity activity;
}

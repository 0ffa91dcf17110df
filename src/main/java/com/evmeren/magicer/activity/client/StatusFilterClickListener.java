/*
 * Sets one of three fixed status filters from the id of the tapped view and labels the selector.
 * It then restarts the customer list at page one with the current search text and closes the
 * popup.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.CustomerListAdapter;
import com.evmeren.magicer.constants.AppConstants;

class StatusFilterClickListener implements View.OnClickListener {
    StatusFilterClickListener(ClientManageActivity activity_) {
        activity = activity_;
    }

    final ClientManageActivity activity;

    @Override
    public void onClick(View v) {
        // codeOrder and invalidReasons are read at the same index for each view, so the two arrays
        // must stay aligned.
        switch (v.getId()) {
            case R.id.tv_kehubaobeishixiao:
                activity.status = AppConstants.OrderStatus.codeOrder[0];
                // The label is the reason text with a fixed substring removed; the third case
                // shows the text whole.
                activity.selectText.setText(AppConstants.OrderStatus.invalidReasons[0].replace("客户", ""));
                break;
            case R.id.tv_chengjiaobaohushixiao:
                activity.status = AppConstants.OrderStatus.codeOrder[1];
                activity.selectText.setText(AppConstants.OrderStatus.invalidReasons[1].replace("成交", ""));
                break;
            case R.id.tv_yiwuxiao:
                activity.status = AppConstants.OrderStatus.codeOrder[2];
                activity.selectText.setText(AppConstants.OrderStatus.invalidReasons[2]);
                break;
            // An unknown id keeps the current status but still reloads page one.
            default:
                break;
        }
        activity.pageNo = 1;
        activity.adapter = new CustomerListAdapter(activity, activity.clients);
        activity.listView.setAdapter(activity.adapter);
        activity.keyword = activity.searchEdit.getText().toString();

        // The popup is closed before loadList starts the request.
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }

        activity.loadList();

    }

}

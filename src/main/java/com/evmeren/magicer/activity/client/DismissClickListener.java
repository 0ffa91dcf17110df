/*
 * Closes ClientManageActivity's popupWindow when the bound view is tapped; popupWindow must
 * already exist, because dismiss is called without a check.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    DismissClickListener(ClientManageActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }

    final ClientManageActivity activity;
}

/*
 * Click handler that leaves the client detail screen for the main screen.
 */
package com.evmeren.magicer.activity.client;

import android.content.Intent;
import android.view.View;

import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.util.ToastUtil;

class BackToMainListener implements View.OnClickListener {
    final ClientDetailActivity activity;

    BackToMainListener(ClientDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.hideKeyboard(activity);
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivityWithAnim(i);
        activity.finish();
    }
}

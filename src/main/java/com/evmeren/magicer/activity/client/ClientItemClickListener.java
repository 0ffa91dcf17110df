package com.evmeren.magicer.activity.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ClientItemClickListener implements AdapterView.OnItemClickListener {
    ClientItemClickListener(ClientManageActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ClientDetailActivity.class);
        Bundle data = new Bundle();
        try {
            // Row positions are offset by one, so row 1 maps to clients index 0. A row that is no
            // client (the header or the footer) opens nothing.
            data.putString("estatecustomerid", (activity.clients.get(position - 1).getWaitConfirmId()) + "");
        } catch (Exception e) {
            return;
        }
        intent.putExtras(data);
        activity.startActivityWithAnim(intent);
    }

    final ClientManageActivity activity;
}

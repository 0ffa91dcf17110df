/*
 * Builds the unRowCard action grid when OperationPopWindow reports it ready. Each click listener
 * gets the popup so it can close it before acting.
 */
package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

/**
 * Fills the popup grid with the unRowCardIcons/unRowCardLabels set. Clicks go to
 * UnRowCardItemClickListener.
 */
class UnRowCardPopupCallback implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper host;

    UnRowCardPopupCallback(ClientActionHelper host) {
        this.host = host;
    }

    @Override
    public void onGridReady(MyGridView gridView, PopupWindow popupWindow) {
        // The adapter and the listener work from the same two arrays, so their order must stay
        // paired with UnRowCardItemClickListener's position checks.
        gridView.setAdapter(new OperationAdapter(host.activity,
                host.unRowCardIcons, host.unRowCardLabels));
        gridView.setOnItemClickListener(new UnRowCardItemClickListener(this, popupWindow));
    }
}

/*
 * Handles taps on the subscribed-client popup grid. It closes the popup, reads the client's
 * subscribe time and maps the tapped position to a ClientActionHelper call.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class SubscribeItemClickListener implements AdapterView.OnItemClickListener {
    final SubscribePopupCallback subscribeHost;
    private final PopupWindow popupWindow;

    SubscribeItemClickListener(SubscribePopupCallback subscribeHost,
                               PopupWindow popupWindow) {
        this.subscribeHost = subscribeHost;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        popupWindow.dismiss();
        String subscribeTime = subscribeHost.owner.client.getSubscribeTime();
        // Positions 0, 1 and 2 load data with status 2, 8 and 4 using that time, and position 3
        // opens the flow detail. This order must match the grid's labels, and any other position
        // only closes the popup.
        if(position==0){
            subscribeHost.owner.loadDataByStatus(2,subscribeTime);
        }else if(position==1){
            subscribeHost.owner.loadDataByStatus(8,subscribeTime);
        }else if(position==2){
            subscribeHost.owner.loadDataByStatus(4,subscribeTime);
        }else if(position==3){
            subscribeHost.owner.loadFlowDetail();
        }

    }
}

/*
 * Handles taps on the grid filled by UnSubscribePopupCallback. It closes the popup, reads the
 * client's unSubscribe time and runs the matching ClientActionHelper action.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class UnSubscribeItemClickListener implements AdapterView.OnItemClickListener {
    final UnSubscribePopupCallback unSubscribeHost;
    private final PopupWindow popupWindow;

    UnSubscribeItemClickListener(UnSubscribePopupCallback unSubscribeHost,
                                 PopupWindow popupWindow) {
        this.unSubscribeHost = unSubscribeHost;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        popupWindow.dismiss();
        String time = unSubscribeHost.unSubscribeOwner.client.getUnSubscribeTime();
        // Position 0 loads status 3, position 1 loads status 1 and position 2 opens the flow
        // detail, the same mapping as the unSign grid but with the unSubscribe time.
        if(position==0){
            unSubscribeHost.unSubscribeOwner.loadDataByStatus(3,time);
        }else if(position==1){
            unSubscribeHost.unSubscribeOwner.loadDataByStatus(1,time);
        }else if(position==2){
            unSubscribeHost.unSubscribeOwner.loadFlowDetail();
        }
    }
}

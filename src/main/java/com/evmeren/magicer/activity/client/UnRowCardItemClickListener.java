/*
 * Handles taps on the popup grid filled by UnRowCardPopupCallback. It closes the popup and runs
 * the chosen action with the client's unRowCard time.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class UnRowCardItemClickListener implements AdapterView.OnItemClickListener {
	final UnRowCardPopupCallback unRowCardHost;
	private final PopupWindow popupWindow;

	UnRowCardItemClickListener(UnRowCardPopupCallback unRowCardHost,
			PopupWindow popupWindow) {
		this.unRowCardHost = unRowCardHost;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		popupWindow.dismiss();
		String time = unRowCardHost.host.client.getUnRowCardTime();
		// Position 0 loads status 0, position 1 loads status 1 and position 2 opens the flow
		// detail. These positions must follow the label order.
		if(position==0){
			unRowCardHost.host.loadDataByStatus(0,time);
		}else if(position==1){
			unRowCardHost.host.loadDataByStatus(1,time);
		}else if(position==2){
			unRowCardHost.host.loadFlowDetail();
		}
	}
}

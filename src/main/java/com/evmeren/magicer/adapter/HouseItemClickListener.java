/*
 * Routes clicks from a listing row's buttons to the adapter. The client button opens client
 * management, and the top-menu button sends a cancel-top or set-top request depending on the
 * listing's current top flag.
 */
package com.evmeren.magicer.adapter;

import android.view.View;

import com.evmeren.magicer.R;
import com.evmeren.magicer.estate.Estate;

class HouseItemClickListener implements View.OnClickListener {
    final Estate item;
    final HouseListAdapter adapter;
    HouseItemClickListener(HouseListAdapter adapter, Estate item) {
        this.adapter = adapter;
        this.item = item;
    }
    public void onClick(View view) {
        switch(view.getId()){
        case R.id.tv_client :
            adapter.openClientManage(item.getId(), item.getName());
            break;
        case R.id.tv_top_menu:
        	// Only flag values 1 and 0 trigger a request; any other value sends nothing.
        	if(item.getIsTop() == 1){
        		adapter.cancelTop(item.getId());
        	}else if(item.getIsTop() == 0){
        		adapter.setTop(item.getId());
        	}
        default: break;
        }
    }
}

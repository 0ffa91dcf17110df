/*
 * Handles a click in the status-12 menu. It dismisses the window and opens the delay confirmation
 * (action 3) whatever position was clicked, because that menu holds one item.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class DelayMenuItemClickListener implements AdapterView.OnItemClickListener {
    final DelayMenuCallback menuCallback;
    private final PopupWindow popupWindow;

    DelayMenuItemClickListener(DelayMenuCallback menuCallback, PopupWindow window) {
        this.menuCallback = menuCallback;
        popupWindow = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        popupWindow.dismiss();
        menuCallback.owner.showConfirmDialog(3);
    }

}

/*
 * Handles clicks in the status-1 menu, whose positions follow the unconfirmedLabels order.
 * Position 0 asks to confirm the client as valid, 1 opens the guide dialog with no room and an
 * empty last-operate time, 2 asks to mark the client invalid, and any later position copies the
 * share text.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class ConfirmMenuItemClickListener implements AdapterView.OnItemClickListener {
    final ConfirmMenuCallback menuCallback;
    private final PopupWindow popupWindow;

    ConfirmMenuItemClickListener(ConfirmMenuCallback menuCallback, PopupWindow window) {
        this.menuCallback = menuCallback;
        popupWindow = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Dismissed before any branch, so the menu closes whichever action follows.
        popupWindow.dismiss();
        // 选择客户有效
        if (position == 0) {
            menuCallback.owner.showConfirmDialog(1);
        } else if (position == 1) {
            GuideDialog guideDialog = new GuideDialog(menuCallback.owner.activity, null,
                    menuCallback.owner.client.getOptFlowId(), menuCallback.owner.client, "");
            guideDialog.show();
        } else if (position == 2) {
            menuCallback.owner.showConfirmDialog(2);
        } else {
            // 复制报备信息
            if (menuCallback.owner.client.getAgencys().size() != 0 && menuCallback.owner.client.getAgencys().
                    get(0).getRecomVisitInfo() == 1) {
                menuCallback.owner.showShareInfo(true);
            } else {
                menuCallback.owner.showShareInfo(false);
            }
        }
    }

}

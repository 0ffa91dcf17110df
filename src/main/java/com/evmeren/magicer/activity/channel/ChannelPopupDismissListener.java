/*
 * Restores the activity's window alpha to fully opaque (1.0) whenever the channel menu popup
 * closes.
 */
package com.evmeren.magicer.activity.channel;

import android.widget.PopupWindow;

class ChannelPopupDismissListener implements PopupWindow.OnDismissListener {

    final ChannelDataActivity activity;

    ChannelPopupDismissListener(ChannelDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.setWindowAlpha(1.0f);
    }
}

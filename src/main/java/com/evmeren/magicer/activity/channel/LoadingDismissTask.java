/*
 * Runnable that ChannelDataCallback posts to the form view; when it runs, it dismisses the
 * activity's loading dialog.
 */
package com.evmeren.magicer.activity.channel;

class LoadingDismissTask implements Runnable {
    final ChannelDataCallback parent;

    LoadingDismissTask(ChannelDataCallback callback) {
        this.parent = callback;
    }

    @Override
    public void run() {
        this.parent.activity.dismissLoadingDialog();
    }
}

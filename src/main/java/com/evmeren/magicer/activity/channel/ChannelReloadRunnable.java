package com.evmeren.magicer.activity.channel;

/**
 * Posted to the table view so the loading dialog closes after queued UI work.
 */
class ChannelReloadRunnable implements Runnable {
    final ChannelDataCallback parent;

    ChannelReloadRunnable(ChannelDataCallback callback) {
        this.parent = callback;
    }

    @Override
    public void run() {
        this.parent.activity.dismissLoadingDialog();
    }
}

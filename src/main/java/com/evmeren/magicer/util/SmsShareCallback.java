/*
 * Sends an SMS share through ShareSDK once the image check finishes. It adds the estate picture as
 * a resized URL only when the original URL is reachable; otherwise the message carries just the
 * title and text set by ShareDialog. ShareDialog receives the share result.
 */
package com.evmeren.magicer.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;

import com.evmeren.magicer.support.ImageLoader;

class SmsShareCallback implements ShareDialog.ImageCheckListener {
    private final Platform.ShareParams shareParams;
    final ShareDialog shareDialog;

    SmsShareCallback(ShareDialog shareDialog, Platform.ShareParams shareParams) {
        this.shareDialog = shareDialog;
        this.shareParams = shareParams;
    }

    @Override
    public void onResult(boolean reachable) {
        if (reachable) {
            // The reachability check ran on the unresized URL, but the URL passed on is the one
            // ImageLoader.resizeUrl builds with MAX_SIZE.
            shareParams.setImageUrl(ImageLoader.resizeUrl(shareDialog.estateDetail.getEstate().getPathUrl(), ImageLoader.MAX_SIZE));
        }
        Platform sms = ShareSDK.getPlatform(shareDialog.context, ShortMessage.NAME);
        sms.setPlatformActionListener(shareDialog);
        sms.share(shareParams);
    }
}

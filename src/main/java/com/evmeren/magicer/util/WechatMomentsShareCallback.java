/*
 * Completes a Wechat Moments share after the image URL check. A reachable URL selects the estate
 * picture; otherwise the saved logo path is used. It then sets the estate share link and sends
 * through ShareSDK, with ShareDialog listening for the result.
 */
package com.evmeren.magicer.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

class WechatMomentsShareCallback implements ShareDialog.ImageCheckListener {
    private final Platform.ShareParams shareParams;
    final ShareDialog shareDialog;

    WechatMomentsShareCallback(ShareDialog shareDialog, Platform.ShareParams shareParams) {
        this.shareDialog = shareDialog;
        this.shareParams = shareParams;
    }

    @Override
    public void onResult(boolean reachable) {
        if (reachable) {
            shareParams.setImageUrl(shareDialog.estateDetail.getEstate().getPathUrl());
        } else {
            shareParams.setImagePath(ShareDialog.sharePicPath);
        }
        // Set in both branches, so every Moments share links to the estate share page.
        shareParams.setUrl(shareDialog.estateDetail.getShareUrl());
        Platform wxMoments = ShareSDK.getPlatform(shareDialog.context, WechatMoments.NAME);
        wxMoments.setPlatformActionListener(shareDialog);
        wxMoments.share(shareParams);
    }
}

/*
 * Finishes a QQ share once the estate image URL has been checked. It uses the remote picture when
 * the URL is reachable and the saved logo otherwise, then adds the share link and text and sends
 * through ShareSDK, with ShareDialog as the result listener.
 */
package com.evmeren.magicer.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

class QQShareCallback implements ShareDialog.ImageCheckListener {
    private final Platform.ShareParams shareParams;
    final ShareDialog shareDialog;
    private final String shareText;

    QQShareCallback(ShareDialog shareDialog, Platform.ShareParams shareParams, String shareText) {
        this.shareDialog = shareDialog;
        this.shareParams = shareParams;
        this.shareText = shareText;
    }

    @Override
    public void onResult(boolean reachable) {
        if (reachable) {
            shareParams.setImageUrl(shareDialog.estateDetail.getEstate().getPathUrl());
        } else {
            // sharePicPath is null if prepareSharePic failed, and then the share carries no local
            // image.
            shareParams.setImagePath(ShareDialog.sharePicPath);
        }
        shareParams.setTitleUrl(shareDialog.estateDetail.getShareUrl());
        shareParams.setText(shareText);
        Platform qq = ShareSDK.getPlatform(shareDialog.context, QQ.NAME);
        qq.setPlatformActionListener(shareDialog);
        qq.share(shareParams);
    }
}

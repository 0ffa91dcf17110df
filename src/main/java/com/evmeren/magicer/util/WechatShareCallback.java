/*
 * Follows the same flow as the Moments callback but targets the Wechat friends platform: image URL
 * when reachable, saved logo otherwise, then the share link, then the send. ShareDialog is the
 * result listener and supplies the context and estate data.
 */
package com.evmeren.magicer.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

class WechatShareCallback implements ShareDialog.ImageCheckListener {
    private final Platform.ShareParams shareParams;
    final ShareDialog shareDialog;

    WechatShareCallback(ShareDialog shareDialog, Platform.ShareParams shareParams) {
        this.shareDialog = shareDialog;
        this.shareParams = shareParams;
    }

    @Override
    public void onResult(boolean reachable) {
        if (reachable) {
            shareParams.setImageUrl(shareDialog.estateDetail.getEstate().getPathUrl());
        } else {
            // If prepareSharePic failed, this path is null and the share goes out without a local
            // image.
            shareParams.setImagePath(ShareDialog.sharePicPath);
        }
        shareParams.setUrl(shareDialog.estateDetail.getShareUrl());
        Platform wx = ShareSDK.getPlatform(shareDialog.context, Wechat.NAME);
        wx.setPlatformActionListener(shareDialog);
        wx.share(shareParams);
    }
}

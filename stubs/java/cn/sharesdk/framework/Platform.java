package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;

/**
 * Stand-in for ShareSDK's share target. The other apps are not rebuilt: share() hands the text,
 * link and image to an Android ACTION_SEND chooser titled with the platform name (EXTRA_TEXT is
 * the text and the link, EXTRA_SUBJECT the title, an image path goes as an EXTRA_STREAM file uri,
 * an image url as the extra "imageUrl"), then reports completion to the listener.
 */
public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        String link = params.getUrl() != null ? params.getUrl() : params.getTitleUrl();
        String text = params.getText() == null ? link
                : link == null ? params.getText() : params.getText() + " " + link;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(params.getImagePath() != null ? "image/*" : "text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        if (params.getImagePath() != null) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.getImagePath())));
        } else if (params.getImageUrl() != null) {
            send.putExtra("imageUrl", params.getImageUrl());
        }
        Intent chooser = Intent.createChooser(send, name);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /**
     * What to share; the getters are for tests.
     */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String imagePath;
        private String imageUrl;
        private String titleUrl;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}

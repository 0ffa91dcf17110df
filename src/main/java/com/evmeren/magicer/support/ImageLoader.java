/*
 * Enum singleton that wraps one xUtils BitmapUtils, built from the application context on first
 * use of INSTANCE, with disk and memory caching, five loader threads, a single placeholder for
 * both loading and failure, and no load animation.
 */
package com.evmeren.magicer.support;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.base.MagicerApp;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.util.LogUtils;

public enum ImageLoader {
    /**
     * The constructor argument comes from MagicerApp.getInstance(), which is only set once the
     * application's onCreate has run.
     */
    INSTANCE(MagicerApp.getInstance());

    private BitmapUtils bitmapUtils;

    public static String MAX_SIZE = "_1200x900";

    public static String SMALL_SIZE = "_240x180";

    ImageLoader(Context context) {
        bitmapUtils = new BitmapUtils(context);
        bitmapUtils.configDiskCacheEnabled(true);
        bitmapUtils.configMemoryCacheEnabled(true);
        bitmapUtils.configThreadPoolSize(5);
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.loading_or_fail);
        bitmapUtils.configDefaultLoadingImage(R.drawable.loading_or_fail);
        bitmapUtils.configDefaultImageLoadAnimation(null);
    }

    public void displayImage(ImageView view, String url) {
        bitmapUtils.display(view, url);
    }

    public void displayImage(ImageView view, String url, BitmapLoadCallBack<ImageView> callBack) {
        bitmapUtils.display(view, url, callBack);
    }

    /**
     * Keeps the whole URL, appends the size tag, then repeats the extension taken from the last
     * dot: "a/b.jpg" with SMALL_SIZE gives "a/b.jpg_240x180.jpg". A null or empty URL gives "".
     */
    public static String resizeUrl(String url, String size) {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(url)) {
            int index = url.lastIndexOf(".");
            sb.append(url).append(size).append(url.subSequence(index, url.length()));
        }
        LogUtils.v("拼接好的图片地址是" + sb.toString());
        return sb.toString();
    }

}

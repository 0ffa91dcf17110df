// Stand-in for the xUtils 2 class BitmapUtils: shows the loading image at once, fetches the URL over
// HttpURLConnection on a background thread (the JVM's proxy settings apply), decodes it and sets it
// on the view on the main thread; bitmaps are kept in memory by URL. An empty URL or a failure shows
// the load-failed image, and only a view's latest request is shown. No disk cache is kept.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

    private final Context context;
    private final LruCache<String, Bitmap> memoryCache;
    /** The URL each view asked for last; touched on the main thread only. */
    private final Map<View, String> latestUrls = new WeakHashMap<View, String>();
    private boolean memoryCacheEnabled = true;
    private int threadPoolSize = 3;
    private int loadingImage;
    private int loadFailedImage;
    private ExecutorService executor;

    public BitmapUtils(Context context) {
        this.context = context;
        int cacheSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, 32L * 1024 * 1024);
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /** Accepted for the callers' sake; this stand-in keeps no disk cache. */
    public BitmapUtils configDiskCacheEnabled(boolean enabled) {
        return this;
    }

    public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
        this.memoryCacheEnabled = enabled;
        return this;
    }

    /** Takes effect if called before the first display. */
    public BitmapUtils configThreadPoolSize(int size) {
        this.threadPoolSize = size;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        this.loadFailedImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        this.loadingImage = resId;
        return this;
    }

    /** Images are always shown without animation here. */
    public BitmapUtils configDefaultImageLoadAnimation(Animation animation) {
        return this;
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, null);
    }

    /** The callback is not called: the app's callback type has no members. */
    public <T extends View> void display(final T container, final String uri, BitmapLoadCallBack<T> callBack) {
        latestUrls.put(container, uri);
        if (TextUtils.isEmpty(uri)) {
            setResource(container, loadFailedImage);
            return;
        }
        Bitmap cached = memoryCacheEnabled ? memoryCache.get(uri) : null;
        if (cached != null) {
            setBitmap(container, cached);
            return;
        }
        setResource(container, loadingImage);
        if (executor == null) {
            executor = Executors.newFixedThreadPool(threadPoolSize, HttpUtils.DAEMON_THREADS);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && memoryCacheEnabled) {
                            memoryCache.put(uri, bitmap);
                        }
                        if (!uri.equals(latestUrls.get(container))) {
                            return;
                        }
                        if (bitmap != null) {
                            setBitmap(container, bitmap);
                        } else {
                            setResource(container, loadFailedImage);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap load(String uri) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(uri).openConnection();
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            if (conn.getResponseCode() >= 300) {
                Log.w("BitmapUtils", "HTTP " + conn.getResponseCode() + " for " + uri);
                return null;
            }
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            Log.w("BitmapUtils", "cannot load " + uri, e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void setBitmap(View view, Bitmap bitmap) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        }
    }

    private void setResource(View view, int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else {
            view.setBackgroundResource(resId);
        }
    }
}

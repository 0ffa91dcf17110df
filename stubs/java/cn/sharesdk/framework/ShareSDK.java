package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK's entry: a Platform of the given name, sharing from the given context.
 */
public class ShareSDK {

    public static Platform getPlatform(Context context, String name) {
        return new Platform(context, name);
    }
}

package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK's entry: initSDK(Context) is the SDK init, which the stand-in needs
 * nothing for; a Platform of the given name, sharing from the given context.
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(context, name);
    }
}

package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK's obfuscated init class as the app names it; a(Context) is the SDK init,
 * which the stand-in needs nothing for.
 */
public class e {

    public static void a(Context context) {
    }
}

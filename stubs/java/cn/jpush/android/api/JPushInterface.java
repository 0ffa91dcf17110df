package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's public interface: the lifecycle statistics calls do nothing, and c(Context)
 * stops push like c.c(Context).
 */
public class JPushInterface {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void c(Context context) {
        cn.jpush.android.api.c.c(context);
    }
}

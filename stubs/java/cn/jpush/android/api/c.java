package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for JPush's obfuscated interface class as the app names it (the push service is not
 * rebuilt): a(Context) init, a(boolean) debug mode, b(Context) resume, c(Context) stop, d(Context)
 * is stopped, a(Context, String, TagAliasCallback) set alias. The stopped flag and alias are kept
 * in static fields (readable by tests). The String fields are JPush's broadcast actions and
 * extras keys; a push is a broadcast with them sent to the app's receiver.
 */
public class c {

    /** Actions: registration, custom message, notification received, notification opened. */
    public static final String b = "cn.jpush.android.intent.REGISTRATION";
    public static final String e_2 = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String f = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String g_2 = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** Extras: registration id, message, title, extra JSON, msg id, notification title, alert. */
    public static final String l = "cn.jpush.android.REGISTRATION_ID";
    public static final String v = "cn.jpush.android.MESSAGE";
    public static final String t_2 = "cn.jpush.android.TITLE";
    public static final String w = "cn.jpush.android.EXTRA";
    public static final String u = "cn.jpush.android.MSG_ID";
    public static final String o = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String s = "cn.jpush.android.ALERT";

    public static boolean initialized;
    public static boolean debugMode;
    public static boolean stopped;
    public static String alias;

    public static void a(Context context) {
        initialized = true;
    }

    public static void a(boolean debug) {
        debugMode = debug;
    }

    public static void b(Context context) {
        stopped = false;
    }

    public static void c(Context context) {
        stopped = true;
    }

    public static boolean d(Context context) {
        return stopped;
    }

    /**
     * Keeps the alias and answers the callback with code 0 on the main looper.
     */
    public static void a(Context context, final String newAlias, final TagAliasCallback callback) {
        alias = newAlias;
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, newAlias, null));
    }
}

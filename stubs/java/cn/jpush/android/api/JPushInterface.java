package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for JPush's public interface (the push service is not rebuilt): resume, stop,
 * is-stopped and set alias; init, debug mode and the lifecycle statistics calls do nothing. The
 * stopped flag and alias are kept in static fields (readable by tests). The String fields are JPush's
 * broadcast actions and extras keys; a push is a broadcast with them sent to the app's receiver.
 */
public class JPushInterface {

    /** Actions: registration, custom message, notification received, notification opened. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** Extras: registration id, message, title, extra JSON, msg id, notification title, alert. */
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    public static boolean stopped;
    public static String alias;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /**
     * Keeps the alias and answers the callback with code 0 on the main looper.
     */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        alias = newAlias;
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, newAlias, null));
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

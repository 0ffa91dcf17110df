// Stand-in for the xUtils 2 class LogUtils: static logging through android.util.Log, each level
// switched by its public allow flag (all on by default). The tag is the caller's simple class name.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    public static boolean allowD = true;
    public static boolean allowE = true;
    public static boolean allowI = true;
    public static boolean allowV = true;
    public static boolean allowW = true;
    public static boolean allowWtf = true;

    private LogUtils() {
    }

    private static String callerTag() {
        String name = new Throwable().getStackTrace()[2].getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static void d(String content) {
        if (allowD) {
            Log.d(callerTag(), content);
        }
    }

    public static void v(String content) {
        if (allowV) {
            Log.v(callerTag(), content);
        }
    }
}

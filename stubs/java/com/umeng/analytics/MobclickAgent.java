package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics agent; no statistics are collected, so both calls do nothing.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

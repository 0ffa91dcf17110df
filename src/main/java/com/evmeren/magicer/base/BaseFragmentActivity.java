/*
 * Support-library counterpart of BaseActivity for fragment screens. It registers with
 * app.addActivity in onCreate and unregisters in onDestroy, finishes on the first back press with
 * a slide-right exit, and offers the same parent-routed animated start helpers. It has no action
 * bar, loading dialog or SDK resume and pause hooks, and it adds redirectToLogin.
 */
package com.evmeren.magicer.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.evmeren.magicer.R;
import com.evmeren.magicer.activity.main.LoginActivity;
import com.evmeren.magicer.constants.ApiPaths;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.util.ToastUtil;

public class BaseFragmentActivity extends FragmentActivity implements AppConstants, ApiPaths {
    /**
     * RESULT_CODE_DEFAULT and RESULT_CODE_ZERO are both 0, the same value as
     * Activity.RESULT_CANCELED, so a receiver cannot tell them apart. RESULT_CODE_ALT is 1, the
     * value of Activity.RESULT_FIRST_USER.
     */
    public static final int RESULT_CODE_DEFAULT = 0;
    public static final int RESULT_CODE_ALT = 1;
    public static final int RESULT_CODE_ZERO = 0;
    public MagicerApp app;
    protected final String className = this.getClass().getName();
    /**
     * This starts as this instance. onCreate, onDestroy and redirectToLogin all read it, and
     * onDestroy casts it to Activity.
     */
    protected Context context = this;

    public BaseFragmentActivity() {
        // The singleton is fetched at construction, so app is already set before any lifecycle
        // callback runs.
        app = MagicerApp.getInstance();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back handling matches BaseActivity.onKeyDown: the first press finishes with the
        // slide-right animation, then the event still goes to the parent or to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            if (getParent() != null) {
                return getParent().onKeyDown(keyCode, event);
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (context == this) {
            super.onCreate(savedInstanceState);
        }
        app.addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (app != null) {
            app.removeActivity((Activity) context);
        }
        Log.e("TAG", context.getClass().getName());

        super.onDestroy();
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    protected void startActivityForResultWithAnim(Intent intent, int requestCode) {
        startActivityForResultFromParent(intent, requestCode, null);
    }

    public void startActivityWithAnim(Intent intent) {
        startActivityFromParent(intent, null);
    }

    /**
     * When a parent exists, it starts the target, so the result reaches the parent's
     * onActivityResult rather than this activity's.
     */
    protected void startActivityForResultFromParent(Intent intent, int requestCode, Activity parentActivity) {
        if (intent != null) {
            Activity parent = getParent();
            if (parent != null) {
                parent.startActivityForResult(intent, requestCode);
                parent.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                startActivityForResult(intent, requestCode);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    protected void startActivityFromParent(Intent intent, Activity parentActivity) {
        if (intent != null) {
            Activity parent = getParent();
            if (parent != null) {
                parent.startActivity(intent);
                parent.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    /**
     * Unlike forceLogoutOnOtherDevice, this does not clear the stored user or finish the activities
     * of other tasks; the login screen replaces this task's.
     */
    public void redirectToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        showToast("用户没有登录");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityWithAnim(intent);
        // Push is stopped only after the toast has been shown and the login start requested.
        JPushInterface.stopPush(MagicerApp.getInstance());
    }
}

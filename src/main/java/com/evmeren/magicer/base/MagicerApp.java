/*
 * Application subclass that sets up process-wide services when the process starts: a shared custom
 * toast, the map SDK, push, the sharing SDK and base request info, with logging and push debug
 * switched off. It exposes itself through a static instance that is assigned in onCreate, so
 * getInstance returns null before then. Besides that it writes user and location entries to
 * preference stores, tracks open activities so finishAll can close them, and creates one update
 * checker on first request.
 */
package com.evmeren.magicer.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.evmeren.magicer.R;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.constants.UpdateKeys;
import com.evmeren.magicer.user.LoginData;
import com.evmeren.magicer.support.UpdateChecker;
import com.evmeren.magicer.util.PrefStore;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

public class MagicerApp extends Application implements AppConstants, UpdateKeys {

    private static MagicerApp instance;

    private ArrayList<Activity> activities = new ArrayList<>();

    private UpdateChecker updateChecker;

    public boolean downloading = false;

    public String address;

    public double latitude, longitude;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Toaster has to be initialised before any display call, because display relies on the
        // toast and message view that init creates; init is private to the enum but the enclosing
        // class can still call it.
        Toaster.INSTANCE.init(this);
        SDKInitializer.initialize(this);

        initPush();

        ShareSDK.initSDK(this);

        RequestParamsHelper.getBaseInfo();

        setDebug(false);
    }

    public static MagicerApp getInstance() {
        return instance;
    }

    public Toaster getToaster() {
        return Toaster.INSTANCE;
    }

    /**
     * Singleton holding one Toast with a custom centred layout; every display call reuses that
     * toast and only swaps its text and duration, so a new message replaces the one already
     * showing.
     */
    public enum Toaster {
        INSTANCE;

        private Toast toast;
        private TextView messageView;
        private View toastView;

        private void init(Context context) {
            toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            messageView = (TextView) toastView.findViewById(R.id.tv_toast);
            toast = new Toast(context);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }

        public void display(CharSequence message, int duration) {
            // Empty text is skipped so that a blank toast never appears.
            if (message.length() == 0) return;
            messageView.setText(message);
            toast.setDuration(duration);
            toast.show();
        }

        public void display(int messageId, int duration) {
            // Resource id 0 serves as "no message", since no generated resource has that id.
            if (messageId == 0) return;
            messageView.setText(messageId);
            toast.setDuration(duration);
            toast.show();
        }

        /**
         * This no-argument overload hides the current toast rather than showing one.
         */
        public void display() {
            toast.cancel();
        }

        public Toast getToast() {
            return toast;
        }

    }

    private void initPush() {
        JPushInterface.init(this);
    }

    /**
     * With updateTokenOnly true only the token is stored; with false the profile fields are stored
     * and the token is left unchanged.
     */
    public void saveUserInfo(LoginData result, boolean updateTokenOnly) {
        if (updateTokenOnly) {
            PrefStore.USER.setString("token", result.getToken());
        } else {
            PrefStore.USER.setString("userName", result.getUser().getNickname());
            PrefStore.USER.setString("userMobile", result.getUser().getMobile());
            PrefStore.USER.setString("userHeaderPic", result.getUser().getHeadPic());
            PrefStore.USER.setInt("sex", result.getUser().getGender());
            PrefStore.USER.setInt("user_id", result.getUser().getId());
        }
    }

    public void clearUser() {
        // The token is overwritten with the marker "no_login" instead of being removed, while the
        // other user entries are deleted.
        PrefStore.USER.setString("token", "no_login");
        PrefStore.USER.deleteString("userName");
        PrefStore.USER.deleteString("userHeaderPic");
        PrefStore.USER.deleteString("sex");
        PrefStore.USER.deleteString("user_id");
    }

    public void clearLocation() {
        PrefStore.COMMON.deleteString("longitude");
        PrefStore.COMMON.deleteString("latitude");
        PrefStore.COMMON.deleteString("address");
    }

    /**
     * Entries are compared by identity, so adding the same activity twice keeps only one entry.
     */
    public void addActivity(Activity activity) {
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i) == activity) {
                return;
            }
        }
        activities.add(activity);
    }

    /**
     * Removes only the first identical entry; addActivity guarantees there is never more than one.
     */
    public void removeActivity(Activity activity) {
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i) == activity) {
                activities.remove(i);
                break;
            }
        }
    }

    /**
     * Finishes every tracked activity but leaves the list untouched; an entry leaves it only
     * through removeActivity.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            if (activity != null)
                activity.finish();
        }
    }

    /**
     * Creates the checker on first call and returns that same one afterwards; creating it also
     * replaces UpdateChecker's static handler.
     */
    public UpdateChecker getUpdateChecker() {
        if (this.updateChecker == null) {
            this.updateChecker = new UpdateChecker();
        }
        return updateChecker;
    }

    /**
     * One flag switches every LogUtils level and JPush debug mode together.
     */
    private void setDebug(final boolean debug) {
        LogUtils.allowD = debug;
        LogUtils.allowE = debug;
        LogUtils.allowI = debug;
        LogUtils.allowV = debug;
        LogUtils.allowW = debug;
        LogUtils.allowWtf = debug;

        JPushInterface.setDebugMode(debug);
    }

}

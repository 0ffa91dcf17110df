/*
 * Asks the server for the current Android version and opens UpdateActivity when the reply calls
 * for it. checkUpdate records the manual flag and starts a thread that waits half a second and
 * then posts the request; UpdateCallback forwards the reply to a static handler that runs on the
 * looper of the thread that constructed the checker. check runs one such request per
 * setEnabled(true).
 */
package com.evmeren.magicer.support;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evmeren.magicer.activity.main.UpdateActivity;
import com.evmeren.magicer.base.MagicerApp;
import com.evmeren.magicer.base.RequestParamsHelper;
import com.evmeren.magicer.constants.ApiPaths;
import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.constants.UpdateKeys;
import com.evmeren.magicer.response.UpdateResult;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

public class UpdateChecker implements AppConstants, ApiPaths, UpdateKeys, Runnable {

    /**
     * Boxed flag that also serves as the lock in run; autoboxing returns the shared Boolean.TRUE
     * or Boolean.FALSE, so checks made with the same flag value wait on each other.
     */
    Boolean manual;

    /**
     * Shared by every checker; each new UpdateChecker replaces it.
     */
    static UpdateHandler handler;

    static class UpdateHandler extends Handler {
        private boolean updating = false;

        public UpdateHandler() {

        }

        @Override
        public void handleMessage(Message msg) {
            UpdateResult result = (UpdateResult) msg.obj;
            // A negative code is a failed check, and it is reported only when updating is set.
            if (result.getCode() >= 0) {
                if (msg.arg1 == 1) {
                    updating = true;
                } else {
                    updating = false;
                }
                // The screen opens when the server's vcode is higher than the installed one, or
                // whenever updating is true. Example: installed 10 and server 10 gives nothing for
                // arg1 0 but opens the screen for arg1 1.
                if (result.getData().getAndroid().getVcode() > RequestParamsHelper.versionCode
                        || (result.getData().getAndroid().getVcode() <= RequestParamsHelper.versionCode && updating)) {
                    updating = false;
                    String updateUrl = result.getData().getAndroid().getUrl();
                    Intent intent = new Intent(MagicerApp.getInstance(), UpdateActivity.class);
                    intent.putExtra("force_update", result.getData().getAndroid().isForce());
                    LogUtils.v("要进行更新的地址" + updateUrl);
                    intent.putExtra("update_url", updateUrl);
                    intent.putExtra("update_describe", result.getData().getAndroid().getUpgradeText());
                    // The file name is the last URL segment minus its extension, then "_", the
                    // base info and ".apk", so ".../magicer.apk" becomes "magicer_" + base info +
                    // ".apk"; an empty URL gives "".
                    intent.putExtra("app_name", StringUtils.isEmpty(updateUrl) ? "" : updateUrl.substring(updateUrl
                            .lastIndexOf("/") + 1).replaceFirst("\\.[^.]*$", "") + "_" + RequestParamsHelper.getBaseInfo() + ".apk");
                    intent.putExtra("app_version", result.getData().getAndroid().getVersion());
                    intent.putExtra("app_version_code", result.getData().getAndroid().getVcode());
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    MagicerApp.getInstance().startActivity(intent);
                }
            } else {
                if (updating) {
                    ToastUtil.show("检测失败");
                    updating = false;
                }
            }

        }

    }

    public UpdateChecker() {
        handler = new UpdateHandler();
    }

    /**
     * Gate for the automatic check: set by BaseActivity.enableUpdateCheck, used up by check().
     */
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The automatic check after a location fix. Fixes come every second, so it runs once per
     * setEnabled(true), and only an update newer than the installed version is offered.
     */
    public void check() {
        if (enabled) {
            enabled = false;
            checkUpdate(true);
        }
    }

    /**
     * Each call starts a new thread and overwrites manual, and the callback reads that flag later.
     */
    public void checkUpdate(boolean manual) {
        this.manual = manual;
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            synchronized (manual) {
                // The sleep happens inside the lock, so checks with the same flag value are spaced
                // at least half a second apart.
                Thread.sleep(500L);
                HashMap<String, String> params = new HashMap<>();
                params.put("messagegroup", "msversion");
                params.put("messagename", "android");
                // The server compares this installed version code against the latest release.
                params.put("vcode", String.valueOf(RequestParamsHelper.versionCode));
                params.put("source", "3");
                ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<>(UpdateResult.class,
                        new UpdateCallback(this), null, false, false));
            }
        } catch (Exception ignored) {

        }
    }

}

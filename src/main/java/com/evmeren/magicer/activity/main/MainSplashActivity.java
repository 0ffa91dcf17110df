/*
 * Splash screen that fades its layout in over 2.5 seconds and then routes to login or home. A copy
 * launched with the brought-to-front flag closes at once, and push delivery is stopped if it is
 * running. When SplashHandler gets MSG_GO_NEXT, it checks the stored token. Without one it opens
 * LoginActivity. With one it resumes push, sends an alias built from the stored user id to the
 * static PushAliasHandler, and opens MainActivity. Either way the splash finishes. Back sets a
 * flag and finishes. Shortcut helpers add a launcher shortcut and check two launcher providers for
 * an existing one.
 */
package com.evmeren.magicer.activity.main;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.evmeren.magicer.R;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.base.MagicerApp;
import com.evmeren.magicer.util.PrefStore;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.ref.WeakReference;

/**
 * 启动页面
 */
public class MainSplashActivity extends BaseActivity {
    /** 线性布局 */
    @ViewInject(R.id.ll_launcher)
    private LinearLayout                launcherLayout;
    /** 启动 */
    static SplashHandler                splashHandler;
    /** 极光 */
    private static MainActivity.PushAliasHandler pushHandler;
    /** 跳转消息 */
    private static final int            MSG_GO_NEXT = 1;
    /**
     * Set by back, which also closes this screen.
     */
    boolean                             backPressedFlag = false;

    /** 动画效果 */
    private Animation.AnimationListener animationListener = new SplashAnimationListener(this);
    /***********************************************************************************************
     * 生命周期 重写路线 oncreate --> onStart() --> onResume()
     **********************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 如果是被带到前台的 */
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_main_splash);
        // 初始化布局文件
        com.lidroid.xutils.ViewUtils.inject(this);
        // Push stays stopped until SplashHandler resumes it for a user with a stored token; a user
        // routed to login leaves it stopped here.
        if (!cn.jpush.android.api.JPushInterface.isPushStopped(MagicerApp.getInstance())) {
            cn.jpush.android.api.JPushInterface.stopPush(MagicerApp.getInstance());
        }
        startSplashAnimation();

    }

    /**********************************************************************************************
     * 功能方法
     *********************************************************************************************/

    /** 启动动画 */
    private void startSplashAnimation() {
        // Build.VERSION.SDK is the API level as a string; below level 8, HTTP keep-alive is turned
        // off for the whole process.
        if (Integer.parseInt(Build.VERSION.SDK) < 8) {
            System.setProperty("http.keepAlive", "false");
        }
        // A new static handler is made for each splash and holds this activity only weakly.
        splashHandler = new SplashHandler(this);

        // 设置渐变动画
        /** alpha渐变透明动画效果 */
        AlphaAnimation fadeIn = new AlphaAnimation(0.1f, 1.0f);
        // The fade runs 2500 ms from 10% to full opacity; the listener is set before the animation
        // starts, so it sees the end.
        fadeIn.setDuration(2500);
        fadeIn.setAnimationListener(animationListener);

        // Assigned before the animation starts, so it already exists when SplashHandler reads the
        // static field.
        pushHandler = new MainActivity.PushAliasHandler(this);
        // 开始动画
        launcherLayout.startAnimation(fadeIn);
    }

    @Override
    public void onBackPressed() {
        // The flag keeps the animation's end from going on to the next screen; back closes the splash.
        backPressedFlag = true;
        finish();
    }

    /** 创建桌面快捷方式 */
    final void createShortcut() {
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        // "duplicate" false asks the launcher not to add a second shortcut with the same name.
        intent.putExtra("duplicate", false);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(this, R.drawable.launcher_logo));

        // The shortcut relaunches this same class as a launcher main entry.
        Intent subIntent = new Intent(this, this.getClass());
        subIntent.setAction(Intent.ACTION_MAIN);
        subIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        subIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        subIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, subIntent);
        // 发送广播
        sendBroadcast(intent);

        // The flag is stored right after the broadcast is sent, whether or not any launcher acted
        // on it.
        PrefStore.COMMON.setBoolean("has_shortcut", true);
    }

    /** 两个启动器中都查到快捷方式时才返回true */
    @SuppressWarnings("deprecation")
    final boolean hasShortcut() {
        String authority = "com.android.launcher.settings";
        ContentResolver cr = getContentResolver();
        Uri CONTENT_URI = Uri.parse("content://" + authority + "/favorites?notify=true");
        Cursor c = cr.query(CONTENT_URI, new String[] { "title", "iconResource" }, "title=?",
                new String[] { getString(R.string.app_name) }, null);
        // The second provider is queried only when the first returns rows; a null cursor or zero
        // rows there gives false. For example, a match in the first but none in the second also
        // gives false.
        if (c != null && c.getCount() > 0) {
            c.close();
            authority = "com.android.launcher2.settings";
            CONTENT_URI = Uri.parse("content://" + authority + "/favorites?notify=true");
            c = cr.query(CONTENT_URI, new String[] { "title", "iconResource" }, "title=?",
                    new String[] { getString(R.string.app_name) }, null);
            if (c != null && c.getCount() > 0) {
                c.close();
                return true;
            }
        }
        // Closes whichever cursor is still open: the first one after a miss there, or the second
        // one after a miss there.
        if (c != null) {
            c.close();
        }
        return false;
    }

    /**************************************************************************************************************
     * 内部类
     **************************************************************************************************************/
    /** 启动动画 */
    static class SplashHandler extends Handler {
        /** 相对于MainSplashActivity类型的弱引用 */
        WeakReference<MainSplashActivity> activity;

        public SplashHandler(MainSplashActivity splashActivity) {
            activity = new WeakReference<MainSplashActivity>(splashActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_GO_NEXT:
                Intent intent = new Intent();

                // "no_login" is the default when no token is stored, so a missing token and a
                // stored "no_login" both lead to the login screen.
                if (PrefStore.USER.getString("token", "no_login").equals("no_login")) {
                    intent.setClass(activity.get(), LoginActivity.class);
                } else {
                    cn.jpush.android.api.JPushInterface.resumePush(MagicerApp.getInstance());
                    Message aliasMessage = pushHandler.obtainMessage();
                    // The alias is a fixed prefix plus the stored user id, for example 42 gives
                    // new_prefix_42, or 0 when no id is stored.
                    aliasMessage.obj = "new_prefix_" + PrefStore.USER.getInt("user_id", 0);
                    pushHandler.sendMessage(aliasMessage);
                    intent.setClass(activity.get(), MainActivity.class);
                }
                // The weak reference must still hold the splash activity at this point, because it
                // is used for both the start and the finish.
                activity.get().startActivity(intent);
                activity.get().finish();
                break;
            default:
                break;
            }
        }

    }
}

/*
 * Home screen with a slide menu. On create it clears the stored location and starts locating, sets
 * up the icon items and six status counters (each starting at "0"), fetches the user profile only
 * when no user name is stored, and routes the launch intent. Every onStart registers a receiver
 * for ACTION_MESSAGE_RECEIVE, closes an open menu and reloads the home page. onStop unregisters
 * that receiver, so broadcasts trigger reloads only while the screen is started. Clicks open the
 * search, profile, message, house, channel, about and client screens; the six counters pass a
 * state number from 1 to 6. PushAliasHandler, also used by the splash screen, sets a push alias
 * until a stored success flag says it is done.
 */
package com.evmeren.magicer.activity.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.activity.channel.ChannelDataActivity;
import com.evmeren.magicer.activity.client.ClientDetailActivity;
import com.evmeren.magicer.activity.client.ClientManageActivity;
import com.evmeren.magicer.activity.house.MyHouseActivity;
import com.evmeren.magicer.activity.user.AboutUsActivity;
import com.evmeren.magicer.activity.user.MessageListActivity;
import com.evmeren.magicer.activity.user.PersonInfoActivity;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.base.MagicerApp;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.HomePageResult;
import com.evmeren.magicer.user.LoginResult;
import com.evmeren.magicer.support.ImageLoader;
import com.evmeren.magicer.util.LocationHelper;
import com.evmeren.magicer.util.PrefStore;
import com.evmeren.magicer.util.ToastUtil;
import com.evmeren.magicer.view.RoundImageView;
import com.evmeren.magicer.view.slidemenu.SlideMenu;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页Activity
 */
public class MainActivity extends BaseActivity {
    /** 搜索按钮 */
    @ViewInject(R.id.btn_search)
    private Button             searchButton;
    /** 魔管家管理 */
    @ViewInject(R.id.layout_magic_manager)
    private LinearLayout       magicManagerLayout;

    @ViewInject(R.id.layout_my_message)
    LinearLayout               myMessageLayout;

    @ViewInject(R.id.layout_my_floor)
    private LinearLayout       myFloorLayout;

    /** 我的频道 */
    @ViewInject(R.id.layout_my_channel)
    private LinearLayout       myChannelLayout;

    /** 关于我们 */
    @ViewInject(R.id.ll_about_us)
    private LinearLayout       aboutUsLayout;

    /** 第二分组数目显示 */
    /** 待确认 */
    @ViewInject(R.id.layout_no_ensure)
    LinearLayout               noEnsureLayout;

    /** 待回访 */
    @ViewInject(R.id.layout_no_take)
    LinearLayout               noTakeLayout;

    /** 已跟进 */
    @ViewInject(R.id.layout_have_take)
    LinearLayout               haveTakeLayout;

    /** 已加价 */
    @ViewInject(R.id.layout_have_raise)
    LinearLayout               haveRaiseLayout;

    /** 已买房 */
    @ViewInject(R.id.layout_have_buy)
    LinearLayout               haveBuyLayout;

    /** 已签约 */
    @ViewInject(R.id.layout_have_sign)
    LinearLayout               haveSignLayout;

    /** 邀请码 */
    @ViewInject(R.id.tv_input_num)
    TextView                   inputNumView;

    /** 右侧抽屉上面 布局 */
    @ViewInject(R.id.rl_person_info)
    private RelativeLayout     personInfoLayout;

    /** 我的消息布局 */
    @ViewInject(R.id.ll_my_message)
    LinearLayout               myMessageEntry;

    /** 我的房源 */
    @ViewInject(R.id.ll_my_house)
    private LinearLayout       myHouseLayout;

    /** 检查版本更新 */
    @ViewInject(R.id.ll_my_update)
    private LinearLayout       myUpdateLayout;

    /** 版本号显示 */
    @ViewInject(R.id.tv_version)
    private TextView           versionView;

    /** 用户头像显示 */
    @ViewInject(R.id.iv_user_photo)
    RoundImageView             userPhotoView;

    /** 用户名称显示 */
    @ViewInject(R.id.tv_user_name)
    private TextView           userNameView;

    /** 用户号码显示 */
    @ViewInject(R.id.tv_user_phone)
    private TextView           userPhoneView;

    /** 更新提示小红点 */
    @ViewInject(R.id.iv_update_red_point)
    private ImageView          updateRedPointView;

    /**
     * Created in initAppAndUpdater and stopped in onDestroy; it is null only if onCreate never
     * reached that point.
     */
    LocationHelper             locationHelper;

    /** 接收推送通知 */
    private MessageReceiver    messageReceiver;

    /** 广播接收器过滤器 */
    private IntentFilter       messageFilter;
    /** 分组标题 ,其他按钮 */
    /** 左上方按钮 */
    @ViewInject(R.id.iv_left)
    private ImageView          leftButton;
    /** 标签标题 */
    @ViewInject(R.id.tv_title)
    private TextView           actionBarTitle;
    /** 左右滑动菜单 */
    @ViewInject(R.id.sm_main)
    private SlideMenu          slideMenu;
    /** 上面的顶部布局 */
    @ViewInject(R.id.layout_actionBar)
    private RelativeLayout     actionBarLayout;

    /** 输入框 */
    @ViewInject(R.id.et_search)
    EditText                   searchInput;

    /** 消息广播的Action */
    public static final String ACTION_MESSAGE_RECEIVE = "message_receive";
    /**
     * Static and replaced on each profile fetch; because it holds the activity only weakly,
     * keeping it in a static field does not keep a finished screen alive.
     */
    static PushAliasHandler    pushHandler;
    /**
     * Set to true by MessageReceiver just before a broadcast-triggered reload.
     */
    boolean                    homePageRefreshing = false;

    /***********************************************************************************************
     * 生命周期
     **********************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 设置顶部状态栏颜色 */
        setStatusBarColor(R.color.action_main);
        setContentView(R.layout.activity_main);
        com.lidroid.xutils.ViewUtils.inject(this);
        initAppAndUpdater();
        // Must follow ViewUtils.inject, since every item it configures is an injected layout.
        initViews();
        /* 获取用户基本信息 */
        fetchUserInfo();
        /** 处理广播或者通知的跳转 */
        handleIntent(getIntent());
    }

    /***********************************************************************************************
     * 周期方法重写
     **********************************************************************************************/
    @Override
    protected void onStart() {
        enableUpdateCheck();
        // The receiver and its filter are built once and reused across start/stop cycles until
        // onDestroy drops them.
        if (messageReceiver == null) {
            messageReceiver = new MessageReceiver();
            messageFilter = new IntentFilter(ACTION_MESSAGE_RECEIVE);
        }
        // Registered on every start and paired with the unregister in onStop, so registrations
        // never pile up.
        registerReceiver(messageReceiver, messageFilter);

        // Returning to this screen always shows it with the menu closed, without animation.
        if (slideMenu.isOpen()) {
            slideMenu.close(false);
        }
        /** 加载数据 */
        loadHomePage();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Guards the case where onStart never created a receiver.
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (locationHelper != null) {
            locationHelper.stopLocating();
        }
        if (messageReceiver != null) {
            // Clearing both means a later onStart on this instance would build a fresh receiver
            // and filter.
            messageFilter = null;
            messageReceiver = null;
        }
        super.onDestroy();

    }

    /** 获取基本信息 */
    private void fetchUserInfo() {
        // An empty stored user name means no profile has been saved yet; only then are a new push
        // handler created and the userinfo request sent, otherwise both are skipped.
        if (PrefStore.USER.getString("userName", "").equals("")) {
            pushHandler = new PushAliasHandler(this);
            // 获取用户基本信息
            Map<String, String> params = new HashMap<String, String>();
            params.put("messagegroup", "no_method");
            params.put("messagename", "userinfo");
            // The reply is parsed as LoginResult and handed to MainLoginCallback built with this
            // activity; nothing here waits for it.
            ApiClient.INSTANCES.doHttpPost(params,
                    new ApiClient.ResultCallback<LoginResult>(LoginResult.class, new MainLoginCallback(
                            MainActivity.this), MainActivity.this, false));
        }
    }

    /** 应用启动 获取位置信息 */
    private void initAppAndUpdater() {
        MagicerApp.getInstance().clearLocation();
        // Kept in a field so onDestroy can stop locating.
        locationHelper = new LocationHelper();
        locationHelper.startLocating(new LocationReceiver(this));
    }

    /***********************************************************************************************
     * 界面处理方法
     **********************************************************************************************/
    /** 初始化控件 */
    private void initViews() {
        actionBarLayout.setBackgroundColor(getResources().getColor(R.color.action_main));
        actionBarTitle.setTextColor(getResources().getColor(R.color.white));
        /** 分组图标及标题 */
        setItemIconAndText(magicManagerLayout, R.drawable.main_one, R.string.main_group_one_1);
        setItemIconAndText(myMessageLayout, R.drawable.main_two, R.string.main_group_one_2);
        setItemIconAndText(myFloorLayout, R.drawable.main_three, R.string.main_group_one_3);
        setItemIconAndText(myChannelLayout, R.drawable.main_four, R.string.main_group_one_4);

        // Each counter shows "0" until it is updated; loadHomePage, called on every onStart, sends
        // the homePage request whose reply goes to MainCountsCallback.
        setItemTitleAndCount(noEnsureLayout, R.string.main_group_two_1, "0");
        setItemTitleAndCount(noTakeLayout, R.string.main_group_two_2, "0");
        setItemTitleAndCount(haveTakeLayout, R.string.main_group_two_3, "0");
        setItemTitleAndCount(haveRaiseLayout, R.string.main_group_two_4, "0");
        setItemTitleAndCount(haveBuyLayout, R.string.main_group_two_5, "0");
        setItemTitleAndCount(haveSignLayout, R.string.main_group_two_6, "0");

        searchInput.setOnTouchListener(new ClearTextTouchListener(this));
    }

    /** 设置分组图标和文字 */
    private void setItemIconAndText(View itemView, int iconRes, int stringRes) {
        // Each group-one item layout must contain iv_img and tv_home children; if one is missing,
        // findViewById returns null and the following call throws.
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        imageView.setImageResource(iconRes);
        TextView textView = (TextView) itemView.findViewById(R.id.tv_home);
        textView.setText(stringRes);
    }

    /** 设置分组标题和数目 */
    private void setItemTitleAndCount(View itemView, int titleRes, String stringValue) {
        // The ids are looked up inside the given item rather than the whole window, so all six
        // status items can share tv_title and tv_num.
        TextView titleView = (TextView) itemView.findViewById(R.id.tv_title);
        titleView.setText(titleRes);
        TextView numView = (TextView) itemView.findViewById(R.id.tv_num);
        numView.setText(stringValue);
    }

    /** 刷新首页用户信息 */
    final void refreshUserInfo() {
        // The placeholder text is shown when no name or mobile number is stored.
        userNameView.setText(PrefStore.USER.getString("userName", "未填写"));
        userPhoneView.setText(PrefStore.USER.getString("userMobile", "未填写"));

        try {
            // Shows the app's versionName with a "v" prefix, for example "1.2" becomes "v1.2"; on
            // the checked NameNotFoundException the text stays as it was and only the stack trace
            // is printed.
            versionView.setText("v"
                    + getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName);
        } catch (PackageManager.NameNotFoundException e1) {

            e1.printStackTrace();
        }

        // The stored picture path is passed through unchanged, as an empty string when none is
        // saved.
        ImageLoader.INSTANCE.displayImage(userPhotoView, PrefStore.USER.getString("userHeaderPic", ""));
    }

    /** Click */
    @OnClick({ R.id.btn_search, R.id.rl_person_info, R.id.ll_my_message, R.id.ll_my_house, R.id.ll_my_update,
            R.id.ll_about_us, R.id.layout_magic_manager, R.id.layout_my_message, R.id.layout_my_floor,
            R.id.layout_my_channel, R.id.layout_no_ensure, R.id.layout_no_take, R.id.layout_have_take,
            R.id.layout_have_raise, R.id.layout_have_buy, R.id.layout_have_sign, R.id.iv_left })
    public void onClick(View v) {
        // A fresh Bundle is made per click; only the search and status cases fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
        // 点击搜索
        case R.id.btn_search:
            // The text is not trimmed, so a query made only of spaces counts as non-empty and is
            // sent as the keyword.
            if (TextUtils.isEmpty(searchInput.getText().toString())) {
                showToast("请输入搜索内容");
            } else {
                bundle.putString("keyword", searchInput.getText().toString());
                startActivityOfClassWithBundle(ClientManageActivity.class, bundle);
            }
            break;
        case R.id.iv_left:
            // The soft keyboard is hidden before the menu opens.
            ToastUtil.hideKeyboard(this);
            openMenu();
            break;
        // 点击个人信息布局
        case R.id.rl_person_info:
            startActivityOfClass(PersonInfoActivity.class);
            break;
        // 点击我的消息布局
        case R.id.ll_my_message:
        // The drawer entry and the home item open the same message list.
        case R.id.layout_my_message:
            startActivityOfClass(MessageListActivity.class);
            break;
        // 点击我的房源布局
        case R.id.ll_my_house: // 顶部左上我的房源
        // The drawer's house entry and the home floor item share one target.
        case R.id.layout_my_floor: // 下面我的楼盘
            startActivityOfClass(MyHouseActivity.class);
            break;
        // 点击检查版本更新布局
        case R.id.ll_my_update:
            app.getUpdateChecker().checkUpdate(false);
            break;
        // 点击关于我们
        case R.id.ll_about_us:
            startActivityOfClass(AboutUsActivity.class);
            break;
        // 点击魔管家
        case R.id.layout_magic_manager:
            startActivityOfClass(ClientManageActivity.class);
            break;
        // 点击我的频道
        case R.id.layout_my_channel:
            startActivityOfClass(ChannelDataActivity.class);
            break;
        // 待确认
        case R.id.layout_no_ensure:
            // The status items map to state numbers in display order, from 1 for this item to 6
            // for the signed item, passed as the int extra "state".
            bundle.putInt("state", 1);
            startActivityOfClassWithBundle(ClientManageActivity.class, bundle);
            break;
        // 待回访
        case R.id.layout_no_take:
            bundle.putInt("state", 2);
            startActivityOfClassWithBundle(ClientManageActivity.class, bundle);
            break;
        // 已跟进
        case R.id.layout_have_take:
            bundle.putInt("state", 3);
            startActivityOfClassWithBundle(ClientManageActivity.class, bundle);
            break;
        // 已加价
        case R.id.layout_have_raise:
            bundle.putInt("state", 4);
            startActivityOfClassWithBundle(ClientManageActivity.class, bundle);
            break;
        // 已买房
        case R.id.layout_have_buy:
            bundle.putInt("state", 5);
            startActivityOfClassWithBundle(ClientManageActivity.class, bundle);
            break;
        // 已签约
        case R.id.layout_have_sign:
            bundle.putInt("state", 6);
            startActivityOfClassWithBundle(ClientManageActivity.class, bundle);
            break;
        default:
            break;
        }
    }

    private void loadHomePage() {
        // The search box is emptied on every reload, including broadcast-triggered ones.
        searchInput.setText("");
        /** 异步获取首页信息 */
        Map<String, String> params = new HashMap<String, String>();
        params.put("messagename", "homePage");
        params.put("messagegroup", "confirm");
        // The request does not block, so refreshUserInfo below runs at once from stored
        // preferences while the counts are still pending.
        ApiClient.INSTANCES.doHttpPost(params,
                new ApiClient.ResultCallback<HomePageResult>(HomePageResult.class, new MainCountsCallback(
                        MainActivity.this), MainActivity.this, false, false));

        /** 刷新数据 */
        refreshUserInfo();
    }

    /** 侧滑菜单的开关 */
    private void openMenu() {
        slideMenu.open(false, true);
    }

    /** 用户点击了系统按钮 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When slideMenu.isOpen() is true, the back key goes to slideMenu.close(true) and is consumed.
        // Otherwise the default handling runs.
        boolean handled = false;
        /* 如果用户点击了返回键 */
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /* 如果用户打开了侧滑菜单 */
            if (slideMenu.isOpen()) {
                // Animated close here, unlike the immediate close in onStart.
                slideMenu.close(true);
                handled = true;
            }
        }

        if (!handled) {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**************************************************************************************************************
     * 外部方法重写相关
     **************************************************************************************************************/
    /** 处理intent */
    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when an existing instance receives a new intent; onCreate does not run again then,
        // so routing is repeated here.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /** 接收到不同的切换界面参数 */
    private void handleIntent(Intent intent) {
        /* 如果从广播过来了 */
        if ("building_follow".equals(intent.getStringExtra("source_type"))) {
            // source_type "building_follow" takes priority over isMessage, and the whole extras
            // bundle is forwarded to the target; if neither matches, no screen opens.
            startActivityOfClassWithBundle(ClientDetailActivity.class, intent.getExtras());
        } else if (intent.getBooleanExtra("isMessage", false)) { // 如果从通知过来的
            startActivityOfClassWithBundle(ClientManageActivity.class, intent.getExtras());
        }
    }

    /**************************************************************************************************************
     * 内部类
     **************************************************************************************************************/

    /** 广播 */
    private class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread, and only while registered between onStart and onStop, so it
            // can touch views directly.
            homePageRefreshing = true;
            loadHomePage();
        }

    }

    /** 极光 */
    public static class PushAliasHandler extends Handler {
        /**
         * Weak so a queued message does not keep a finished activity alive; get() can then return
         * null.
         */
        private WeakReference<Activity> activity;

        public PushAliasHandler(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the stored alias result flag is true, further messages only reach super;
            // msg.obj must be the alias String, which is how the splash screen sends it.
            if (!PrefStore.COMMON.getBoolean("jpush_alias_result", false)) {
                String alias = (String) msg.obj;
                cn.jpush.android.api.JPushInterface.setAlias(activity.get(), alias, new AliasCallback(this));
            }

            super.handleMessage(msg);
        }
    }
}

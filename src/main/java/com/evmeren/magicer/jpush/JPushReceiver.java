/*
 * Handles JPush broadcasts by action: registration IDs and custom messages are only logged, a
 * received notification is passed on as a bare "message_receive" broadcast, and an opened
 * notification is parsed and acted on. For an opened notification the JSON extras become a
 * PushResult. If the stored token shows a login, the receiver posts a read mark for that notice
 * and starts MainActivity with the push fields in its extras; otherwise it shows a not-logged-in
 * toast. Any other action is ignored.
 */
package com.evmeren.magicer.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.response.PushResult;
import com.evmeren.magicer.util.JsonUtil;
import com.evmeren.magicer.util.PrefStore;
import com.evmeren.magicer.util.ToastUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 接收JPush的广播，处理注册、自定义消息、通知到达和通知点击等事件
 */
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle pushData = intent.getExtras();
        LogUtils.v("广播开始");
        // Comparisons put the constant first, so a null action falls through every branch and
        // nothing happens.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            logRegistration(pushData, context);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            logMessage(pushData, context);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            forwardMessageBroadcast(pushData, context);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            openNotification(pushData, context);

            //各种点击事件，
        }
    }

    private void logRegistration(Bundle pushData, Context context) {

        // The registration ID is only logged; nothing here stores it.
        LogUtils.v("onRegistration  " + pushData.getString(JPushInterface.EXTRA_REGISTRATION_ID));

    }


    private void logMessage(Bundle pushData, Context context) {

        LogUtils.v("onMessageReceived  " + pushData.getString(JPushInterface.EXTRA_MESSAGE)

                + " " + pushData.getString(JPushInterface.EXTRA_TITLE)
                + " " + pushData.getString(JPushInterface.EXTRA_EXTRA)
                + " " + pushData.getString(JPushInterface.EXTRA_MSG_ID)
        );

    }

    private void forwardMessageBroadcast(Bundle pushData, Context context) {

        //与ui交互
        Intent refreshMessageIntent = new Intent("message_receive");

        // The intent carries only its action and none of the push data, so listeners learn only
        // that a notification arrived.
        context.sendBroadcast(refreshMessageIntent);

    }


    private void openNotification(Bundle pushData, Context context) {
        String title = pushData.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String text = pushData.getString(JPushInterface.EXTRA_ALERT);
        String extrasString = pushData.getString(JPushInterface.EXTRA_EXTRA);
        LogUtils.v("onNotification  " + title

                + " " + text
                + " " + extrasString
                + " " + pushData.getString(JPushInterface.EXTRA_MSG_ID)
        );
        //根据具体内容，处理通知
        PushResult pushResult = JsonUtil.parseObject(extrasString, PushResult.class);
        LogUtils.v("推送结果:" + pushResult);
        // "no_login" is both the default for a missing token and the logged-out value, so the two
        // cases are handled alike.
        String token = PrefStore.USER.getString("token", "no_login");
        if (!token.equals("no_login")) {

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("messagename", "read");
            paramsMap.put("messagegroup", "sysmsg");
            paramsMap.put("msgId", pushResult.getNoticeId() + "");
            // The reply goes to PushReadCallback, and no code below depends on it, so MainActivity
            // is started regardless of how the read mark turns out.
            ApiClient.INSTANCES.doHttpPost(paramsMap, new ApiClient.ResultCallback<>(
                    BaseResponse.class, new PushReadCallback(this), null, false, false));

            Intent intent = new Intent(context, MainActivity.class);
            Bundle extraBundle = new Bundle();

            // The receiver's context is not an Activity, and starting an activity from such a
            // context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isMessage", true);
            // Each value is joined with "" to make it text, so a null field arrives as the string
            // "null" instead of a missing key.
            extraBundle.putString("noticeid", pushResult.getNoticeId() + "");
            extraBundle.putString("pushcode", pushResult.getPushCode() + "");
            extraBundle.putString("estatecustomerid", pushResult.getEstateCustomerId() + "");
            extraBundle.putString("agencyMobile", pushResult.getAgencyMobile() + "");
            extraBundle.putString("content", pushResult.getContent() + "");
            extraBundle.putString("custid", pushResult.getCustId() + "");
            extraBundle.putString("code", pushResult.getCode() + "");
//录入接口传值
            extraBundle.putInt("agencyId", pushResult.getAgencyId());
            // This reuses the agencyMobile key from above, so it replaces the joined string with
            // the raw value, which may be null.
            extraBundle.putString("agencyMobile", pushResult.getAgencyMobile());
            extraBundle.putString("biz_type", pushResult.getBiz_type());
            extraBundle.putString("source_type", pushResult.getSource_type());

            intent.putExtras(extraBundle);
            context.startActivity(intent);

        } else {
            // No read mark is sent and no screen opens when the user is logged out.
            ToastUtil.show("用户未登录");
        }

    }


}

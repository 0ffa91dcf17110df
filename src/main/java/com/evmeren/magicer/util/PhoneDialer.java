/*
 * Opens the system dialer with the number filled in when it passes both StringUtils checks, and
 * otherwise shows a toast. ACTION_DIAL only shows the number; the user still places the call.
 */
package com.evmeren.magicer.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneDialer {

	public static void dialPhone(String phoneNumber, Context context) {
		// 检验号码是否有拨打条件
		if (!StringUtils.isEmpty(phoneNumber) && StringUtils.isMaskablePhone(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
		} else {
			ToastUtil.show("对不起 号码信息不全");
		}
	}
}

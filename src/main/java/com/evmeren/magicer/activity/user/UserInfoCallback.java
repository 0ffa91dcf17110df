/*
 * Fills PersonInfoActivity with the user the server returns: picture, name, gender label and
 * phone. It then saves the whole result through MagicerApp.saveUserInfo with false. Errors leave
 * the fields as they were.
 */
package com.evmeren.magicer.activity.user;

import com.evmeren.magicer.base.MagicerApp;
import com.evmeren.magicer.user.LoginResult;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.support.ImageLoader;

class UserInfoCallback extends ApiClient.DataCallback<LoginResult> {
	final PersonInfoActivity activity;

	UserInfoCallback(final PersonInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(final LoginResult result) {
		ImageLoader.INSTANCE.displayImage(activity.faceImage, result.getData().getUser().getHeadPic());
		activity.nameText.setText(result.getData().getUser().getNickname());
		// Gender 0 shows 女 and 1 shows 男, the same values PersonInfoSexActivity stores; anything
		// else shows 未知.
		if (result.getData().getUser().getGender() == 0) {
			activity.sexText.setText("女");
		} else if(result.getData().getUser().getGender() == 1) {
			activity.sexText.setText("男");
		} else{
			activity.sexText.setText("未知");
		}
		activity.phoneText.setText(result.getData().getUser().getMobile());
		MagicerApp.getInstance().saveUserInfo(result.getData(), false);
	}

	@Override
	public void onError(final int status, final String error) {
	}
}

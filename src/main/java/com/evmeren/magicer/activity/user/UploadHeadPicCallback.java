/*
 * Completes a head picture upload for PersonInfoActivity. On success it shows a toast, loads the
 * returned picture URL into faceImage, stores that URL as userHeaderPic and closes the loading
 * dialog. It then also points faceImage at the local file that was uploaded. Either outcome closes
 * the dialog.
 */
package com.evmeren.magicer.activity.user;

import android.net.Uri;

import com.evmeren.magicer.user.UploadImageResult;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.support.ImageLoader;
import com.evmeren.magicer.util.PrefStore;

import java.io.File;

class UploadHeadPicCallback extends ApiClient.DataCallback<UploadImageResult> {
	final PersonInfoActivity activity;
	private final File file;

	UploadHeadPicCallback(final PersonInfoActivity activity, final File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onSuccess(final UploadImageResult result) {
		activity.showToast("用户头像上传成功");
		ImageLoader.INSTANCE.displayImage(activity.faceImage, result.getData().getHeadpic());
		PrefStore.USER.setString("userHeaderPic", result.getData().getHeadpic());
		activity.dismissLoadingDialog();
		activity.faceImage.setImageURI(Uri.fromFile(file));
	}

	@Override
	public void onError(final int status, final String error) {
		activity.dismissLoadingDialog();
	}
}

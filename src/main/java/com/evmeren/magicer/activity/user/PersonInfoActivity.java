/*
 * Shows the user's profile and routes each edit to another screen. loadUserInfo fetches userinfo
 * on create, and again after the name or sex screen returns RESULT_OK. The phone and password rows
 * pass the displayed phone number to their screens, and the logout button posts a logout request.
 * For the avatar, a popup offers camera or gallery. onActivityResult crops a gallery pick (request
 * 1) or camera shot (request 2) under request 3. On request 3 it resolves the cropped file,
 * compresses it and uploads it.
 */
package com.evmeren.magicer.activity.user;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.user.LoginResult;
import com.evmeren.magicer.user.UploadImageResult;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.util.ImageCompressor;
import com.evmeren.magicer.view.RoundImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.util.HashMap;

/**
 * 个人信息界面
 */
public class PersonInfoActivity extends BaseActivity {

	@ViewInject(R.id.iv_face_photo)
	RoundImageView faceImage; // 头像

	@ViewInject(R.id.tv_info_name)
	TextView nameText; // 用户名

	@ViewInject(R.id.tv_info_sex)
	TextView sexText; // 性别

	@ViewInject(R.id.tv_info_phone)
	TextView phoneText; // 手机号

	@ViewInject(R.id.rl_name)
	private RelativeLayout nameLayout; // 昵称

	@ViewInject(R.id.rl_sex)
	private RelativeLayout sexLayout; // 性别

	@ViewInject(R.id.rl_phone)
	private RelativeLayout phoneLayout; // 手机号

	@ViewInject(R.id.rl_password)
	private RelativeLayout passwordLayout; // 修改密码

	@ViewInject(R.id.btn_cancel)
	private Button logoutButton; // 退出账户

	/**
	 * These codes differ from the 1 to 3 used by the photo flow, so onActivityResult can tell the
	 * results apart; both only refetch the profile.
	 */
	private final int requestSexCode = 1203;
	private final int requestNameCode = 1204;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showTitledContent(R.layout.activity_person_info, "个人信息");
		ViewUtils.inject(this);

		loadUserInfo(); // 查询用户信息

	}

	/** 按钮单击监听 */
	@OnClick({ R.id.rl_name, R.id.rl_phone, R.id.rl_password, R.id.rl_sex,
			R.id.btn_cancel, R.id.iv_face_photo })
	public void onClick(View v) {
		Bundle data;
		switch (v.getId()) {
		case R.id.iv_face_photo: // 获取用户头像
			showPhotoPopup();
			break;
		case R.id.rl_name:
			// 跳转到修改姓名界面
			startActivityOfClassForResult(PersonInfoNameActivity.class,
					requestNameCode);
			break;
		case R.id.rl_sex:
			// 跳转到修改性别界面
			startActivityOfClassForResult(PersonInfoSexActivity.class,
					requestSexCode);
			break;
		case R.id.rl_phone: // 修改手机号
			// 查询手机号，用于修改手机号界面传入手机号
			String phoneNumber = phoneText.getText().toString();
			data = new Bundle();
			data.putString("phone", phoneNumber);
			startActivityOfClassWithBundle(PersonInfoPhoneActivity.class, data);
			break;
		case R.id.rl_password: // 修改密码
			// 跳转到忘记密码界面，传入手机号，
			String phone = phoneText.getText().toString();
			data = new Bundle();
			data.putString("phone", phone);
			// No isForget extra is sent, so ForgetPasswordActivity opens in change-password mode
			// and reads this phone value.
			startActivityOfClassWithBundle(ForgetPasswordActivity.class, data);
			break;
		case R.id.btn_cancel: // 退出账户
			// 调用退出登录接口
			logout();
			break;
		}
	}

	/** 退出账户 */
	public void logout() {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("messagegroup", "no_method"); // 设置访问组名
		paramsMap.put("messagename", "logout");
		ApiClient.INSTANCES
				.doHttpPost(paramsMap, new ApiClient.ResultCallback<BaseResponse>(
						BaseResponse.class, new LogoutCallback(this),
						PersonInfoActivity.this, false));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled pick or crop, are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:// 直接从相册获取
				LogUtils.d("这里图库");
				// The picked image's Uri goes straight to cropping with 3 as the follow-up request
				// code, so the crop result arrives in case 3.
				cropImage(data.getData(), 3, 256, 256);
				break;
			case 2:// 调用相机拍照
				// The photo is found by rebuilding its path from the public DCIM folder and
				// photoFileName; data is not read for camera results.
				File temp = new File(Environment
						.getExternalStoragePublicDirectory(
								Environment.DIRECTORY_DCIM).getAbsolutePath()
						+ File.separator, photoFileName);
				LogUtils.d("这里照相"
						+ Environment.getExternalStoragePublicDirectory(
								Environment.DIRECTORY_DCIM).getAbsolutePath()
						+ File.separator);
				cropImage(Uri.fromFile(temp), 3, 256, 256);
				break;
			case 3:// 取得裁剪后的图片
				Uri uri = data == null ? null : data.getData();
				// When the crop result has no Intent or no Uri, imageUri is used instead.
				if (uri == null) {
					uri = imageUri;
				}
				File file = getFileFromUri(uri);
				LogUtils.d("开始上传用户头像");
				// A Uri that resolves to no file skips compression and reaches the failure toast,
				// as does a compressed file that does not exist.
				File compressedFile = file == null ? null : ImageCompressor.compress(file.getAbsolutePath(), this);
				if (compressedFile != null && compressedFile.exists()) {
					uploadAvatar(compressedFile);
				} else {
					showToast("上传失败");
				}
				break;

			// Name and sex are edited on other screens, so the whole profile is fetched again
			// rather than patched locally.
			case requestSexCode:
				loadUserInfo();
				break;
			case requestNameCode:
				loadUserInfo();
				break;
			}
		}
	}

	/**
	 * 请求数据上传用户头像
	 * 
	 * @param compressedFile 压缩后的头像文件
	 */
	private void uploadAvatar(File compressedFile) {
		// The loading dialog is shown before the upload starts.
		showLoadingDialog();
		// Posts user/updateHeadpic with the compressed file attached under the img key;
		// UploadHeadPicCallback also receives the file.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("messagegroup", "user"); // 设置访问组名
		paramsMap.put("messagename", "updateHeadpic");
		ApiClient.INSTANCES
				.doUpdateData(
						paramsMap,
						new ApiClient.ResultCallback<UploadImageResult>(
								UploadImageResult.class,
								new UploadHeadPicCallback(this, compressedFile),
								PersonInfoActivity.this, false), "img", compressedFile);
	}

	/** 查询用户信息 */
	private void loadUserInfo() {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("messagegroup", "no_method"); // 设置访问组名
		paramsMap.put("messagename", "userinfo");
		// The reply is parsed as LoginResult and handed to UserInfoCallback.
		ApiClient.INSTANCES.doHttpPost(paramsMap,
				new ApiClient.ResultCallback<LoginResult>(LoginResult.class,
						new UserInfoCallback(this),
						PersonInfoActivity.this, true));
	}
	
	/**显示选择图片的pupwindow*/
	private void showPhotoPopup() {
		View contentView = LayoutInflater.from(PersonInfoActivity.this).inflate(
				R.layout.pw_choice_photo, null);
		// The last argument makes the popup focusable; with setOutsideTouchable(false), touches
		// outside it don't dismiss it.
		final PopupWindow choicePhotoWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		choicePhotoWindow.setOutsideTouchable(false);
		choicePhotoWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		choicePhotoWindow
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		choicePhotoWindow
				.setAnimationStyle(R.style.mypopwindow_anim_style);
		choicePhotoWindow.setBackgroundDrawable(new ColorDrawable(0xff666666));
		choicePhotoWindow.setOnDismissListener(new PopupDismissListener(
				PersonInfoActivity.this));
		TextView tvTakePhoto = (TextView) contentView
				.findViewById(R.id.tv_camara);
		TextView tvChoicePhotoFromAbulb = (TextView) contentView
				.findViewById(R.id.tv_choice_from_gallery);
		TextView tvPhotoCancel = (TextView) contentView
				.findViewById(R.id.tv_photo_cancel);

		// One listener serves all three options and is given the window along with the activity.
		PopupClickListener clickListener = new PopupClickListener(PersonInfoActivity.this, choicePhotoWindow);
		tvTakePhoto.setOnClickListener(clickListener);
		tvChoicePhotoFromAbulb.setOnClickListener(clickListener);
		tvPhotoCancel.setOnClickListener(clickListener);
		choicePhotoWindow.showAtLocation(logoutButton, Gravity.BOTTOM,
				0, 0);
		// Dims the activity to half opacity while the popup is shown.
		setBackgroundAlpha(0.5f);
	}
	
	void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The alpha applies to the whole activity window: 0.5 is half transparent, 1.0 fully
		// opaque.
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	/** 根据Uri取得对应的本地文件 */
	public File getFileFromUri(Uri paramUri) {
		String file = null;
		// A file Uri is decoded to a path and looked up in MediaStore by its DATA column. When
		// rows match, the last row's DATA replaces the path; with no match, the decoded path
		// itself is returned.
		if ("file".equals(paramUri.getScheme())) {
			String encodedPath = paramUri.getEncodedPath();
			if (encodedPath != null) {
				file = Uri.decode(encodedPath);
				ContentResolver cr = this.getContentResolver();
				StringBuffer buff = new StringBuffer();
				buff.append("(")
						.append(MediaStore.Images.ImageColumns.DATA)
						.append("=")
						.append("?")
						.append(")");
				Cursor cur = cr.query(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						new String[] { MediaStore.Images.ImageColumns._ID ,MediaStore.Images.ImageColumns.DATA },
						 buff.toString(),
						new String[] { file }, null);
				if(cur!=null){
					cur.moveToFirst();
					while (!cur.isAfterLast()) {
						cur.getInt(cur
								.getColumnIndex(MediaStore.MediaColumns._ID));
						file = cur.getString(cur
								.getColumnIndex(MediaStore.MediaColumns.DATA));
						cur.moveToNext();
					}
					cur.close();
				}
			}
			if(file != null) {
				return new File(file);
			}
		} else if ("content".equals(paramUri.getScheme())) {
			// A content Uri is queried for its DATA column and the first row's value is used. No
			// row, or any other scheme, gives null.
			String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA};
			Cursor local = this.getContentResolver().query(
					paramUri, projection, null,
					null, null);
			if (local != null) {
				if (local.moveToFirst()) {
					file = local.getString(local
							.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
				}
				local.close();
			}
			if(file != null) {
				return new File(file);
			}
		}

		return null;
	}
}

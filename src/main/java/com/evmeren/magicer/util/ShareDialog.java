/*
 * A share menu for an EstateDetail with Wechat friends, Wechat Moments, QQ and SMS targets. A
 * click builds ShareSDK parameters from the estate and, for every target except SMS, saves the app
 * logo to external storage as a fallback image. It then starts an ImageCheckTask on the estate
 * picture URL, and a per-platform callback chooses the remote picture or the logo and sends the
 * share. ShareSDK reports results through the PlatformActionListener methods, which post them to
 * handleMessage through UIHandler.
 */
package com.evmeren.magicer.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.evmeren.magicer.R;
import com.evmeren.magicer.estate.EstateDetail;
import com.mob.tools.utils.UIHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class ShareDialog extends Dialog implements Handler.Callback,
		View.OnClickListener, PlatformActionListener{
	/**
	 * Set by saveSharePic and cleared when saving fails. The Wechat and QQ callbacks read it as
	 * their fallback image. Because it is static, it is shared across all dialog instances.
	 */
	static String sharePicPath;

	private Button cancelButton;
	private TextView qqFriendText;
	private TextView weixinCircleText;
	private TextView weixinFriendText;
	private TextView smsText;
	/**
	 * The what code for every ShareSDK result message. arg1 holds 1 for success, 2 for error and 3
	 * for cancel.
	 */
	private static final int MSG_SHARE_CALLBACK = 2;
	EstateDetail estateDetail;
	Context context;
	private String shareText;
	private Boolean flag;
	/**
	 * 1 selects a webpage share and 2 an image share for both Wechat targets. Any other value
	 * leaves the type unset.
	 */
	private int wxShareType;
	/**
	 * 1 gives Moments the district-and-price title and sends QQ the saved logo directly. Any other
	 * value uses the estate name and goes through the URL check.
	 */
	private int shareMode;


	/**
	 * Sets no fields and calls no initViews, so estateDetail, context and the views stay unset.
	 */
	public ShareDialog(Activity context) {
		super(context);
	}

	public ShareDialog(Activity context,EstateDetail estateDetail, Context cxt, Boolean flag, String shareText, int wxShareType,int shareMode) {
		super(context, R.style.MessageDialog);
		this.context = cxt;
		this.estateDetail = estateDetail;
        this.flag = flag;
		this.shareText = shareText;
		this.wxShareType = wxShareType;
		this.shareMode = shareMode;
		// The views are built in the constructor, not in onCreate, so they exist before show().
		initViews(context,estateDetail, cxt,flag,shareText,wxShareType, shareMode);
	}


	private void initViews(Activity context,EstateDetail estateDetail, Context cxt, Boolean flag, String shareText, int wxShareType, int shareMode) {
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// Index 1 of ToastUtil.getScreenSize is used as the window's vertical offset.
		int dialogHeight = ToastUtil.getScreenSize(cxt)[1];
		params.x = 0;
		params.y = dialogHeight;
		dialogWindow.setAttributes(params);
		setContentView(R.layout.pop_window_news_share_action);
		cancelButton = (Button) findViewById(R.id.more_action_cancel_btn);
		weixinFriendText = (TextView) findViewById(R.id.action_share_weixin_friend);
		weixinCircleText = (TextView) findViewById(R.id.action_share_weixin_quanzi);
		qqFriendText = (TextView) findViewById(R.id.action_share_qq_friend);
		smsText = (TextView) findViewById(R.id.action_share_sms);
		cancelButton.setOnClickListener(this);
		weixinFriendText.setOnClickListener(this);
		weixinCircleText.setOnClickListener(this);
		qqFriendText.setOnClickListener(this);
		smsText.setOnClickListener(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/*
	 * 准备分享的图片
	 */
	public String prepareSharePic(){
		// Reads the logo bounds and requests that same size, so inSampleSize is 1 and the
		// full-size logo is written out. An IOException is printed and clears sharePicPath, so the
		// share goes without the logo; shareText is returned unchanged.
		try {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(context.getResources(),
					R.drawable.launcher_logo, options);
			int height = options.outHeight;
			int width = options.outWidth;
			final Bitmap bitmap = decodeSampledBitmap(context.getResources(),
					R.drawable.launcher_logo, width, height);
			// Overwrites the same file on each share and updates sharePicPath.
			saveSharePic(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
			sharePicPath = null;
		}

		return shareText;
	}

	@Override
	public void onClick(View view) {
        // When estateDetail is null, as after the one-argument constructor, every click only
        // dismisses the dialog.
        if(estateDetail != null) {
			// For district D, name N and price 9000, the text is "[D]N 9000元/平". The inner
			// parentheses only group the string concatenation.
			String shareContent = "[" + estateDetail.getEstate().getDistrict() + ("]" + estateDetail.getEstate().getName() + " " + estateDetail.getEstate().getPrice() + "元/平");
			switch (view.getId()) {
				case R.id.action_share_weixin_quanzi:
					// Runs before the image check, so sharePicPath is ready if the callback falls
					// back to it.
					prepareSharePic();
					Platform.ShareParams wxMoments = new Platform.ShareParams();
					if (wxShareType == 1) {
						wxMoments.setShareType(Platform.SHARE_WEBPAGE);
					} else if (wxShareType == 2) {
						wxMoments.setShareType(Platform.SHARE_IMAGE);
					}
					if(shareMode == 1){
						if(TextUtils.isEmpty(shareContent)){
							wxMoments.setTitle("确客");
						}else {
							wxMoments.setTitle(shareContent);
						}
					}else {
						if(TextUtils.isEmpty(estateDetail.getName())){
							wxMoments.setTitle("确客");
						}else {
							wxMoments.setTitle(estateDetail.getName());
						}
					}
					wxMoments.setText(shareContent);
					// The share is actually sent later by the callback, after the URL check, when
					// this dialog has already been dismissed.
					checkImageUrl(estateDetail.getEstate().getPathUrl(), new WechatMomentsShareCallback(this, wxMoments));
					break;
				case R.id.action_share_weixin_friend:
					prepareSharePic();
					Platform.ShareParams wxShare = new Platform.ShareParams();
					if (wxShareType == 1) {
						wxShare.setShareType(Platform.SHARE_WEBPAGE);
					} else if (wxShareType == 2) {
						wxShare.setShareType(Platform.SHARE_IMAGE);
					}
					if (TextUtils.isEmpty(estateDetail.getName())) {
						wxShare.setTitle("确客");
					} else {
						wxShare.setTitle(estateDetail.getName());
					}
					wxShare.setText(shareContent);
					checkImageUrl(estateDetail.getEstate().getPathUrl(), new WechatShareCallback(this, wxShare));
					break;
				case R.id.action_share_qq_friend:
					prepareSharePic();
					Platform.ShareParams qqFriend = new Platform.ShareParams();
					// shareMode 1 skips the network check and always shares the saved logo.
					if (shareMode == 1) {
						qqFriend.setTitle("确客");
						qqFriend.setImagePath(sharePicPath);
						qqFriend.setTitleUrl(estateDetail.getShareUrl());
						qqFriend.setText(shareContent);
						Platform qqPlat = ShareSDK.getPlatform(context, QQ.NAME);
						qqPlat.setPlatformActionListener(this);
						qqPlat.share(qqFriend);
					} else {
						qqFriend.setTitle(estateDetail.getName());
						checkImageUrl(estateDetail.getEstate().getPathUrl(), new QQShareCallback(this, qqFriend, shareContent));
					}
					break;
				// This branch does not save the logo, and its callback adds an image only when the
				// remote URL is reachable.
				case R.id.action_share_sms:
					Platform.ShareParams sms = new Platform.ShareParams();
					sms.setTitle(estateDetail.getName());
					sms.setText(shareContent + " " + estateDetail.getShareUrl());
					checkImageUrl(estateDetail.getEstate().getPathUrl(), new SmsShareCallback(this, sms));
					break;
				case R.id.more_action_cancel_btn:
					dismiss();
					break;
				default:
					break;
			}
		}
		// Runs for every click, so the menu closes as soon as a share starts. The pending
		// ImageCheckTask and ShareSDK callbacks still refer to this dialog.
		dismiss();
	}

	/**
	 * Example: a 2000x1000 image with a 300x300 request has halves of 1000 and 500. At size 1,
	 * both halves exceed 300, so the size becomes 2. At size 2, 500/2 = 250 is not above 300, so
	 * the loop stops and returns 2, which decodes to 1000x500. An image no larger than the request
	 * in either dimension returns 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			// 计算最大的inSampleSize值，该值是2的指数倍，并且同时保持高、宽都大于请求的高、宽
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Decodes twice: first only the bounds, to compute the sample size, then the pixels with that
	 * size.
	 */
	public static Bitmap decodeSampledBitmap(Resources res, int id,
			int reqWidth, int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, id, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, id, options);
	}



	/**
	 * Each outcome is wrapped in a message and posted through UIHandler with this dialog as the
	 * callback, so handleMessage sees all three outcomes.
	 */
	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.what = MSG_SHARE_CALLBACK;
		// 取消
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Message msg = new Message();
		msg.what = MSG_SHARE_CALLBACK;
		// 成功
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.what = MSG_SHARE_CALLBACK;
		// 失败
		msg.arg1 = 2;
		msg.arg2 = action;
		// For errors, obj holds the Throwable instead of the Platform.
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only success (arg1 of 1) is acted on, by printing. Cancel and error fall through to
		// default. Returning false leaves the message not marked as handled.
		switch (msg.arg1) {
		case 1:
            System.out.println("分享回调成功------------");
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Writes bm as a full-quality PNG to a fixed file under external storage, creating the folder
	 * if needed. sharePicPath is set before the file is opened. If opening fails,
	 * FileNotFoundException reaches prepareSharePic, which catches it as an IOException and clears
	 * the path.
	 */
	public static void saveSharePic(Bitmap bm)
			throws FileNotFoundException {
		OutputStream outputStream = null;
		try {
			File dirs = new File(Environment.getExternalStorageDirectory()
					.getPath() + "/HuiJin/" + "sharelogo/");
			if (!dirs.exists())
				dirs.mkdirs();
			File file = new File(dirs, "applog.png");
			sharePicPath = dirs + "/applog.png";
			outputStream = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Each call starts a new AsyncTask, and the listener completes the share when the task
	 * finishes.
	 */
	private void checkImageUrl(String imageUrl, ImageCheckListener listener) {
		new ImageCheckTask(this, imageUrl, listener).execute();
	}

	interface ImageCheckListener {
		void onResult(boolean reachable);
	}

}

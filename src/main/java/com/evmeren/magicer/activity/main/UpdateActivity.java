package com.evmeren.magicer.activity.main;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.constants.UpdateKeys;
import com.evmeren.magicer.view.ShakeDialog;

import java.io.File;

/**
 * 版本更新: offers the update found by UpdateChecker and downloads the APK, with a notification,
 * then hands it to the installer. A forced update also shows a progress dialog and keeps this
 * screen until the download ends; otherwise the screen closes and the download goes on behind.
 */
public class UpdateActivity extends BaseActivity implements UpdateKeys {

	private static final String CHANNEL_ID = "update";

	/**
	 * The app's external download folder, set in onCreate.
	 */
	static String downloadDir;

	/** Written by the download thread, read by the handler and the notification thread. */
	volatile int percent;
	volatile boolean downloadFailed;
	volatile long totalSize, downloadedSize;

	boolean forceUpdate;
	/**
	 * Set by the update dialog's buttons: the screen closes once that dialog is gone, and the whole
	 * app when a forced update was declined.
	 */
	boolean exitOnDismiss;
	String apkFileName;
	NotificationManager notificationManager;
	AlertDialog progressDialog;
	ProgressBar progressBar;
	TextView percentText;
	TextView sizeText;

	private String updateUrl;
	private DownloadHandler downloadHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);
		Intent intent = getIntent();
		forceUpdate = intent.getBooleanExtra(forceUpdateKey, false);
		updateUrl = intent.getStringExtra(updateUrlKey);
		apkFileName = intent.getStringExtra(appNameKey);
		File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		downloadDir = (dir != null ? dir : getFilesDir()).getAbsolutePath();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		downloadHandler = new DownloadHandler(this);

		ShakeDialog dialog = new ShakeDialog(this, R.layout.layout_normal_dialog, new UpdateDialogListener(this));
		dialog.setTitleText(getString(R.string.title_activity_update));
		dialog.setContentText(intent.getStringExtra(updateDescribeKey));
		dialog.setButtonTexts("立即更新", "以后再说");
		dialog.setDismissible(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (exitOnDismiss && forceUpdate) {
					app.finishAll();
				} else if (exitOnDismiss) {
					finish();
				}
			}
		});
		dialog.show();
	}

	/**
	 * Starts the download thread and the notification that follows it.
	 */
	void startDownload() {
		// Cleared again by DownloadHandler when the download ends.
		app.downloading = true;
		if (forceUpdate) {
			View view = LayoutInflater.from(this).inflate(R.layout.layout_progressbar_update, null);
			progressBar = (ProgressBar) view.findViewById(R.id.pb_update);
			percentText = (TextView) view.findViewById(R.id.update_size);
			sizeText = (TextView) view.findViewById(R.id.update_size_describe);
			progressDialog = new AlertDialog.Builder(this).setTitle(R.string.begin_download).setView(view)
					.setCancelable(false).create();
			progressDialog.show();
		}

		RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.item_notify);
		Notification.Builder builder = new Notification.Builder(this).setSmallIcon(R.drawable.download_logo)
				.setContent(remoteViews).setOngoing(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					getString(R.string.title_activity_update), NotificationManager.IMPORTANCE_LOW));
			builder.setChannelId(CHANNEL_ID);
		}
		new DownloadProgressThread(this, remoteViews, builder.build()).start();
		new ApkDownloadThread(this, updateUrl, downloadHandler).start();
	}

	/**
	 * Opens the system installer on the downloaded file.
	 */
	static void installApk(Context context, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}

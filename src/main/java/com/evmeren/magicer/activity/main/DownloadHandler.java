/*
 * Turns download messages into UI changes for the update activity. A message with what 0 sets the
 * progress bar's maximum, 1 updates progress and percent, 2 finishes by clearing the downloading
 * flag and notifications and installing the APK, and -1 marks a failure. It reads downloadedSize
 * and totalSize and writes percent and downloadFailed, which are activity fields shared with
 * DownloadProgressThread, and that thread polls the last two.
 */
package com.evmeren.magicer.activity.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;

class DownloadHandler extends Handler {

  final UpdateActivity activity;
  DownloadHandler(UpdateActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void handleMessage(Message msg) {
    // 线程未被中断时才处理消息
    if (!Thread.currentThread().isInterrupted()) {
       
        switch (msg.what) {
            case 0:
                if (activity.progressDialog != null) {
                  // The bar's maximum is the byte total, so progress is later set in bytes, not in
                  // percent.
                  activity.progressBar.setMax((int)activity.totalSize);
                  activity.percentText.setText(activity.percent+"%");
                  activity.sizeText.setText(activity.downloadedSize+"/"+activity.totalSize);
                }
                break;
            case 1:
                // Percent is computed in long arithmetic, e.g. 512000 * 100 / 1024000 = 50.
                int rate = (int)(activity.downloadedSize * 100L / activity.totalSize);
                if(rate > activity.totalSize){
                	activity.percent = (int)activity.totalSize;
                }else{
                	activity.percent = rate;
                }
                if (activity.progressDialog != null) {
                 activity.progressBar.setProgress((int)activity.downloadedSize);
                 activity.percentText.setText(activity.percent+"%");
                 activity.sizeText.setText(activity.downloadedSize+"/"+activity.totalSize);
                }
                break;
            case 2:

                // The downloading flag is cleared before anything else, and cancelAll also removes
                // the progress notification.
                activity.app.downloading = false;
                activity.notificationManager.cancelAll();
                
                if (activity.progressDialog != null) {
                 activity.progressDialog.dismiss();
                }
                
                // The APK path joins the static download directory with the activity's file name.
                final String apkPath = UpdateActivity.downloadDir + File.separator + activity.apkFileName; 
                LogUtils.v("下载好准备安装的地址是"+apkPath);
                UpdateActivity.installApk(activity, apkPath);
                activity.finish();
                break;
            case -1:
                activity.app.downloading = false;
                // Setting downloadFailed makes DownloadProgressThread leave its loop and show the
                // failure text in the notification.
                activity.downloadFailed = true;
                // The failure toast and finish happen only when a progress dialog exists.
                if (activity.progressDialog != null) {
                 activity.progressDialog.dismiss();
                 Toast.makeText(activity.getApplicationContext(), "下载失败", Toast.LENGTH_LONG).show();
                 activity.finish();
                }
                break;
            default:
        }
    }
    super.handleMessage(msg);
  }

  
}

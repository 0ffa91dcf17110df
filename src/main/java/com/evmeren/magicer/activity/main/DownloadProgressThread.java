/*
 * Runs a background loop that copies the activity's percent into a notification once a second
 * until percent reaches 99 or downloadFailed is set. After the loop it shows a failure text or
 * removes all notifications. DownloadHandler writes both fields it watches.
 */
package com.evmeren.magicer.activity.main;

import android.app.Notification;
import android.widget.RemoteViews;

import com.evmeren.magicer.R;

class DownloadProgressThread extends Thread {

  private final RemoteViews remoteViews;
  private final Notification notification;
  final UpdateActivity activity;
  
  DownloadProgressThread(UpdateActivity activity, RemoteViews remoteViews,Notification notification){
    this.activity = activity;
    this.remoteViews = remoteViews;
    this.notification = notification;
  }
  @Override
  public void run() {
    // The loop ends once percent reaches 99, so the final points are not drawn here; an interrupt
    // only cuts one sleep short.
    while (activity.percent < 99 && !activity.downloadFailed) {
      remoteViews.setTextViewText(R.id.updatebar_tip,
          activity.getString(R.string.downloading));
      remoteViews.setTextViewText(R.id.update_size, activity.percent + "%");
      remoteViews.setProgressBar(R.id.progressbar_updown, 100, activity.percent,
          false);
      activity.notificationManager
          .notify(R.layout.item_notify, notification);
      try {
        Thread.sleep(1000);
      } catch (InterruptedException ie) {

      }
    }

    if (activity.downloadFailed) {
      remoteViews.setTextViewText(R.id.updatebar_tip,
          "下载失败");
      activity.notificationManager
          .notify(R.layout.item_notify, notification);
    }
    else {
      // On success every notification of the manager is cancelled, not only this one.
      activity.notificationManager.cancelAll();
    }

  }

  
}

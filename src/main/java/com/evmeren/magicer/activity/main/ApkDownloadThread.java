/*
 * Runs the update download off the main thread. It opens an HTTP connection, streams the body into
 * the APK file in the activity's download folder, and keeps the activity's volatile size fields
 * current for the handler and the notification thread. The handler gets message 0 first, then any
 * number of 1s, then 2 or -1. The streams and the connection are released in finally however the
 * run ends.
 */
package com.evmeren.magicer.activity.main;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the APK to UpdateActivity.downloadDir/apkFileName and reports to DownloadHandler:
 * 0 once the size is known, 1 each time the percentage changes, 2 when done, -1 on failure.
 */
class ApkDownloadThread extends Thread {

  final UpdateActivity activity;
  private final String url;
  private final Handler handler;

  ApkDownloadThread(UpdateActivity activity, String url, Handler handler) {
    this.activity = activity;
    this.url = url;
    this.handler = handler;
  }

  @Override
  public void run() {
    HttpURLConnection connection = null;
    InputStream in = null;
    FileOutputStream out = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setConnectTimeout(30 * 1000);
      connection.setReadTimeout(30 * 1000);
      // Any status of 300 or more goes to the catch below as an IOException, so the handler gets
      // -1 and no file is written.
      if (connection.getResponseCode() >= 300) {
        throw new IOException("HTTP " + connection.getResponseCode());
      }
      // -1 when the server does not send a length; progress messages are then skipped.
      activity.totalSize = connection.getContentLengthLong();
      // Reset before message 0 so the handler sees a count for this download only.
      activity.downloadedSize = 0;
      handler.sendEmptyMessage(0);

      File dir = new File(UpdateActivity.downloadDir);
      dir.mkdirs();
      in = connection.getInputStream();
      out = new FileOutputStream(new File(dir, activity.apkFileName));
      byte[] buffer = new byte[8192];
      int lastRate = -1;
      int len;
      while ((len = in.read(buffer)) != -1) {
        out.write(buffer, 0, len);
        activity.downloadedSize += len;
        if (activity.totalSize > 0) {
          // The multiply is done in long before the divide, so the percentage has no int overflow:
          // 5,000,000 of 20,000,000 bytes gives 25. A message goes out only when the whole percent
          // changes, so message 1 is sent at most 101 times.
          int rate = (int) (activity.downloadedSize * 100L / activity.totalSize);
          if (rate != lastRate) {
            lastRate = rate;
            handler.sendEmptyMessage(1);
          }
        }
      }
      out.flush();
      // Also ends DownloadProgressThread when the size was unknown.
      activity.percent = 100;
      handler.sendEmptyMessage(2);
    } catch (Exception e) {
      // Any exception ends here, including a failure to create the output file. percent is not set
      // to 100 on this path.
      handler.sendEmptyMessage(-1);
    } finally {
      try {
        if (in != null) {
          in.close();
        }
        if (out != null) {
          out.close();
        }
      } catch (IOException ignored) {
      }
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}

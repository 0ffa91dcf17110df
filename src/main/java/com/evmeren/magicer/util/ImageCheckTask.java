/*
 * Checks on a background thread whether an image URL answers with HTTP status 200, then passes the
 * result to an ImageCheckListener through onPostExecute, which runs on the main thread.
 * ShareDialog starts one of these per share action, and the listener then builds and sends the
 * share.
 */
package com.evmeren.magicer.util;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ImageCheckTask extends AsyncTask<Void, Void, Boolean> {
    private final String url;
    private final ShareDialog.ImageCheckListener listener;
    final ShareDialog shareDialog;

    ImageCheckTask(ShareDialog shareDialog, String url, ShareDialog.ImageCheckListener listener) {
        this.shareDialog = shareDialog;
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return checkUrlReachable(params);
    }

    @Override
    protected void onPostExecute(Boolean reachable) {
        notifyResult(reachable);
    }

    /**
     * A malformed URL or any I/O failure is printed and counts as unreachable, and any status
     * other than 200 also gives false. The connection is closed in every case.
     */
    protected Boolean checkUrlReachable(Void... params) {
        boolean reachable = false;
        HttpURLConnection connection = null;
        try {
            URL _url = new URL(url);
            connection = (HttpURLConnection) _url.openConnection();
            reachable = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return reachable;
    }

    /**
     * The listener is called without a null check, so it must be non-null.
     */
    protected void notifyResult(Boolean reachable) {
        listener.onResult(reachable);
    }
}

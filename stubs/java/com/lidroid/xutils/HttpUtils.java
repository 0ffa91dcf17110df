// Stand-in for the xUtils 2 class HttpUtils: sends a request over HttpURLConnection on a background
// thread (the JVM's proxy settings apply) and returns at once. Every callback is posted to the main
// thread: onStart first, then onSuccess with the body as a UTF-8 String (status < 300) or onFailure,
// unless the request's handler was cancelled by then.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

    /** Daemon threads, so a waiting pool never keeps the process alive. */
    static final ThreadFactory DAEMON_THREADS = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "xUtils");
            thread.setDaemon(true);
            return thread;
        }
    };

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, DAEMON_THREADS);

    private int connectTimeout = 15 * 1000;
    private int readTimeout = 15 * 1000;

    public HttpUtils() {
    }

    /** Connect timeout in milliseconds. */
    public HttpUtils configTimeout(int timeout) {
        this.connectTimeout = timeout;
        return this;
    }

    /** Read timeout in milliseconds. */
    public HttpUtils configSoTimeout(int timeout) {
        this.readTimeout = timeout;
        return this;
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(final HttpMethod method, final String url, final RequestParams params,
                                   final RequestCallBack<T> callBack) {
        final int connect = connectTimeout;
        final int read = readTimeout;
        final HttpHandler<T> handler = new HttpHandler<T>();
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                HttpException error = null;
                try {
                    body = execute(method, url, params, connect, read);
                } catch (HttpException e) {
                    error = e;
                }
                final String result = body;
                final HttpException failure = error;
                post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        // A cancelled request ends here with no callback at all, and the request
                        // itself has already run to the end; in xUtils 2, cancel aborts the
                        // request and calls onCancelled.
                        if (handler.isCancelled()) {
                            return;
                        }
                        if (failure == null) {
                            callBack.onSuccess(new ResponseInfo<T>((T) result));
                        } else {
                            callBack.onFailure(failure, failure.getMessage());
                        }
                    }
                });
            }
        });
        return handler;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs the request on this thread; the body as a UTF-8 String when the status is below 300. */
    private static String execute(HttpMethod method, String url, RequestParams params, int connect, int read)
            throws HttpException {
        HttpURLConnection conn = null;
        // The request gets one attempt, so any connection or read error goes straight to
        // onFailure, whereas xUtils 2 retries some failed requests (three times by default).
        try {
            if (method == HttpMethod.GET && params != null) {
                String query = params.getQueryString();
                if (query.length() > 0) {
                    url += (url.indexOf('?') < 0 ? "?" : "&") + query;
                }
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(connect);
            conn.setReadTimeout(read);
            conn.setRequestMethod(method.name());
            if (method == HttpMethod.POST) {
                byte[] body = params == null ? new byte[0] : params.getBody();
                conn.setDoOutput(true);
                if (params != null) {
                    conn.setRequestProperty("Content-Type", params.getContentType());
                }
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            if (conn.getResponseCode() >= 300) {
                throw new HttpException(conn.getResponseCode(), conn.getResponseMessage());
            }
            return new String(readAll(conn.getInputStream()), "UTF-8");
        } catch (HttpException e) {
            throw e;
        } catch (Exception e) {
            throw new HttpException(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}

// Stand-in for the xUtils 2 class HttpHandler: the handle HttpUtils.send returns for a request.
// Once cancelled, the request's reply is no longer reported to its callback.
package com.lidroid.xutils.http;

public class HttpHandler<T> {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

// Stand-in for the xUtils 2 class HttpHandler: the handle HttpUtils.send returns for a request
// (the app only keeps it; a request is never cancelled).
package com.lidroid.xutils.http;

public class HttpHandler<T> {
}

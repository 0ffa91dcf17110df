// Stand-in for the xUtils 2 class HttpRequest: only its nested HttpMethod enum is used.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    private HttpRequest() {
    }

    public enum HttpMethod {
        GET, POST
    }
}

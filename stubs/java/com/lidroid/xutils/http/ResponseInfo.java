// Stand-in for the xUtils 2 class ResponseInfo: a successful reply; result is the body.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}

package com.baidu.mapapi.navi;

/**
 * Stand-in for the Baidu navigation SDK's error: no installed app can take the navigation.
 */
public class BaiduMapAppNotSupportNaviException extends Exception {

    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}

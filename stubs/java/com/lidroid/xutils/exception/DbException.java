// Stand-in for the xUtils 2 class DbException: a checked failure of a DbUtils call.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}

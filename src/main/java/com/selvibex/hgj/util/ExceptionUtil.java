package com.selvibex.hgj.util;

/**
 * Caught exceptions end here: they are logged with their stack trace.
 */
public class ExceptionUtil {

    public static void handleException(Exception e) {
        MyLog.e(e.toString(), e);
    }
}

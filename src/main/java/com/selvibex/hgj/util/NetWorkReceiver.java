package com.selvibex.hgj.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps isNetWorkOk current: initNetWorkState reads the state at start (TApplication.onCreate),
 * then each connectivity change broadcast updates it.
 */
public class NetWorkReceiver extends BroadcastReceiver {
    public static boolean isNetWorkOk;

    public static void initNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        isNetWorkOk = info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        initNetWorkState(context);
        MyLog.i("网络连接:" + isNetWorkOk);
    }
}

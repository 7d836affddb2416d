/*
 * Static wrappers over Android Log with fixed tags; isLog gates the two error methods but not i.
 */
package com.selvibex.hgj.util;

import android.util.Log;

public class MyLog {

	public static boolean isLog = true;
	public static void i(String s) {
		Log.i("InfoLog", s);
	}
	
	
	public static void e(String s) {
		if(isLog)
		Log.e("ErrorLog", s);
	}
	public static void e(String s,Throwable e) {
		if(isLog)
		Log.e("Error", s, e);
	}

}

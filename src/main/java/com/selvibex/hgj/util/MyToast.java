/*
 * Shows a Toast with the given text: show uses the long duration, showShortMessage the short one.
 */
package com.selvibex.hgj.util;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

	public static void show(Context context, String text){
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
	
	public static void showShortMessage(Context context, String text){
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
	
}

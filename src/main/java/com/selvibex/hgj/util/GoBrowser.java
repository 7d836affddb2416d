/*
 * Holds one static method taking a Context and a URL string.
 */
package com.selvibex.hgj.util;

import android.content.Context;

public class GoBrowser {
    public static void Go(Context context,String url){
    }
}

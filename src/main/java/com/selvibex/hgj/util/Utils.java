package com.selvibex.hgj.util;

import android.content.Context;

public class Utils {

    /**
     * Despite the name, scales a dp size to pixels: the wheel rows pass their height in dp.
     */
    public static float pixelToDp(Context context, float val) {
        return val * context.getResources().getDisplayMetrics().density;
    }
}

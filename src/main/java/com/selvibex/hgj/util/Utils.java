package com.selvibex.hgj.util;

import android.content.Context;

public class Utils {

    /**
     * Scales a dp size to pixels: the wheel rows pass their height in dp.
     */
    public static float dpToPx(Context context, float val) {
        return val * context.getResources().getDisplayMetrics().density;
    }
}

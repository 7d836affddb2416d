/*
 * Turns a past Date into a localized plural phrase of elapsed time, choosing seconds, minutes,
 * hours or days from the whole-second gap to now.
 */
package com.selvibex.hgj.util;

import android.content.Context;
import android.content.res.Resources;

import com.selvibex.hgj.R;

import java.util.Calendar;
import java.util.Date;

public class FuzzyDateTimeFormatter {
    private static final int SECONDS = 1;
    private static final int MINUTES = 60 * SECONDS;
    private static final int HOURS = 60 * MINUTES;
    private static final int DAYS = 24 * HOURS;

    public static String getTimeAgo(Context context, Date fromDate) {
        int then = (int)(fromDate.getTime() / 1000L);
        Calendar cal = Calendar.getInstance();
        int now = (int)(cal.getTimeInMillis() / 1000L);
        int diff = now - then;
        Resources resources = context.getResources();
        // Thresholds use integer division: a gap of 7500 s is at least 3600 but under 86400, so it
        // gives 7500/3600 = 2 hours; a negative gap from a future date falls into the seconds
        // branch.
        return diff < MINUTES ? resources.getQuantityString(R.plurals.fuzzydatetime__seconds_ago, diff, diff):(diff < HOURS ? resources.getQuantityString(R.plurals.fuzzydatetime__minutes_ago, diff / MINUTES, diff / MINUTES):(diff < DAYS ? resources.getQuantityString(R.plurals.fuzzydatetime__hours_ago, diff / HOURS, diff / HOURS):resources.getQuantityString(R.plurals.fuzzydatetime__days_ago, diff / DAYS, diff / DAYS)));
    }

}

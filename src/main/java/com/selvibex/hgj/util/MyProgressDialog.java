/*
 * Builds a loading dialog in code, with no layout file: a horizontal row holding an indeterminate
 * ProgressBar and the message, padded 16dp on each side. The Dialog is returned unshown, so the
 * caller must show and dismiss it.
 */
package com.selvibex.hgj.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A waiting dialog: a spinning ProgressBar beside the message.
 */
public class MyProgressDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {
        int padding = DensityUtils.dp2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        // Left padding only, so the text sits one padding width to the right of the spinner.
        tvMsg.setPadding(padding, 0, 0, 0);
        layout.addView(tvMsg);

        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because a window feature requested after content is set
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it; only the caller's dismiss does.
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        return dialog;
    }
}

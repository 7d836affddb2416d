// Stand-in for the AlertView library (com.bigkoo.alertview), written from the app's calls:
// an action sheet (a Dialog at the bottom of the screen) with a title, a message and one button per item.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {

    public enum Style {
        ActionSheet
    }

    private final Dialog mDialog;
    private final OnItemClickListener mListener;

    /**
     * The style argument is not read, so this stub always builds an action sheet. The library's
     * Style also has Alert, which shows the buttons in a box in the middle of the screen.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            root.addView(text(context, title, 18, Color.BLACK));
        }
        if (msg != null) {
            root.addView(text(context, msg, 14, Color.GRAY));
        }
        int position = 0;
        if (destructive != null) {
            for (String item : destructive) {
                root.addView(button(context, item, Color.RED, position++));
            }
        }
        if (others != null) {
            for (String item : others) {
                root.addView(button(context, item, Color.rgb(0x05, 0x7d, 0xff), position++));
            }
        }
        if (cancel != null) {
            View gap = new View(context);
            gap.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
            root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 8)));
            root.addView(button(context, cancel, Color.DKGRAY, -1));
        }
        mDialog.setContentView(root);

        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(Context context, String s, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = dp(context, 12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private TextView button(Context context, String s, int color, final int position) {
        TextView tv = text(context, s, 18, color);
        tv.setClickable(true);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onItemClick(AlertView.this, position);
                }
            }
        });
        return tv;
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        mDialog.show();
    }
}

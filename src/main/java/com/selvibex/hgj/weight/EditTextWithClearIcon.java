/*
 * Builds a labeled input row from a shared layout, fills its label, hint, enabled state, icon and
 * text size from XML attributes, and turns the icon into a clear button. A text watcher shows the
 * icon while the field holds text and hides it when the field is empty. Clicking the icon empties
 * the field, which fires the watcher and so hides the icon. The public setters and getters write
 * to or read from the three inflated child views directly.
 */
package com.selvibex.hgj.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvibex.hgj.R;

public class EditTextWithClearIcon extends RelativeLayout {

    private TextView mTvInfo;
    private TextView mEtInfo;
    private ImageView mIvInfo;


    public EditTextWithClearIcon(Context context) {
        this(context, null);
    }

    public EditTextWithClearIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithClearIcon);
        CharSequence label = ta.getText(R.styleable.EditTextWithClearIcon_label);
        CharSequence hint = ta.getText(R.styleable.EditTextWithClearIcon_hint);
        CharSequence info = ta.getText(R.styleable.EditTextWithClearIcon_info);
        boolean enable = ta.getBoolean(R.styleable.EditTextWithClearIcon_enable, false);
        boolean showIcon = ta.getBoolean(R.styleable.EditTextWithClearIcon_showIcon, false);
        Drawable image = ta.getDrawable(R.styleable.EditTextWithClearIcon_image);
        // getDimension returns pixels already scaled from the declared unit, and 0 stands for the
        // attribute being absent.
        float size = ta.getDimension(R.styleable.EditTextWithClearIcon_textSize, 0);

        ta.recycle();

        // Attaches the inflated layout to this view, so the findViewById lookups below only work
        // after this call.
        LayoutInflater.from(context).inflate(R.layout.system_item_select, this, true);

        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mEtInfo = (EditText) findViewById(R.id.et_info);
        mIvInfo = (ImageView) findViewById(R.id.iv_info);

        mTvInfo.setText(label == null ? "" : label);
        mEtInfo.setHint(hint == null ? "" : hint);
        mEtInfo.setEnabled(enable);
        if (image != null) mIvInfo.setImageDrawable(image);
        if (showIcon) mIvInfo.setVisibility(VISIBLE);
        else mIvInfo.setVisibility(GONE);
        // Runs after the showIcon choice, so when the field starts empty the icon ends up
        // INVISIBLE either way and still keeps its space in the layout.
        if (TextUtils.isEmpty(mEtInfo.getText())) mIvInfo.setVisibility(INVISIBLE);
        if (size != 0) {
            // Pixel unit is used because size is already in pixels; for example, 14sp at density 3
            // arrives as 42.
            mTvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            mEtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        // Field initializers run right after super returns, so mWatcher and IvLisenter are already
        // assigned when they are registered here.
        mEtInfo.addTextChangedListener(mWatcher);
        mIvInfo.setOnClickListener(IvLisenter);
    }

    private View.OnClickListener IvLisenter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Emptying the text triggers afterTextChanged with length 0, which hides the icon.
            mEtInfo.setText("");
        }
    };

    TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // From here on visibility depends only on text length, so a nonempty field shows the
            // icon even when showIcon was false.
            if (s.length() == 0) {
                hideBtn();
            } else {
                showBtn();
            }
        }
    };

    public void setImageSrc(int id) {
        mIvInfo.setImageResource(id);
    }

    public void setImageSrc(Uri url) {
        mIvInfo.setImageURI(url);
    }

    public void setTvText(String text) {
        mTvInfo.setText(text);
    }

    public String getEtText() {
        // Trims leading and trailing whitespace, so "  ab " yields "ab" and all-blank input yields
        // an empty string.
        return mEtInfo.getText().toString().trim();
    }

    public void setEtHint(String text) {
        mEtInfo.setHint(text);
    }

    public void setEtText(String text) {
        mEtInfo.setText(text);
    }

    public void enableEt(boolean state) {
        mEtInfo.setEnabled(state);
    }


    public void hideBtn() {
        mIvInfo.setVisibility(INVISIBLE);
    }

    public void showBtn() {
        mIvInfo.setVisibility(VISIBLE);
    }
}

/*
 * Builds the same labeled row as a display item. It reads the label, prefilled text, hint, enabled
 * flag, icon and text size from XML attributes and applies them to the children of the inflated
 * layout, and its setters write directly to those children. It registers no listeners, so the
 * icon's visibility stays as the showIcon attribute set it unless a caller changes it.
 */
package com.selvibex.hgj.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvibex.hgj.R;

public class RelativeSystemItem extends RelativeLayout {

    private TextView mTvInfo;
    private TextView mEtInfo;
    private ImageView mIvInfo;


    public RelativeSystemItem(Context context) {
        this(context, null);
    }

    public RelativeSystemItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RelativeSystemItem);
        CharSequence label = ta.getText(R.styleable.RelativeSystemItem_label);
        CharSequence hint = ta.getText(R.styleable.RelativeSystemItem_hint);
        CharSequence info = ta.getText(R.styleable.RelativeSystemItem_info);
        // Missing boolean attributes default to false, so the field starts disabled and the icon
        // GONE unless the XML says otherwise.
        boolean enable = ta.getBoolean(R.styleable.RelativeSystemItem_enable, false);
        boolean showIcon = ta.getBoolean(R.styleable.RelativeSystemItem_showIcon, false);
        Drawable image = ta.getDrawable(R.styleable.RelativeSystemItem_image);
        float size = ta.getDimension(R.styleable.RelativeSystemItem_textSize, 0);

        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.system_item_select, this, true);

        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mEtInfo = (EditText) findViewById(R.id.et_info);
        mIvInfo = (ImageView) findViewById(R.id.iv_info);

        mTvInfo.setText(label == null ? "" : label);
        // Null attributes become empty strings so setText and setHint always receive a value.
        mEtInfo.setText(info == null ? "" : info);
        mEtInfo.setHint(hint == null ? "" : hint);
        mEtInfo.setEnabled(enable);
        if (image != null) mIvInfo.setImageDrawable(image);
        if (showIcon) mIvInfo.setVisibility(VISIBLE);
        else mIvInfo.setVisibility(GONE);
        // A size of 0 means the attribute was absent, so the layout's own text sizes remain.
        if (size != 0) {
            mTvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            mEtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setImageSrc(int id){
        mIvInfo.setImageResource(id);
    }

    public void setImageSrc(Uri url){
        mIvInfo.setImageURI(url);
    }

    public void setTvText(String text){
        mTvInfo.setText(text);
    }

    public String getEtText(){
        // Trimmed as in the clear-icon row: "  ab " yields "ab".
        return mEtInfo.getText().toString().trim();
    }

    public void setEtHint(String text){
        mEtInfo.setHint(text);
    }

    public void setEtText(String text){
        mEtInfo.setText(text);
    }

    public void enableEt(boolean state){
        mEtInfo.setEnabled(state);
    }
}

package com.selvibex.hgj.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.selvibex.hgj.R;

public class BottomPopupWindow extends PopupWindow{
    /**
     * This window's view, which returnView hands back.
     */
    private View mMenuView;
    private Button btn_sure;

    public BottomPopupWindow(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's root size is ignored; width and height are
        // set explicitly below.
        mMenuView = inflater.inflate(R.layout.bottompopup, null,true);
        btn_sure = (Button) mMenuView.findViewById(R.id.btn_sure);
        //确定按钮
        btn_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置BottomPopupWindow的View
        this.setContentView(mMenuView);
        //设置BottomPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置BottomPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        //设置BottomPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //设置BottomPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());
        this.update();
    }

    public View returnView(){
        return mMenuView;
    }
}

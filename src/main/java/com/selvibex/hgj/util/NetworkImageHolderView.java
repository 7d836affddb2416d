/*
 * Serves as a ConvenientBanner page holder for the home banner. createView makes one
 * center-cropped SimpleDraweeView. UpdateUI then loads the item's image into it and wires the tap.
 * Each item is a two-element array: index 0 is the image URI, and index 1 is passed on as the
 * "url" extra.
 */
package com.selvibex.hgj.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.activity.JingpingtuijianActivity;

import java.util.List;

/**
 * One home banner page. Each item is {image, url}: the image is shown and a tap opens the
 * banner's goods (JingpingtuijianActivity, extra "url").
 */
public class NetworkImageHolderView implements Holder<String[]> {
    private List<String[]> mImages;
    private SimpleDraweeView imageView;

    public NetworkImageHolderView(List<String[]> images) {
        mImages = images;
    }

    @Override
    public View createView(Context context) {
        // Stored in a field so UpdateUI can reach it, so createView must run before UpdateUI on
        // this holder.
        imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, final String[] data) {
        // An array with fewer than two elements fails with an ArrayIndexOutOfBoundsException, here
        // or on tap.
        imageView.setImageURI(Uri.parse(data[0]));
        // The listener is replaced on every update, so a reused page opens the item it now shows,
        // through the captured final data.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), JingpingtuijianActivity.class);
                intent.putExtra("url", data[1]);
                v.getContext().startActivity(intent);
            }
        });
    }
}

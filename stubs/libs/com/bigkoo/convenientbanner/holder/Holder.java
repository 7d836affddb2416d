// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), written from the app's calls:
// the page holder that util.NetworkImageHolderView implements.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}

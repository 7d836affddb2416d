// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), written from the app's calls:
// makes one page holder (a com.bigkoo.convenientbanner.holder.Holder) per banner page.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<T> {
    T createHolder();
}

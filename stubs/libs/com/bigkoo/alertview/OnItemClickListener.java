// Stand-in for the AlertView library (com.bigkoo.alertview), written from the app's calls.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** position: the buttons from 0 (destructive ones first, then the others); -1 for cancel */
    void onItemClick(Object o, int position);
}

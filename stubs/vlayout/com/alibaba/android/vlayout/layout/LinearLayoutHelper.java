// Stand-in for vlayout's LinearLayoutHelper: a section of full-width rows, dividerHeight pixels apart.
package com.alibaba.android.vlayout.layout;

public class LinearLayoutHelper extends MarginLayoutHelper {
    public LinearLayoutHelper() {
        this(0);
    }

    public LinearLayoutHelper(int dividerHeight) {
        vGap = dividerHeight;
    }
}

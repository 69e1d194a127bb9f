// Stand-in for FlycoTabLayout's OnTabSelectListener: onTabSelect is told a tab was selected, onTabReselect that the selected tab was tapped again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    default void onTabSelect(int position) {
    }

    default void onTabReselect(int position) {
    }
}

// Stand-in for FlycoTabLayout's OnTabSelectListener: J2 is told a tab was selected, C0 that the selected tab was tapped again (the names the app's listeners use; onTabSelect/onTabReselect for the one that uses those).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    default void J2(int position) {
        onTabSelect(position);
    }

    default void C0(int position) {
        onTabReselect(position);
    }

    default void onTabSelect(int position) {
    }

    default void onTabReselect(int position) {
    }
}

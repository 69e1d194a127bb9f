// Stand-in for the app's FlycoTabLayout fork's CustomTabEntity: a tab's title and its icons, as resources or as image urls with title colours.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    String getTabSelectedUrl();

    String getTabUnselectedUrl();

    String getSelectedColor();

    String getUnSelectedColor();

    boolean isUrlImg();
}

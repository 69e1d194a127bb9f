// Stand-in for MVPArms' AutoAppBarLayout: a plain AppBarLayout (no AutoLayout scaling), inflated from layouts.
package com.jess.arms.widget.autolayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class AutoAppBarLayout extends AppBarLayout {
    public AutoAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

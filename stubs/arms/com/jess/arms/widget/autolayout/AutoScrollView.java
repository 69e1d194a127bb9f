// Stand-in for MVPArms' AutoScrollView: a plain NestedScrollView (no AutoLayout scaling), inflated from layouts.
package com.jess.arms.widget.autolayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class AutoScrollView extends NestedScrollView {
    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for MVPArms' AutoConstraintLayout: a plain ConstraintLayout (no AutoLayout scaling), inflated from layouts.
package com.jess.arms.widget.autolayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class AutoConstraintLayout extends ConstraintLayout {
    public AutoConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

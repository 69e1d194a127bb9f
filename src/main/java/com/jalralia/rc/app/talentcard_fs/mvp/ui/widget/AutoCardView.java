package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The card of the identification screens: the commonres AutoCardView that can also keep touches
 * from its children, so that a locked card takes the click itself.
 */
public class AutoCardView extends me.jessyan.armscomponent.commonres.view.AutoCardView {
    private boolean intercept;

    public AutoCardView(Context context) {
        super(context);
    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept || super.onInterceptTouchEvent(ev);
    }
}

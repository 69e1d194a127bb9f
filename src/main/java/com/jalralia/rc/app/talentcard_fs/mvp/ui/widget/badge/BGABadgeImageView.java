/*
 * Passes badge show and hide calls to a helper that keeps the badge state and invalidates this
 * view; the helper then paints the badge at the end of each draw.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with a badge (the unpaid-order count of the "mine" page).
 */
public class BGABadgeImageView extends AppCompatImageView {
    private final BGABadgeViewHelper badgeViewHelper = new BGABadgeViewHelper(this);

    public BGABadgeImageView(Context context) {
        super(context);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showTextBadge(String badgeText) {
        badgeViewHelper.showTextBadge(badgeText);
    }

    public void hiddenBadge() {
        badgeViewHelper.hiddenBadge();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The badge is painted after the normal drawing so it sits on top of the image.
        super.dispatchDraw(canvas);
        badgeViewHelper.drawBadge(canvas);
    }
}

/*
 * Passes badge calls to a helper that keeps the state and invalidates this view; a dot badge is a
 * text badge with null text. The helper paints the badge at the end of onDraw.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with a badge (the unread message count of the "mine" page).
 */
public class BGABadgeTextView extends AppCompatTextView {
    private final BGABadgeViewHelper badgeViewHelper = new BGABadgeViewHelper(this);

    public BGABadgeTextView(Context context) {
        super(context);
    }

    public BGABadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showCirclePointBadge() {
        badgeViewHelper.showCirclePointBadge();
    }

    public void showTextBadge(String badgeText) {
        badgeViewHelper.showTextBadge(badgeText);
    }

    public void hiddenBadge() {
        badgeViewHelper.hiddenBadge();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing after super puts the badge over the view's text and background.
        super.onDraw(canvas);
        badgeViewHelper.drawBadge(canvas);
    }
}

/*
 * Keeps a shown flag and badge text for one host view; the show and hide calls update them and
 * invalidate the host, whose draw pass then calls drawBadge to paint the badge.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.badge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a red badge in the top right corner of its view: a dot, or a round label with white text.
 */
class BGABadgeViewHelper {
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showBadge;
    private String text;

    BGABadgeViewHelper(View view) {
        this.view = view;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * view.getResources().getDisplayMetrics().scaledDensity);
    }

    void showCirclePointBadge() {
        showTextBadge(null);
    }

    void showTextBadge(String badgeText) {
        text = badgeText;
        showBadge = true;
        view.invalidate();
    }

    void hiddenBadge() {
        showBadge = false;
        view.invalidate();
    }

    void drawBadge(Canvas canvas) {
        if (!showBadge) return;
        float density = view.getResources().getDisplayMetrics().density;
        // Null or blank text gives a 4dp dot; any other text gives an 8dp-radius pill, so at
        // density 2 the pill is 32px tall.
        float radius = text == null || text.trim().isEmpty() ? 4 * density : 8 * density;
        // The pill widens by the text width minus the radius: at density 2 a 22px-wide label gives
        // width 6, so the badge runs from right-38 to right.
        float width = text == null ? 0 : Math.max(0, paint.measureText(text) - radius);
        float cy = radius;
        float right = view.getWidth();
        paint.setColor(Color.RED);
        canvas.drawRoundRect(right - 2 * radius - width, cy - radius, right, cy + radius, radius, radius, paint);
        if (text != null) {
            paint.setColor(Color.WHITE);
            canvas.drawText(text, right - radius - width / 2, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}

/*
 * Rounds the top two corners of the drawn image with a 10dp radius and leaves the bottom ones
 * square; the clip path is rebuilt from the current size before each normal draw.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose two upper corners are rounded (the card picture on top of a card page).
 */
public class UpRoundImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final float radius;

    public UpRoundImageView(Context context) {
        this(context, null);
    }

    public UpRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // Radii go in x,y pairs per corner, clockwise from top-left, so only the top-left and
        // top-right corners are rounded.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}

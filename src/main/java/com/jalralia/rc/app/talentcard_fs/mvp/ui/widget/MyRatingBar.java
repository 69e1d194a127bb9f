/*
 * Builds five star glyphs in code and colours them amber or grey to show a selection. No field
 * stores the count; the colours are the only record of it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars; a tap on a star selects it and the ones before it.
 */
public class MyRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(24);
            star.setPadding(8, 0, 8, 0);
            // The star at index i selects i + 1 stars, so a tap on the third gives 3 and colours
            // indices 0 to 2.
            final int count = i + 1;
            star.setOnClickListener(v -> setCountSelected(count));
            addView(star);
        }
        setCountSelected(0);
    }

    /**
     * A count above five colours every star, and zero or less colours none.
     */
    public void setCountSelected(int countSelected) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < countSelected ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
        }
    }
}

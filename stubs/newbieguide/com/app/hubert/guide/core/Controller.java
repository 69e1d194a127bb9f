// Stand-in for NewbieGuide's Controller: puts the guide's shade over the activity, page by page (a tap on the shade goes on), and removes it.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private GuideLayout current;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // In this stub a label is shown at most once, tracked by a stored boolean. NewbieGuide
        // instead counts the shows in its preferences and stops once the builder's showCounts is
        // reached, which is one by default.
        if (builder.pages.isEmpty() || (!builder.alwaysShow && sp.getBoolean(builder.label, false))) {
            return;
        }
        sp.edit().putBoolean(builder.label, true).apply();
        showPage(0);
    }

    private void showPage(int position) {
        removeCurrent();
        index = position;
        if (position >= builder.pages.size()) {
            return;
        }
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        current = new GuideLayout(builder.activity, builder.pages.get(position));
        content.addView(current, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Every tap on the shade moves to the next page in this stub. NewbieGuide does this only
        // while the page is everywhere-cancelable, which is its default.
        current.setOnClickListener(v -> showPage(index + 1));
        GuidePage page = builder.pages.get(position);
        if (page.getLayoutRes() != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), current, false);
            current.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
    }

    private void removeCurrent() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    /** Ends the guide, whatever page it is on. */
    public void remove() {
        // No listener hears of the removal in this stub. NewbieGuide's remove calls the builder's
        // OnGuideChangedListener.onRemoved.
        removeCurrent();
        index = builder.pages.size();
    }

    /** The shade of one page, with a hole for each highlight. */
    @SuppressLint("ViewConstructor")
    private static final class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB2000000);
            for (HighLight h : page.getHighLights()) {
                RectF rect = h.getRectF(this);
                if (h.getShape() == HighLight.Shape.CIRCLE) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clear);
                } else {
                    canvas.drawRoundRect(rect, h.getRound(), h.getRound(), clear);
                }
                if (h.getOptions() != null && h.getOptions().onHighlightDrewListener != null) {
                    h.getOptions().onHighlightDrewListener.onHighlightDrew(canvas, rect);
                }
            }
        }
    }
}

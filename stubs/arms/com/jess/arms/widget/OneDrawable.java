// Stand-in for the fork's OneDrawable: a background from one colour or drawable that darkens while pressed.
package com.jess.arms.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public final class OneDrawable {
    /**
     * 按下时叠加的黑色 (20% 不透明)
     */
    private static final int PRESSED_SHADE = Color.argb(51, 0, 0, 0);

    private OneDrawable() {
    }

    public static Drawable createBgColorWithDarkMode(Context context, @ColorInt int color) {
        return pressable(new ColorDrawable(color), new ColorDrawable(color));
    }

    public static Drawable createBgDrawableWithDarkMode(Context context, @DrawableRes int drawableRes) {
        Drawable normal = ContextCompat.getDrawable(context, drawableRes);
        Drawable pressed = ContextCompat.getDrawable(context, drawableRes).mutate();
        return pressable(normal, pressed);
    }

    private static Drawable pressable(Drawable normal, Drawable pressed) {
        pressed.setColorFilter(PRESSED_SHADE, PorterDuff.Mode.SRC_ATOP);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }
}

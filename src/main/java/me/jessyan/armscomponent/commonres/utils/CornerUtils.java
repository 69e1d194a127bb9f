package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Rounded backgrounds for the Custom* widgets. radiusPosition says which corners are rounded:
 * -1 left, -2 right, -3 top, -5 bottom, anything else (the default -4) all four.
 */
public class CornerUtils {

    private static float[] radii(float radius, int radiusPosition) {
        switch (radiusPosition) {
            case -1:
                return new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
            case -2:
                return new float[]{0, 0, radius, radius, radius, radius, 0, 0};
            case -3:
                return new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
            case -5:
                return new float[]{0, 0, 0, 0, radius, radius, radius, radius};
            default:
                return new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        }
    }

    private static GradientDrawable shape(int color, float radius, int radiusPosition) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii(radius, radiusPosition));
        return drawable;
    }

    /** The colour a little darker, for a pressed look made up from the normal one. */
    private static int darker(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.85f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * Filled selector: normalColor, pressColor while pressed. With autoSetPress the pressed
     * colour is made from the normal one instead.
     */
    public static StateListDrawable btnSelector(Context context, float radius, int normalColor, int pressColor, int radiusPosition, boolean autoSetPress) {
        int pressed = autoSetPress ? darker(normalColor) : pressColor;
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(pressed, radius, radiusPosition));
        bg.addState(new int[]{-android.R.attr.state_enabled}, shape(darker(normalColor), radius, radiusPosition));
        bg.addState(new int[]{}, shape(normalColor, radius, radiusPosition));
        return bg;
    }

    /** Filled and outlined selector: fill and stroke colours for the normal and pressed states. */
    public static StateListDrawable btnStrokeSelector(float radius, int borderWidth, int normalColor, int pressColor, int normalStrokeColor, int pressStrokeColor, int radiusPosition, boolean autoSetPress) {
        int pressed = autoSetPress ? darker(normalColor) : pressColor;
        GradientDrawable pressedShape = shape(pressed, radius, radiusPosition);
        pressedShape.setStroke(borderWidth, pressStrokeColor);
        GradientDrawable normalShape = shape(normalColor, radius, radiusPosition);
        normalShape.setStroke(borderWidth, normalStrokeColor);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, pressedShape);
        bg.addState(new int[]{}, normalShape);
        return bg;
    }

    /** Plain rounded fill. */
    public static Drawable cornerDrawable(int bgColor, float radius) {
        return shape(bgColor, radius, -4);
    }

    /** Rounded fill with an outline strokeWidth pixels wide. */
    public static Drawable cornerStrokeDrawable(int bgColor, float radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = shape(bgColor, radius, -4);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /** Rounded fill with an outline strokeWidth pixels wide. */
    public static Drawable cornerDrawable(int bgColor, float radius, int strokeWidth, int strokeColor) {
        return cornerStrokeDrawable(bgColor, radius, strokeColor, strokeWidth);
    }
}

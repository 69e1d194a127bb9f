package me.jessyan.armscomponent.commonres.view.dialog.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Rounded backgrounds and press selectors for the dialogs. Radii are in pixels unless named dp.
 */
public class CornerUtils {

    /** A solid rectangle of color with all four corners at radius. */
    public static Drawable cornerDrawable(final int bgColor, float radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        bg.setColor(bgColor);
        return bg;
    }

    /** A solid rectangle whose eight radii (x,y pairs from top-left, clockwise) are given. */
    public static Drawable cornerDrawable(final int bgColor, float[] radii) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadii(radii);
        bg.setColor(bgColor);
        return bg;
    }

    /** Same as cornerDrawable(int, float): the plain rounded fill. */
    public static Drawable roundedDrawable(int bgColor, float radius) {
        return cornerDrawable(bgColor, radius);
    }

    /** Normal fill, pressed fill in pressColor. */
    public static StateListDrawable cornerSelector(float radius, int normalColor, int pressColor) {
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, cornerDrawable(pressColor, radius));
        bg.addState(new int[]{}, cornerDrawable(normalColor, radius));
        return bg;
    }

    /**
     * Button selector for an alert dialog's row of postion/btnNum buttons: only the outer buttons
     * take the dialog's bottom radius (left on the first, right on the last).
     */
    public static StateListDrawable btnSelector(float radius, int normalColor, int pressColor, int postion, int btnNum) {
        float[] radii;
        if (btnNum == 1) {
            radii = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        } else if (postion == 0) {
            radii = new float[]{0, 0, 0, 0, 0, 0, radius, radius};
        } else if (postion == btnNum - 1) {
            radii = new float[]{0, 0, 0, 0, radius, radius, 0, 0};
        } else {
            radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        }
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, cornerDrawable(pressColor, radii));
        bg.addState(new int[]{}, cornerDrawable(normalColor, radii));
        return bg;
    }

    /**
     * Row selector of a list dialog: transparent when idle, pressColor when pressed; the last row
     * takes the bottom radius.
     */
    public static StateListDrawable listItemSelector(float radius, int normalColor, int pressColor, boolean isLastPostion) {
        float[] radii = isLastPostion
                ? new float[]{0, 0, 0, 0, radius, radius, radius, radius}
                : new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, cornerDrawable(pressColor, radii));
        bg.addState(new int[]{}, normalColor == 0 ? new ColorDrawable(Color.TRANSPARENT) : cornerDrawable(normalColor, radii));
        return bg;
    }

    /** A white panel with radiusDp corners that turns light grey while pressed. */
    public static StateListDrawable whiteCornerSelector(Context context, float radiusDp) {
        return cornerSelector(dp2px(context, radiusDp), Color.WHITE, Color.parseColor("#E3E3E3"));
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

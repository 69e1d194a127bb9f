package me.jessyan.armscomponent.commonres.view.wheelview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.wheelview.popup.BasicPopup;

/**
 * Base of the wheel pickers: the look shared by their wheels (text and divider colours, looping,
 * equal widths) and the helpers to build and fill a wheel.
 */
public abstract class WheelPicker extends BasicPopup<View> {
    protected int textColor = 0xFF0288CE;
    protected int dividerColor = 0xFF83CDE6;
    protected int labelTextColor = 0xFF0288CE;
    protected boolean canLoop = false;
    protected boolean useWeight = true;
    protected boolean dividerVisible = true;
    protected boolean shadowVisible = true;

    public WheelPicker(Activity activity) {
        super(activity);
    }

    /** Colour of the wheels' text. */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setLineColor(int lineColor) {
        setDividerColor(lineColor);
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    /** Whether the wheels fade out above and below the selected item. */
    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    /** Whether a wheel wraps from its last item back to its first. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setCycleDisable(boolean cycleDisable) {
        setCanLoop(!cycleDisable);
    }

    /** Whether the wheels share the width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setWeightEnable(boolean weightEnable) {
        setUseWeight(weightEnable);
    }

    protected NumberPicker createWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setVerticalFadingEdgeEnabled(shadowVisible);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColor);
            wheel.setSelectionDividerHeight(dividerVisible ? dp2px(1) : 0);
        }
        try {
            // NumberPicker has no public setter for its divider drawable
            Field divider = NumberPicker.class.getDeclaredField("mSelectionDivider");
            divider.setAccessible(true);
            divider.set(wheel, new ColorDrawable(dividerVisible ? dividerColor : Color.TRANSPARENT));
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // the platform's own divider stays
        }
        return wheel;
    }

    protected LinearLayout.LayoutParams wheelParams() {
        return useWeight
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    protected TextView createLabel(String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(labelTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    protected LinearLayout createWheelRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));
        row.setBackground(new ColorDrawable(Color.WHITE));
        return row;
    }

    /**
     * Fills a wheel with items and selects index (clamped); an empty list shows one blank item.
     */
    protected void setWheelItems(NumberPicker wheel, List<String> items, int index) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(index, values.length - 1)));
        wheel.setWrapSelectorWheel(canLoop && values.length > 1);
    }
}

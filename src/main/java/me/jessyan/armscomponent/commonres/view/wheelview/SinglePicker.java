/*
 * Shows a list of items on a single wheel inside the bottom sheet and reports the chosen one. The
 * constructors copy the items. makeCenterView runs when the sheet is shown: it turns each item
 * into a label and fills the wheel starting at selectedIndex. onSubmit runs from the sheet's
 * submit button and reads the wheel's value back as an index into the same list.
 */
package me.jessyan.armscomponent.commonres.view.wheelview;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.wheelview.WheelItem;

/**
 * One wheel of items; submit reports the chosen index and item.
 */
public class SinglePicker<T> extends WheelPicker {
    /**
     * Own copy of the items, so wheel positions 0..size-1 map straight onto these indexes.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * Read only when the wheel is built, so set it before show(). setWheelItems clamps values out
     * of range: 9 with 4 items selects index 3.
     */
    private int selectedIndex;
    private NumberPicker wheel;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items.addAll(items);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    /**
     * WheelItem entries show their name, other objects their toString(), and null shows an empty
     * label.
     */
    private String textOf(T item) {
        if (item instanceof WheelItem) {
            return ((WheelItem) item).getName();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = createWheelRow();
        wheel = createWheel();
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(textOf(item));
        }
        setWheelItems(wheel, texts, selectedIndex);
        row.addView(wheel, wheelParams());
        return row;
    }

    @Override
    public void onSubmit() {
        // An empty list still shows one blank wheel entry, so the isEmpty check keeps that entry
        // from being reported as an item.
        if (onItemPickListener != null && !items.isEmpty()) {
            int index = wheel.getValue();
            onItemPickListener.onItemPicked(index, items.get(index));
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}

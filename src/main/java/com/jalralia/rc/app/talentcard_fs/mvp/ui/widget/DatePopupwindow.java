/*
 * Fills a single static popup with a scrollable column of tappable text rows and hands the tapped
 * row back through a RecyclerView-style listener. getInstance creates the popup on first use,
 * rebuilds its rows on every call and shows it under the anchor. LifeCycleDestroy clears the
 * static, so the next call builds a new one.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jess.arms.base.DefaultAdapter;

import java.util.List;

/**
 * Drop-down list of month options under an anchor. One shared instance: each getInstance fills it
 * with the given options and shows it; a tap reports the option and dismisses.
 */
public class DatePopupwindow extends android.widget.PopupWindow {
    /**
     * Kept across calls and screens, holding the context of the call that created it until
     * LifeCycleDestroy clears it.
     */
    private static DatePopupwindow sPopupwindow;
    private final LinearLayout list;

    private DatePopupwindow(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at half the screen whatever the number of rows; a 2000 px screen
        // gives 1000 px, and longer lists scroll.
        setHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public static DatePopupwindow getInstance(Context context, View anchor, List<String> options,
                                              DefaultAdapter.OnRecyclerViewItemClickListener<String> listener) {
        if (sPopupwindow == null) {
            sPopupwindow = new DatePopupwindow(context);
        }
        // The instance is reused, so the previous call's rows are removed first.
        sPopupwindow.list.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < options.size(); i++) {
            TextView item = new TextView(context);
            item.setText(options.get(i));
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER_VERTICAL);
            // 16 dp sideways and 12 dp vertically in pixels: density 3 gives 48 and 36 px.
            item.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
            final int position = i;
            item.setOnClickListener(v -> {
                sPopupwindow.dismiss();
                // The popup is dismissed before the tapped text and its index are reported, with 0
                // in the view-type argument; a null listener makes a tap only dismiss.
                if (listener != null) listener.onItemClick(v, 0, options.get(position), position);
            });
            sPopupwindow.list.addView(item);
        }
        sPopupwindow.showAsDropDown(anchor);
        return sPopupwindow;
    }

    /**
     * Dismisses and drops the shared instance, which holds the destroyed screen's context.
     */
    public static void LifeCycleDestroy() {
        if (sPopupwindow != null) {
            sPopupwindow.dismiss();
            sPopupwindow = null;
        }
    }
}

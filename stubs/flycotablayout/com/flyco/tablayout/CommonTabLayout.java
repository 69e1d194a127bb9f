// Stand-in for FlycoTabLayout's CommonTabLayout: a row of icon-and-title tabs with message badges; a tap selects a tab and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends LinearLayout {
    private final List<CustomTabEntity> entities = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private int currentTab;
    private int textSelectColor = 0xFF333333;
    private int textUnselectColor = 0xFF888888;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // XML attributes such as tl_textSelectColor or tl_iconHeight are ignored here, unlike the
        // library, which reads them in its constructor; colours and sizes come only from the
        // setters and fixed values.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        removeAllViews();
        entities.clear();
        icons.clear();
        titles.clear();
        badges.clear();
        // The library throws IllegalStateException for a null or empty list; here an empty list
        // leaves an empty row, and null fails in addAll with a NullPointerException.
        entities.addAll(tabEntities);
        for (int i = 0; i < entities.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout inner = new LinearLayout(getContext());
            inner.setOrientation(VERTICAL);
            inner.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            inner.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(entities.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            inner.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(inner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(0xFFF2383D);
            dot.setCornerRadius(dp(8));
            badge.setBackground(dot);
            badge.setVisibility(GONE);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(16),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = dp(20);
            tab.addView(badge, badgeParams);
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            icons.add(icon);
            titles.add(title);
            badges.add(badge);
        }
        if (currentTab >= entities.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < entities.size(); i++) {
            CustomTabEntity entity = entities.get(i);
            boolean selected = i == currentTab;
            String color = selected ? entity.getSelectedColor() : entity.getUnSelectedColor();
            int textColor = selected ? textSelectColor : textUnselectColor;
            if (!TextUtils.isEmpty(color)) {
                try {
                    textColor = Color.parseColor(color);
                } catch (IllegalArgumentException ignored) {
                    // an unreadable colour keeps the layout's
                }
            }
            titles.get(i).setTextColor(textColor);
            ImageView icon = icons.get(i);
            if (entity.isUrlImg()) {
                icon.setVisibility(VISIBLE);
                Glide.with(getContext()).load(selected ? entity.getTabSelectedUrl() : entity.getTabUnselectedUrl()).into(icon);
            } else {
                int res = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
                icon.setVisibility(res > 0 ? VISIBLE : GONE);
                if (res > 0) {
                    icon.setImageResource(res);
                }
            }
        }
    }

    /** Selects a tab without telling the listener. */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public TextView getTitleView(int position) {
        return titles.get(position);
    }

    public ImageView getIconView(int position) {
        return icons.get(position);
    }

    /** Shows a badge on a tab: the number, or a plain dot when num is 0 or less. */
    public void showMsg(int position, int num) {
        // For a position past the last tab the library shows the badge on the last tab instead;
        // this stub shows nothing, and setMsgMargin and hideMsg below do the same.
        if (position >= badges.size()) {
            return;
        }
        TextView badge = badges.get(position);
        badge.setText(num > 0 ? (num > 99 ? "99+" : String.valueOf(num)) : "");
        badge.setMinWidth(num > 0 ? dp(16) : dp(8));
        badge.getLayoutParams().height = num > 0 ? dp(16) : dp(8);
        badge.setVisibility(VISIBLE);
        badge.requestLayout();
    }

    /** Moves a tab's badge leftPadding dp sideways from where it sits and bottomPadding dp down from the top. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= badges.size()) {
            return;
        }
        TextView badge = badges.get(position);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badge.getLayoutParams();
        params.leftMargin = dp(20 + leftPadding);
        params.topMargin = dp(bottomPadding);
        badge.requestLayout();
    }

    public void hideMsg(int position) {
        if (position < badges.size()) {
            badges.get(position).setVisibility(GONE);
        }
    }
}

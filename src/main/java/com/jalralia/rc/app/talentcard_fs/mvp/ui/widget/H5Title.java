/*
 * Builds a horizontal bar in code from three text views and serves it to the H5 container as its
 * title view. The constructor adds the back arrow, the title and the menu in that order, then
 * applies the dark theme. The other methods only change the text, colour or visibility of those
 * views, or the bar's top padding and background.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.view.H5TitleView;

/**
 * The title bar of the app's H5 pages: back arrow, page title and an option menu text that a page
 * sets. The black theme writes in dark grey, the white theme in white.
 */
public class H5Title extends LinearLayout implements H5TitleView {
    public enum ThemeType { BLACK, WHITE }

    private final TextView back;
    private final TextView title;
    private final TextView optionMenu;

    public H5Title(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        // The padding is 12 dp, so the bar is at least 48 dp high.
        setMinimumHeight(4 * padding);
        back = addText("‹", 24, padding);
        back.setOnClickListener(v -> {
            // Back works only when the view sits in an Activity; with any other context the tap
            // does nothing.
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
        title = addText("", 17, padding);
        // Zero width with weight 1 makes the title fill all space between the arrow and the menu.
        title.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        optionMenu = addText("", 15, padding);
        // INVISIBLE, unlike GONE, keeps the menu's width, so the title does not move when the menu
        // is shown.
        optionMenu.setVisibility(INVISIBLE);
        setBackgroundColor(Color.WHITE);
        // Must run after all three views exist, since setTheme colours each of them.
        setTheme(ThemeType.BLACK);
    }

    private TextView addText(String text, int sizeSp, int padding) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setPadding(padding, 0, padding, 0);
        addView(view);
        return view;
    }

    @Override
    public View getContentView() {
        return this;
    }

    @Override
    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Lets the bar reach under a transparent status bar: the bar takes the colour and its content
     * moves below the status bar.
     */
    public void openTranslucentStatusBarSupport(int color) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the system has no such dimension, and then no top padding is added.
        setPadding(0, id > 0 ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
        setContentBgView(color);
    }

    public void setContentBgView(int color) {
        setBackgroundColor(color);
    }

    public void showOptionMenu(boolean show) {
        optionMenu.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setOptionMenu(JSONObject param) {
        // Only the text under the "title" key is read; showOptionMenu is still needed to make it
        // visible.
        optionMenu.setText(param.getString("title"));
    }

    public void switchToWhiteTheme() {
        setTheme(ThemeType.WHITE);
    }

    public void setTheme(ThemeType theme) {
        int color = theme == ThemeType.WHITE ? Color.WHITE : Color.parseColor("#333333");
        back.setTextColor(color);
        title.setTextColor(color);
        optionMenu.setTextColor(color);
    }

    public void showContentView(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}

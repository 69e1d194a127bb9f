/*
 * Numbered-progress dialog base that creates its title, bar and progress line in the constructor,
 * for the subclass to arrange. The bar's overridden setProgress rewrites the progress line on
 * every change. setMessage and setTitle update their views at once, and setUiBeforShow reapplies
 * colours, sizes and the line at each onStart.
 */
package me.jessyan.armscomponent.commonres.view.dialog.base;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Base of the numbered progress dialogs: a title, a horizontal bar from 0 to 100 and a line under
 * it with the message and the percentage reached, on a rounded panel.
 */
public abstract class BaseProgressNumDialog<T extends BaseProgressNumDialog<T>> extends BaseDialog<T> {
    protected LinearLayout mLlContainer;
    protected TextView mTvTitle;
    protected ProgressBar mProgressBar;
    protected TextView mTvProgress;
    protected String mTitle = "";
    protected String mMessage = "";
    protected int mTitleTextColor = Color.parseColor("#383838");
    protected float mTitleTextSize = 17;
    protected int mProgressTextColor = Color.parseColor("#999999");
    protected float mProgressTextSize = 14;
    /** in dp */
    protected float mCornerRadius = 5;
    protected int mBgColor = Color.parseColor("#ffffff");

    public BaseProgressNumDialog(Context context) {
        super(context);
        // The content spans 85% of the screen width, e.g. 918 px on a 1080 px wide screen.
        widthScale(0.85f);
        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(context);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {
            @Override
            public synchronized void setProgress(int progress) {
                super.setProgress(progress);
                // mTvProgress is assigned a few lines below, so a call made before then, such as
                // one from the bar's own construction, finds it null and skips the text.
                if (mTvProgress != null) {
                    updateProgressText();
                }
            }
        };
        mProgressBar.setMax(100);
        mProgressBar.setIndeterminate(false);
        mTvProgress = new TextView(context);
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvProgress.setTextColor(mProgressTextColor);
        mTvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, mProgressTextSize);
        updateProgressText();
    }

    /** The line under the bar: the message, then the percentage. */
    protected void updateProgressText() {
        // Integer math, with the max floored at 1 so a zero max cannot divide by zero: progress 1
        // of max 3 gives 33%.
        String percent = mProgressBar.getProgress() * 100 / Math.max(1, mProgressBar.getMax()) + "%";
        // A null or empty message leaves only the percentage; the message "Saving" at 40 gives
        // "Saving 40%".
        mTvProgress.setText(mMessage == null || mMessage.isEmpty() ? percent : mMessage + " " + percent);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null becomes an empty title. Dialog's own title is not set, since BaseDialog requests no
        // title bar.
        mTitle = title == null ? "" : title.toString();
        mTvTitle.setText(mTitle);
    }

    @SuppressWarnings("unchecked")
    public T setMessage(String message) {
        mMessage = message;
        updateProgressText();
        return (T) this;
    }
}

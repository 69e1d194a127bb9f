/*
 * Builds a titled progress dialog that stacks a title, a full-width progress bar and a
 * right-aligned progress text, in that order, inside the inherited container. The constructor sets
 * the title and progress-text colors and sizes. Callers move the bar with addProgress, which adds
 * to the current value, or with setProgressValue, which replaces it. setUiBeforShow sets padding
 * on the three views and gives the container a rounded background.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseProgressNumDialog;
import me.jessyan.armscomponent.commonres.view.dialog.utils.CornerUtils;

public class NormalProgressNumDialog extends BaseProgressNumDialog<NormalProgressNumDialog> {


    public NormalProgressNumDialog(Context context) {
        super(context);
        mTitleTextColor = Color.parseColor("#61AEDC");
        mTitleTextSize = 22;
        mProgressTextColor = Color.parseColor("#999999");
        mProgressTextSize = 14;
    }


    /**
     * 每次调用会增加传入进度条的值
     *
     * @param value 要增加的值
     */
    public final void addProgress(int value) {
        // The value is added to the current progress, so calling addProgress(10) twice from 0
        // leaves 20; ProgressBar clamps the result to its 0..max range.
        mProgressBar.incrementProgressBy(value);
    }

    /**
     * 传入一个新的值替代原有的进度
     *
     * @param value 新的进度
     */
    public final void setProgressValue(int value) {
        mProgressBar.setProgress(value);
    }

    @Override
    public View onCreateView() {
        LinearLayout.LayoutParams mTopParms = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTvTitle.setLayoutParams(mTopParms);
        mLlContainer.addView(mTvTitle);
        LinearLayout.LayoutParams progParms = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mProgressBar.setLayoutParams(progParms);
        mLlContainer.addView(mProgressBar);
        LinearLayout.LayoutParams bottomParms = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right margin and RIGHT gravity keep the progress text at the right edge, inset by
        // dp2px(20).
        bottomParms.rightMargin = dp2px(20);
        bottomParms.gravity = Gravity.RIGHT;
        mTvProgress.setLayoutParams(bottomParms);
        mLlContainer.addView(mTvProgress);
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        // The title's top padding and the progress text's bottom padding of 15 space the content
        // from the card's top and bottom edges.
        mTvTitle.setPadding(dp2px(0), dp2px(15), dp2px(0), dp2px(0));
        mTvTitle.setGravity(Gravity.CENTER);
        mProgressBar.setPadding(dp2px(20), dp2px(20), dp2px(20), dp2px(20));
        mTvProgress.setPadding(dp2px(0), dp2px(0), dp2px(0), dp2px(15));

        float radius = dp2px(mCornerRadius);
        mLlContainer.setBackgroundDrawable(CornerUtils.cornerDrawable(mBgColor, radius));

    }


}

/*
 * Restyles NormalDialog. The constructor swaps in material text colours and sizes. setUiBeforShow
 * lets the parent build its layout first, then hides every divider, aligns the title and content
 * to the start and packs the buttons to the end.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import me.jessyan.armscomponent.commonres.view.dialog.utils.CornerUtils;

/**
 * NormalDialog in the material look: title and message on the left, and the buttons as flat
 * coloured words at the bottom right, without dividers.
 */
public class MaterialDialog extends NormalDialog {

    public MaterialDialog(Context context) {
        super(context);
        mTitleTextColor = Color.parseColor("#DE000000");
        mTitleTextSize = 22f;
        mContentTextColor = Color.parseColor("#8a000000");
        mContentTextSize = 16f;
        // One text colour per button, matching the three buttons that setUiBeforShow restyles.
        mBtnTextColors = new int[]{Color.parseColor("#383838"), Color.parseColor("#468ED0"), Color.parseColor("#00796B")};
    }

    @Override
    public void setUiBeforShow() {
        // The parent runs first, so the changes below override its layout instead of being
        // overwritten by it.
        super.setUiBeforShow();
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle.setPadding(dp2px(20), dp2px(20), dp2px(20), dp2px(0));
        mVLineTitle.setVisibility(View.GONE);
        mTvContent.setGravity(Gravity.START);
        mTvContent.setPadding(dp2px(20), dp2px(20), dp2px(20), dp2px(20));
        mVLineHorizontal.setVisibility(View.GONE);
        mLlBtns.setGravity(Gravity.END);
        mLlBtns.setPadding(0, 0, dp2px(10), dp2px(10));
        for (View line : mVLineBtns) {
            line.setVisibility(View.GONE);
        }
        for (int i = 0; i < 3; i++) {
            // Wrap-content width sizes each button to its own text.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mTvBtns[i].setLayoutParams(params);
            mTvBtns[i].setPadding(dp2px(15), 0, dp2px(15), 0);
            // Each button gets its own pressed colour from mBtnPressColors, with the corner radius
            // converted to pixels by dp2px.
            mTvBtns[i].setBackground(CornerUtils.cornerSelector(dp2px(mCornerRadius), mBgColor, mBtnPressColors[i]));
        }
    }
}

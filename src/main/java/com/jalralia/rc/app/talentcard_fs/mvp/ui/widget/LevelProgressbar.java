/*
 * A compound view that inflates view_level_progressbar into itself and highlights one of several
 * level markers, together with a matching progress value. setLevel takes a one-based level and
 * stores it zero-based. For each marker child it swaps between big and small image and text views
 * found by tag, and the progress array maps the marker index to a percent. setTips shows the
 * trimmed tip text only in the tip child whose index equals the stored level, so it depends on
 * setLevel having run first.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.widget.autolayout.AutoConstraintLayout;
import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LevelProgressbar extends AutoLinearLayout{
    @BindView(R.id.rl1)
    AutoRelativeLayout rl1;
    @BindView(R.id.rl2)
    AutoRelativeLayout rl2;
    @BindView(R.id.rl3)
    AutoRelativeLayout rl3;
    @BindView(R.id.rl4)
    AutoRelativeLayout rl4;
    @BindView(R.id.rl5)
    AutoRelativeLayout rl5;
    @BindView(R.id.constraintLayout)
    AutoConstraintLayout constraintLayout;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.constraintLayout_tips)
    AutoConstraintLayout mConstraintLayoutTips;

    private Context mContext;
    /**
     * Zero-based marker index, 0 until setLevel runs; getLevel returns this value, one less than
     * the number passed to setLevel.
     */
    private int mLevel = 0;
    /**
     * Percent for each marker index: for example, level 3 gives index 2, which gives 50.
     */
    private int[] progress = {0,25,50,75,100};
    private String tips;

    public LevelProgressbar(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public LevelProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public LevelProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    public LevelProgressbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        initView();
    }
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_level_progressbar, this, true);
        // Binding must follow inflation, because the bound ids live in the inflated layout.
        ButterKnife.bind(this);
    }

    public int getLevel() {
        return mLevel;
    }

    public String getTips() {
        return tips;
    }

    public void setLevel(int level) {
        this.mLevel = level - 1;
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View view = (View) constraintLayout.getChildAt(i);
            // Lookups are by tag within each marker child, so every child must carry all four
            // tagged views.
            TextView tv_big = view.findViewWithTag("tv_big");
            TextView tv_small = view.findViewWithTag("tv_small");
            ImageView iv_big = view.findViewWithTag("iv_big");
            ImageView iv_small = view.findViewWithTag("iv_small");
            // Only the matching child gets the big views and sets the progress; a level outside
            // the children's range leaves every marker small and the progress unchanged.
            if (mLevel == i) {
                iv_big.setVisibility(VISIBLE);
                iv_small.setVisibility(GONE);
                tv_big.setVisibility(VISIBLE);
                tv_small.setVisibility(GONE);
                mProgressbar.setProgress(progress[mLevel]);
            } else {
                iv_big.setVisibility(GONE);
                iv_small.setVisibility(VISIBLE);
                tv_big.setVisibility(GONE);
                tv_small.setVisibility(VISIBLE);
            }
        }
    }

    public void setTips(String tips) {
        // tips must be non-null, since trim() is called on it directly.
        this.tips = tips.trim();
        for (int j = 0; j < mConstraintLayoutTips.getChildCount(); j++) {
            View tipsView = (View) mConstraintLayoutTips.getChildAt(j);

            // Text that is empty after trimming hides every tip child, including the one for the
            // current level.
            if(TextUtils.isEmpty(this.tips)) tipsView.setVisibility(INVISIBLE);
            else if(mLevel == j) {
                tipsView.setVisibility(VISIBLE);
                TextView tv_description = tipsView.findViewWithTag("tv_description");
                tv_description.setText(this.tips);
            }
            else {
                tipsView.setVisibility(INVISIBLE);
            }
        }

    }

}

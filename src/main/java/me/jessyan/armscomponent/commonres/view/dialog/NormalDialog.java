/*
 * Builds a dialog panel in code and fills it from values that the chainable setters store.
 * onCreateView creates the views: a title, a line under it, the message, a divider, and a row of
 * three buttons split by two thin lines. setUiBeforShow then copies the stored colours, sizes,
 * texts and visibilities onto those views. It needs onCreateView to have run first, and a setter
 * call only reaches the screen when setUiBeforShow copies its value.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnBtnClickL;
import me.jessyan.armscomponent.commonres.view.dialog.utils.CornerUtils;

/**
 * Alert dialog with a title, a message and one to three buttons in a row (left, right, middle).
 * A tap on a button closes the dialog and then runs that button's OnBtnClickL, given in the same
 * order as the button texts. Style 0 puts the title on the left over a coloured line; style 1
 * centres it with no line.
 */
public class NormalDialog extends BaseDialog<NormalDialog> {
    /**
     * Any style value other than STYLE_ONE takes the centred branch of setUiBeforShow, so
     * STYLE_TWO is never checked for directly.
     */
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    protected LinearLayout mLlContainer;
    protected TextView mTvTitle;
    protected View mVLineTitle;
    protected TextView mTvContent;
    protected View mVLineHorizontal;
    protected LinearLayout mLlBtns;
    /**
     * Filled by onCreateView in slots left, right, middle; mVLineBtns[0] sits after the left
     * button and mVLineBtns[1] after the middle one.
     */
    protected TextView[] mTvBtns = new TextView[3];
    protected View[] mVLineBtns = new View[2];

    protected int mStyle = STYLE_ONE;
    protected String mTitle = "温馨提示";
    protected int mTitleTextColor = Color.parseColor("#61AEDC");
    protected float mTitleTextSize = 22f;
    protected boolean mIsTitleShow = true;
    protected String mContent = "";
    protected int mContentGravity = Gravity.CENTER_VERTICAL;
    protected int mContentTextColor = Color.parseColor("#383838");
    protected float mContentTextSize = 17f;
    /**
     * Starts at two, so without a setBtnNum call the left and right buttons show and the middle
     * one is hidden.
     */
    protected int mBtnNum = 2;
    protected String[] mBtnTexts = {"取消", "确定", "继续"};
    protected int[] mBtnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000"), Color.parseColor("#8a000000")};
    protected float mBtnTextSize = 15f;
    protected int[] mBtnPressColors = {Color.parseColor("#E3E3E3"), Color.parseColor("#E3E3E3"), Color.parseColor("#E3E3E3")};
    protected int mDividerColor = Color.parseColor("#DCDCDC");
    protected int mTitleLineColor = Color.parseColor("#61AEDC");
    protected int mBgColor = Color.parseColor("#ffffff");
    /** in dp */
    protected float mCornerRadius = 3;
    /**
     * Slots stay null until setOnBtnClickL fills them; a null slot means a tap only closes the
     * dialog.
     */
    protected OnBtnClickL[] mOnBtnClickLs = new OnBtnClickL[3];

    public NormalDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    @Override
    public View onCreateView() {
        mLlContainer = new LinearLayout(mContext);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);

        mTvTitle = new TextView(mContext);
        mLlContainer.addView(mTvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mVLineTitle = new View(mContext);
        mLlContainer.addView(mVLineTitle);

        mTvContent = new TextView(mContext);
        mLlContainer.addView(mTvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mVLineHorizontal = new View(mContext);
        mVLineHorizontal.setBackgroundColor(mDividerColor);
        mLlContainer.addView(mVLineHorizontal, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        mLlBtns = new LinearLayout(mContext);
        mLlBtns.setOrientation(LinearLayout.HORIZONTAL);
        // The row is 45 dp tall, and each button has zero width and weight 1. Visible buttons
        // share the width equally, while GONE buttons take no room.
        mLlContainer.addView(mLlBtns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(45)));

        // button order in the row: left, middle, right; texts and listeners are given left, right, middle
        int[] rowOrder = {0, 2, 1};
        for (int i = 0; i < 3; i++) {
            // index is the array slot for the button at row position i: i = 0 gives 0, i = 1 gives
            // 2, i = 2 gives 1.
            final int index = rowOrder[i];
            TextView btn = new TextView(mContext);
            btn.setGravity(Gravity.CENTER);
            btn.setOnClickListener(v -> {
                // dismiss comes before the listener, so the dialog is already closing when the
                // callback runs, even if the callback throws.
                dismiss();
                if (mOnBtnClickLs[index] != null) {
                    mOnBtnClickLs[index].onBtnClick();
                }
            });
            mTvBtns[index] = btn;
            mLlBtns.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // Only the first two buttons get a following line, so the row ends with a button.
            // setUiBeforShow hides each line along with one button, so two visible buttons always
            // have exactly one line between them.
            if (i < 2) {
                View line = new View(mContext);
                line.setBackgroundColor(mDividerColor);
                mVLineBtns[i] = line;
                mLlBtns.addView(line, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        // Pixel radius shared by the panel background and the button selectors, so their corners
        // use the same value.
        float radius = dp2px(mCornerRadius);
        mLlContainer.setBackground(CornerUtils.cornerDrawable(mBgColor, radius));

        // mIsTitleShow hides the title in both styles, but it decides the title line only in style
        // one; style two always hides the line.
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        if (mStyle == STYLE_ONE) {
            mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
            // Style one pads the title 10 dp at the bottom and the message 15 dp above and below.
            // Style two drops the title's bottom padding and gives the message 10 dp above and 20
            // dp below.
            mTvTitle.setPadding(dp2px(20), dp2px(15), dp2px(20), dp2px(10));
            mVLineTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
            mVLineTitle.setBackgroundColor(mTitleLineColor);
            // The title line was added with no layout params in onCreateView, so its 1 dp height
            // is set here.
            mVLineTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(1)));
            mTvContent.setPadding(dp2px(20), dp2px(15), dp2px(20), dp2px(15));
        } else {
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setPadding(dp2px(20), dp2px(15), dp2px(20), dp2px(0));
            mVLineTitle.setVisibility(View.GONE);
            mTvContent.setPadding(dp2px(20), dp2px(10), dp2px(20), dp2px(20));
        }

        mTvContent.setText(mContent);
        mTvContent.setGravity(mContentGravity);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
        mTvContent.setLineSpacing(0, 1.3f);

        // Visibility goes by count. One shows only the left button; two adds the right button and
        // the line before it; three adds the middle button and the second line.
        mTvBtns[2].setVisibility(mBtnNum >= 3 ? View.VISIBLE : View.GONE);
        mVLineBtns[1].setVisibility(mBtnNum >= 3 ? View.VISIBLE : View.GONE);
        mTvBtns[1].setVisibility(mBtnNum >= 2 ? View.VISIBLE : View.GONE);
        mVLineBtns[0].setVisibility(mBtnNum >= 2 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 3; i++) {
            // Slot i takes mBtnTexts[i] and mBtnTextColors[i], so an array index follows the left,
            // right, middle order, not the button's place on screen.
            mTvBtns[i].setText(mBtnTexts[i]);
            mTvBtns[i].setTextColor(mBtnTextColors[i]);
            mTvBtns[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, mBtnTextSize);
        }
        // only the outer buttons of the row take the panel's bottom corners
        TextView[] row = mBtnNum == 1 ? new TextView[]{mTvBtns[0]}
                : mBtnNum == 2 ? new TextView[]{mTvBtns[0], mTvBtns[1]}
                : new TextView[]{mTvBtns[0], mTvBtns[2], mTvBtns[1]};
        for (int i = 0; i < row.length; i++) {
            // row lists the visible buttons in screen order, and the identity check maps each back
            // to its slot to pick the press colour. With three buttons, i = 1 is the middle button
            // (slot 2) and i = 2 is the right button (slot 1). btnSelector receives the screen
            // position i and the count of visible buttons.
            int index = row[i] == mTvBtns[0] ? 0 : row[i] == mTvBtns[1] ? 1 : 2;
            row[i].setBackground(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColors[index], i, row.length));
        }
    }

    public NormalDialog setStyle(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog style(int style) {
        return setStyle(style);
    }

    public NormalDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public NormalDialog title(String title) {
        return setTitle(title);
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public NormalDialog setTitleTextColor(int color) {
        mTitleTextColor = color;
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        return setTitleTextColor(color);
    }

    public NormalDialog setTitleTextSize(float size) {
        mTitleTextSize = size;
        return this;
    }

    public NormalDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog content(String content) {
        return setContent(content);
    }

    public NormalDialog setContentGravity(int gravity) {
        mContentGravity = gravity;
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        return setContentGravity(gravity);
    }

    public NormalDialog setContentTextColor(int color) {
        mContentTextColor = color;
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        return setContentTextColor(color);
    }

    public NormalDialog setContentTextSize(float size) {
        mContentTextSize = size;
        return this;
    }

    /** Number of buttons shown, 1 to 3. */
    public NormalDialog setBtnNum(int btnNum) {
        // Values outside 1 to 3, such as 0 or 4, throw IllegalStateException and leave the count
        // unchanged.
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalStateException("btnNum is [1,3]!");
        }
        mBtnNum = btnNum;
        return this;
    }

    public NormalDialog btnNum(int btnNum) {
        return setBtnNum(btnNum);
    }

    /** Texts for the left, right and middle buttons, as many as given. */
    public NormalDialog setBtnText(String... btnTexts) {
        // Copies at most three values from the front. For example, setBtnText("No", "Yes") changes
        // the left and right texts and keeps the middle default; values past the third are
        // ignored. btnTextColor and setBtnPressColor copy the same way.
        for (int i = 0; i < btnTexts.length && i < 3; i++) {
            mBtnTexts[i] = btnTexts[i];
        }
        return this;
    }

    public NormalDialog btnText(String... btnTexts) {
        return setBtnText(btnTexts);
    }

    public NormalDialog btnTextColor(int... btnTextColors) {
        for (int i = 0; i < btnTextColors.length && i < 3; i++) {
            mBtnTextColors[i] = btnTextColors[i];
        }
        return this;
    }

    public NormalDialog setBtnPressColor(int... btnPressColors) {
        for (int i = 0; i < btnPressColors.length && i < 3; i++) {
            mBtnPressColors[i] = btnPressColors[i];
        }
        return this;
    }

    /** Corner radius of the panel and of its outer buttons, in dp; the larger one is used. */
    public NormalDialog setCornerRadius(float cornerRadius, float btnCornerRadius) {
        // For example, setCornerRadius(3, 5) stores 5 dp for both the panel and the buttons.
        mCornerRadius = Math.max(cornerRadius, btnCornerRadius);
        return this;
    }

    /** Listeners of the left, right and middle buttons, in that order. */
    public NormalDialog setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // A null entry clears that slot, leaving the button with nothing to do but close the
        // dialog.
        for (int i = 0; i < onBtnClickLs.length && i < 3; i++) {
            mOnBtnClickLs[i] = onBtnClickLs[i];
        }
        return this;
    }
}

/*
 * Waiting-dialog base that builds its container, spinner and text view in the constructor, so they
 * exist before BaseDialog's onCreate asks the subclass for its content. The fluent setters only
 * store values. setUiBeforShow copies the text settings onto mTvContent at each onStart, and
 * dismiss stops the spinner.
 */
package me.jessyan.armscomponent.commonres.view.dialog.base;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jessyan.armscomponent.commonres.view.progress.LoadingProgressView;

/**
 * Base of the waiting dialogs: a spinning LoadingProgressView over a line of text, on a rounded
 * panel. The subclass lays the two out in onCreateView().
 */
public abstract class BaseProgressDialog<T extends BaseProgressDialog<T>> extends BaseDialog<T> {
    protected LinearLayout mLlContainer;
    protected LoadingProgressView mProgressView;
    protected TextView mTvContent;
    protected String mContent = "加载中...";
    protected int mContentTextColor = Color.parseColor("#383838");
    /**
     * In sp, as setUiBeforShow applies it.
     */
    protected float mContentTextSize = 15;
    /** in dp */
    protected float mCornerRadius = 5;
    protected int mBgColor = Color.parseColor("#ffffff");

    public BaseProgressDialog(Context context) {
        super(context);
        // A zero scale makes BaseDialog keep the content's own width rather than a share of the
        // screen.
        widthScale(0);
        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        mLlContainer.setGravity(Gravity.CENTER);
        mProgressView = new LoadingProgressView(context);
        mProgressView.setIndeterminate(true);
        mTvContent = new TextView(context);
        mTvContent.setGravity(Gravity.CENTER);
    }

    @Override
    public void setUiBeforShow() {
        mTvContent.setText(mContent);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
    }

    @Override
    public void dismiss() {
        // Stops the spin at once, before any dismiss animation the base then plays.
        mProgressView.stopAnimation();
        super.dismiss();
    }

    @SuppressWarnings("unchecked")
    public T setMessage(String content) {
        mContent = content;
        // The view is updated now only while showing; otherwise setUiBeforShow sets the text at
        // the next start.
        if (isShowing()) {
            mTvContent.setText(content);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setContentTextColor(int color) {
        // Takes effect at the next onStart, not on a dialog that is already showing.
        mContentTextColor = color;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setBgColor(int bgColor) {
        mBgColor = bgColor;
        return (T) this;
    }
}

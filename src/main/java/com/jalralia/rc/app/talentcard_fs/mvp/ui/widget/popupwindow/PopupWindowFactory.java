/*
 * Wraps a focusable PopupWindow around a content view supplied by the caller and gives typed,
 * cached lookups of its child views. The constructor builds the window once through init. getView
 * and the typed getters share one SparseArray cache through findViewById. Neither show method
 * shows a window that is already visible. Subclasses pass their inflated layout to the constructor
 * and then look up their children by id.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 描述: PopupWindow的工厂类
 */
@SuppressWarnings("All")
public class PopupWindowFactory {

    /**
     * Held for subclasses. setOnBindViewCallBack calls it at once with the content view, and
     * ListPop calls it after wiring its list.
     */
    protected onBindViewCallBack mOnBindViewCallBack;

    public interface onBindViewCallBack {
        void onBindView(View contentView);
    }

    private Context mContext;
    private PopupWindow mPop;
    /**
     * Child views keyed by resource id, filled lazily by findViewById.
     */
    private SparseArray<View> mViews;
    private View popupView;
    //动画
    private TranslateAnimation animation;

    public PopupWindowFactory(Context context, View popView) {
        this(context, popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopupWindowFactory(Context context, View popView, int width, int height) {
        init(context, popView, width, height);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(int resId) {
        View view = mViews.get(resId);
        if (view == null) {
            view = mPop.getContentView().findViewById(resId);
            mViews.put(resId, view);
        }
        return (T) view;
    }

    private void init(Context context, View popView, int width, int height) {
        this.mContext = context;
        mViews = new SparseArray<View>();
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        popupView = popView;
        // The fourth argument makes the window focusable so that its content can receive key
        // events such as Back.
        mPop = new PopupWindow(popView, width, height, true);
        mPop.setFocusable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        // Measuring with UNSPECIFIED fills in the content's measured size before the first show,
        // so callers can read it to position the popup.
        mPop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        //点击返回键是PopUp消失
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPop.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Slides the content up from one full parent height below its resting place to that place,
        // over 500 ms. Only showAtLocation plays it.
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 1, TranslateAnimation.RELATIVE_TO_PARENT, 0
        );
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(500);
    }

    public void dismiss() {
        if (mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    public Button getButton(int resId) {
        return (Button) getView(resId);
    }

    public View getContentView() {
        return mPop.getContentView();
    }

    public EditText getEditText(int resId) {
        return (EditText) getView(resId);
    }

    public ImageButton getImageButton(int resId) {
        return (ImageButton) getView(resId);
    }

    public ImageView getImageView(int resId) {
        return (ImageView) getView(resId);
    }

    public PopupWindow getPopupWindow() {
        return mPop;
    }

    public TextView getTextView(int resId) {
        return (TextView) getView(resId);
    }

    public View getView(int resId) {
        return findViewById(resId);
    }

    public void setOnBindViewCallBack(onBindViewCallBack onBindViewCallBack) {
        mOnBindViewCallBack = onBindViewCallBack;
        // The callback runs immediately with the existing content view, so it must not be null.
        onBindViewCallBack.onBindView(getContentView());
    }

    public void setText(int resId, String text) {
        TextView view = findViewById(resId);
        // Null or empty text is written as an empty string.
        view.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // A call made while the popup is visible is ignored, so the slide animation does not
        // restart.
        if (mPop.isShowing()) {
            return;
        }
        mPop.showAtLocation(parent, gravity, x, y);
        popupView.startAnimation(animation);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (mPop.isShowing()) {
            return;
        }
        mPop.showAsDropDown(anchor, xoff, yoff);
    }
}

/*
 * Switches a FrameLayout between its inflated children and three built-in state views (progress,
 * error, empty), which are added on top as full-size layers. ensureStateViews builds the state
 * views once, either after inflation or on the first show call, and they start hidden. Each show
 * method may set a message and then calls switchTo. switchTo makes the target layer visible and
 * hides the others, records it in mCurrentView and, when a provider is set, plays its hide
 * animation on the old view and its show animation on the new one.
 */
package me.jessyan.armscomponent.commonres.view.stateLayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.R;

/**
 * Container that shows one of four states over the same area: its own children (content), a
 * spinner with a message (progress), an image with a message that retries on tap (error), or an
 * image with a message (empty). An optional ViewAnimProvider animates each switch.
 */
public class StateLayout extends FrameLayout {
    /**
     * Holds only the children present when inflation finishes; views added later, or children of a
     * layout built in code, are not switched.
     */
    private final List<View> mContentViews = new ArrayList<>();
    private LinearLayout mProgressView;
    private TextView mProgressText;
    private LinearLayout mErrorView;
    private ImageView mErrorImage;
    private TextView mErrorText;
    private LinearLayout mEmptyView;
    private TextView mEmptyText;
    /**
     * The view last made visible; for content it is the first content child, and it is null when
     * there is no content.
     */
    private View mCurrentView;
    private ViewAnimProvider mViewAnimProvider;
    private OnClickListener mErrorAction;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are read before ensureStateViews adds the state views, so the state layers
        // never end up in the content list.
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
        ensureStateViews();
    }

    /** Builds the three state views once, after the content children are known. */
    private void ensureStateViews() {
        // The progress view is created first, so its presence marks all three as built; every show
        // method can call here again without adding duplicates.
        if (mProgressView != null) {
            return;
        }
        mProgressView = stateContainer();
        ProgressBar bar = new ProgressBar(getContext());
        mProgressView.addView(bar);
        mProgressText = stateText(mProgressView, "加载中...");

        mErrorView = stateContainer();
        mErrorImage = new ImageView(getContext());
        mErrorImage.setImageResource(R.drawable.public_state_error);
        mErrorView.addView(mErrorImage);
        mErrorText = stateText(mErrorView, "加载失败，点击重试");
        // The click reads the field at tap time, so an action set with setErrorAction after the
        // views are built still takes effect; with none set, a tap does nothing.
        mErrorView.setOnClickListener(v -> {
            if (mErrorAction != null) {
                mErrorAction.onClick(v);
            }
        });

        mEmptyView = stateContainer();
        ImageView emptyImage = new ImageView(getContext());
        emptyImage.setImageResource(R.drawable.public_state_empty);
        mEmptyView.addView(emptyImage);
        mEmptyText = stateText(mEmptyView, "暂无数据");

        // The content counts as current at start, matching the state views being GONE.
        mCurrentView = mContentViews.isEmpty() ? null : mContentViews.get(0);
    }

    private LinearLayout stateContainer() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setVisibility(GONE);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    private TextView stateText(LinearLayout parent, String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        // 10 dp of top padding converted to pixels, e.g. 20 px at density 2.
        tv.setPadding(0, (int) (10 * getResources().getDisplayMetrics().density), 0, 0);
        parent.addView(tv);
        return tv;
    }

    public void setViewSwitchAnimProvider(ViewAnimProvider provider) {
        mViewAnimProvider = provider;
    }

    /** Run on a tap on the error view. */
    public void setErrorAction(OnClickListener action) {
        mErrorAction = action;
    }

    public void setErrorImg(int resId) {
        ensureStateViews();
        mErrorImage.setImageResource(resId);
    }

    public void showContentView() {
        switchTo(null);
    }

    public void showProgressView() {
        ensureStateViews();
        switchTo(mProgressView);
    }

    public void showProgressView(String msg) {
        ensureStateViews();
        mProgressText.setText(msg);
        switchTo(mProgressView);
    }

    public void showErrorView() {
        ensureStateViews();
        switchTo(mErrorView);
    }

    public void showErrorView(String msg) {
        ensureStateViews();
        mErrorText.setText(msg);
        switchTo(mErrorView);
    }

    public void showEmptyView() {
        ensureStateViews();
        switchTo(mEmptyView);
    }

    public void showEmptyView(String msg) {
        ensureStateViews();
        mEmptyText.setText(msg);
        switchTo(mEmptyView);
    }

    /** Shows the given state view, or the content when null, and hides the rest. */
    private void switchTo(View target) {
        ensureStateViews();
        View shown = target != null ? target : (mContentViews.isEmpty() ? null : mContentViews.get(0));
        // Repeating the current state, e.g. calling showErrorView while the error view is up, only
        // reasserts the content visibility and plays no animation.
        if (shown == mCurrentView && (target == null || target.getVisibility() == VISIBLE)) {
            setContentVisible(target == null);
            return;
        }
        View previous = mCurrentView;
        // Each state layer is visible only when it is the target, and the content only when the
        // target is null, so a single state shows at a time.
        mProgressView.setVisibility(target == mProgressView ? VISIBLE : GONE);
        mErrorView.setVisibility(target == mErrorView ? VISIBLE : GONE);
        mEmptyView.setVisibility(target == mEmptyView ? VISIBLE : GONE);
        setContentVisible(target == null);
        mCurrentView = shown;
        if (mViewAnimProvider != null) {
            // previous or shown is null when content is involved but the layout has no children,
            // and those animations are skipped.
            if (previous != null) {
                Animation hide = mViewAnimProvider.hideAnimation();
                if (hide != null) {
                    previous.startAnimation(hide);
                }
            }
            if (shown != null) {
                Animation show = mViewAnimProvider.showAnimation();
                if (show != null) {
                    shown.startAnimation(show);
                }
            }
        }
    }

    private void setContentVisible(boolean visible) {
        for (View view : mContentViews) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}

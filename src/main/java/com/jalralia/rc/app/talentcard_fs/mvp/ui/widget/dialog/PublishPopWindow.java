/*
 * Shows a full-width pop-up at the bottom of the screen whose items slide up one after another,
 * then slide back down before it closes. showMoreWindow inflates the layout and sizes the window.
 * It then starts showAnimation on the contentView container, which also makes this object the
 * click listener of every item. A click reaches onClick, which runs closeAnimation and passes the
 * view to the registered OnSharedItemClickListener. closeAnimation schedules each slide-out and
 * the final dismiss on RxJava timers whose results are delivered on the main thread.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.imagepicker.util.Utils;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.anim.KickBackAnimator;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 *
 * 描    述：发布页弹窗
 */

public class PublishPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * The Activity supplies the layout inflater and the window manager used for sizing in
     * showMoreWindow.
     */
    private Activity mContext;
    private OnSharedItemClickListener mOnItemClickListener = null;
    /**
     * Assigned only in showMoreWindow and handed to closeAnimation from onClick, so a click must
     * follow a call to showMoreWindow.
     */
    private AutoLinearLayout contentView;
    private View rootView;

    public PublishPopWindow(Activity context) {
        this.mContext = context;
    }

    @SuppressLint("CheckResult")
    private void closeAnimation(final ViewGroup parent) {
        // Children are walked in layout order. The cancel view is skipped, so it neither slides
        // nor hides.
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (child.getId() == R.id.cancel_pop) {
                continue;
            }
            // Delays run in reverse. With 4 children, index 3 starts at 0 ms and index 0 at 90 ms,
            // so the last item leaves first.
            long delay = 30 * (parent.getChildCount() - i - 1);

            // The timer runs on a new thread, but observeOn delivers the slide-out on the main
            // thread, where views may be touched.
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> slideOutAndHide(child, aLong));

            // Dismissal is scheduled only from the child with id wxcircle_window. The delay 30 *
            // (count - i) + 80 is 110 ms after that child's own slide-out starts; for example,
            // count 4 and i 1 give 170 ms.
            if (child.getId() == R.id.wxcircle_window) {
                Observable.timer(30 * (parent.getChildCount() - i) + 80, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> dismissDelayed(aLong));
            }
        }

    }
    @SuppressLint("CheckResult")
    private void showAnimation(final ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (child.getId() == R.id.cancel_pop) {
                continue;
            }
            // Every non-cancel item routes its clicks through onClick. The cancel view is wired
            // separately in showMoreWindow.
            child.setOnClickListener(this);
            // Hidden first so the item does not appear in its resting place before its turn.
            child.setVisibility(View.INVISIBLE);

            // Item i waits i * 50 ms, so index 2 begins at 100 ms. It then rises from translationY
            // 600 to 0 over 300 ms, with the KickBackAnimator evaluator shaping the motion.
            Observable.timer(i * 50, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        child.setVisibility(View.VISIBLE);
                        ValueAnimator iconAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                        iconAnim.setDuration(300);
                        KickBackAnimator kickAnimator = new KickBackAnimator();
                        kickAnimator.setDuration(150);
                        iconAnim.setEvaluator(kickAnimator);
                        iconAnim.start();
                    });

        }
    }

    /**
     * Reverse of the show motion: from 0 down to 600 over 200 ms. The listener hides the item when
     * the animation ends. The Long timer value is not used.
     */
    private void slideOutAndHide(final View child, Long l) throws Exception {
        child.setVisibility(View.VISIBLE);
        ValueAnimator iconAnim = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
        iconAnim.setDuration(200);
        KickBackAnimator kickAnimator = new KickBackAnimator();
        kickAnimator.setDuration(100);
        iconAnim.setEvaluator(kickAnimator);
        iconAnim.start();
        iconAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                child.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Timer callback for the close sequence; the Long argument is ignored.
     */
    private void dismissDelayed(Long l) throws Exception {
        dismiss();
    }

    /**
     * Inflates a new layout on every call, so contentView always refers to the latest shown
     * content. The height is the display height less the value from Utils.getStatusHeight.
     */
    public void showMoreWindow(View view) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.dialog_publish, null);
        final int displayHeight = mContext.getWindowManager().getDefaultDisplay().getHeight();
        final int screenWidth = mContext.getWindowManager().getDefaultDisplay().getWidth();
        final int status = Utils.getStatusHeight(mContext);
        setContentView(rootView);
        setWidth(screenWidth);
        setHeight(displayHeight - status);
        contentView  = rootView.findViewById(R.id.contentView);
        TextView pop_cancel = rootView.findViewById(R.id.cancel_pop);
        pop_cancel.setBackgroundColor(Color.WHITE);
        pop_cancel.setOnClickListener(this);

        // Runs before showAtLocation, but every item is invisible until its timer fires, so the
        // items appear after the window is on screen.
        showAnimation(contentView);

        setOutsideTouchable(true);

        setFocusable(true);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {

        // Without a registered listener, clicks do nothing, including on the cancel view, so
        // closeAnimation never runs. With one, the listener is told at once, while the slide-out
        // and dismissal still run on their timers.
        if (mOnItemClickListener != null) {
            if (isShowing()) {
                closeAnimation(contentView);
            }
            mOnItemClickListener.onItemClick(v);
        }
    }

    public interface OnSharedItemClickListener {

        void onItemClick(View view);
    }

    public void setOnSharedItemClickListener(OnSharedItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}

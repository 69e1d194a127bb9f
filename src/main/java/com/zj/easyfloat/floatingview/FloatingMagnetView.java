/*
 * Moves itself with the finger and reports taps and finished drags to the listener. ACTION_DOWN
 * records the pointer's screen position and the view's position; the first move beyond the touch
 * slop marks the gesture as moved and, if dragging is enabled at that moment, as a drag. ACTION_UP
 * turns an unmoved gesture into onClick and a drag into an optional edge snap plus onDrag; a move
 * without dragging reports nothing.
 */
package com.zj.easyfloat.floatingview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮: 轻点回调 onClick, 拖动结束回调 onDrag, 并可自动吸附到左右边缘
 */
public class FloatingMagnetView extends FrameLayout {
    private MagnetViewListener listener;
    private boolean dragEnable = true;
    private boolean autoMoveToEdge = true;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean moved;

    public FloatingMagnetView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.listener = listener;
    }

    public void updateDragState(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    public void setAutoMoveToEdge(boolean autoMoveToEdge) {
        this.autoMoveToEdge = autoMoveToEdge;
    }

    /** 整个悬浮按钮作为一个整体接收触摸 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never get touch events, so a touch anywhere on the inflated content reaches
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift view-relative coordinates under the finger.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // With a 16px slop, a move of (10, 10) is 14.1px and stays a tap, while (12, 12)
                // is 17px and starts the gesture.
                if (!moved && Math.hypot(dx, dy) > touchSlop) {
                    moved = true;
                    // dragEnable is read only here, so changing it mid-gesture has no effect until
                    // the next one.
                    dragging = dragEnable;
                }
                if (dragging) {
                    setX(downX + dx);
                    setY(downY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (listener != null && !moved) {
                        listener.onClick(this);
                    }
                } else {
                    if (autoMoveToEdge) {
                        moveToEdge();
                    }
                    if (listener != null) {
                        listener.onDrag(this);
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** 吸附到较近的左边或右边 */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float left = getX();
        float right = parent.getWidth() - getWidth();
        // With a parent 1080px wide and a 120px view, right is 960 and the midpoint 480: x 300
        // snaps to 0 and x 600 to 960, over 200ms.
        animate().x(left < right / 2 ? 0 : right).setDuration(200).start();
    }

    void dismiss() {
        if (listener != null) {
            listener.onDismiss(this);
        }
    }
}

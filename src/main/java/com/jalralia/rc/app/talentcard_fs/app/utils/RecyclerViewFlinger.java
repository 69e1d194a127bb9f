/*
 * Scrolls a RecyclerView that has a LinearLayoutManager until the item at targetPosition sits
 * offset pixels from the top, then passes that item's view to the listener. run is re-posted on
 * each animation frame. While the target is off screen, each frame scrolls two view heights in the
 * direction chosen at construction. Once the target is visible, each frame scrolls by the
 * remaining distance until the view's top stops changing. stop clears the listener and removes
 * pending callbacks.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @describe :  控制RecyclerView 滚动到指定位置
 */
public class RecyclerViewFlinger implements Runnable {
    private static final String TAG = "Flinger";
    private static final float MILLISECONDS_PER_INCH = 25f;

    private RecyclerView mRecyclerView;
    private ScrollFinishedListener mFinishedListener;
    private int targetPosition;
    private int offset;
    private int step;//每次滚动的像素距离
    private int lastTop;//view的top值
    private int direction = 1;//方向    1=>down, -1=>up
    public RecyclerViewFlinger(RecyclerView recyclerView, int targetPosition, int offset, ScrollFinishedListener listener) {
        this.mRecyclerView = recyclerView;
        this.targetPosition = targetPosition;
        this.offset = offset;
        this.mFinishedListener = listener;

        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Direction is fixed here from the first visible position: a target at or above it
                // scrolls up (−1), otherwise down (1).
                direction = firstPosition >= targetPosition ? -1 : 1;
            }
        }

        // The measured height can be 0 before layout; run recomputes step when it finds 0.
        step = (int) mRecyclerView.getMeasuredHeight() * 2;//每次滚动2个屏幕距离
    }

    public void postOnAnimation() {
        if (mRecyclerView == null) {
            return;
        }
        ViewCompat.postOnAnimation(mRecyclerView, this);
    }

    @Override
    public void run() {
        if (mRecyclerView != null) {
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                //对于已显示的view，有这两个position就可以取出
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                //目标是否在已显示的view中
                boolean isVisible = targetPosition >= firstPosition && targetPosition <= lastPosition;
                if (isVisible) {//如果可见，取出该view,直接滚动指定像素距离
                    View targetView = mRecyclerView.getLayoutManager().findViewByPosition(targetPosition);
                    if (targetView != null) {
                        int viewTop = targetView.getTop();
                        // E.g. a view top of 300 with an offset of 100 scrolls by 200.
                        int deltaY = viewTop - offset;
                        mRecyclerView.smoothScrollBy(0, deltaY);
                        //top值不再变化，结束滚动
                        if (lastTop == viewTop) {
                            if (mFinishedListener != null) {
                                mFinishedListener.onPostExecute(targetView);
                            }
                        } else {//保存top值，继续滚动
                            lastTop = viewTop;
                            postOnAnimation();//继续滚动
                        }
                    }
                } else {//不可见，则按方向滚动一步
                    if (step == 0) {
                        step = mRecyclerView.getMeasuredHeight() * 2;
                    }
                    RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                    // Out-of-range target positions end the loop without calling the listener.
                    if (targetPosition < 0 || (adapter != null && targetPosition >= adapter.getItemCount())) {
                        return;
                    }
                    mRecyclerView.smoothScrollBy(0, step * direction);
                    //继续
                    postOnAnimation();
                }
            }
        }
    }

    public void stop() {
        mFinishedListener = null;
        ViewGroup recyclerView = mRecyclerView;
        if (recyclerView == null) {
            return;
        }
        // Removes any queued frame callback; because the listener is already cleared, nothing is
        // notified even if a scroll is under way.
        recyclerView.removeCallbacks(this);
    }

    /**
     * Receives the target view once scrolling has settled.
     */
    public interface ScrollFinishedListener {
        void onPostExecute(View view);
    }
}

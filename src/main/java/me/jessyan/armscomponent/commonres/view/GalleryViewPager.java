/*
 * A ViewPager that turns short taps into page actions. Tapping a side page selects it, and tapping
 * the current page posts a ViewpagerEvent with its index on the default EventBus.
 * dispatchTouchEvent records the down position, treats an up with little movement as a tap and
 * hit-tests the children on screen. In every case it still passes the event on, so normal swiping
 * keeps working.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import me.jessyan.armscomponent.commonres.model.entity.ViewpagerEvent;

import org.simple.eventbus.EventBus;

/**
 * @类描述：横向画廊ViewPager，点击非当前页时切换，点击当前页时发送事件
 */
public class GalleryViewPager extends ViewPager {
    // 手指按下时的x坐标
    private float downX;
    // 手指按下时的y坐标
    private float downY;
    // 判断是否点击的阈值
    private static final float clickSlop = 10;

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryViewPager(Context context) {
        super(context);
    }

    /**
     * 根据事件坐标确定子视图
     */
    private View findTappedChild(MotionEvent event) {
        // Each child's tag must hold its page index as an Integer, since it is cast to int here
        // and in dispatchTouchEvent.
        int childCount = getChildCount();
        int currIndex = getCurrentItem();
        int[] location = new int[2];
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int index = (int) childView.getTag();
            childView.getLocationOnScreen(location);
            // 获取子视图变换后的边界的屏幕坐标
            int left = location[0];
            int top = location[1];
            int right = location[0] + childView.getWidth();
            int bottom = location[1] + childView.getHeight();

            // Pages before the current one have both edges moved left by (1 - 0.8) * width * 0.5,
            // which is a tenth of the width, for example 50 px for a 500 px page. The Math.abs(0f)
            // terms in every branch are zero, so the current and later pages keep their on-screen
            // bounds.
            if(index < currIndex){

                right -= (1 - 0.8f) * childView.getWidth() * 0.5 + childView.getWidth() * Math.abs(0f) * 0.5;
                left -= (1 - 0.8f) * childView.getWidth() * 0.5 + childView.getWidth() * Math.abs(0f) * 0.5;
            }else if (index == currIndex){
                left += childView.getWidth() * Math.abs(0f);
            }else if (index > currIndex) {

                right -= childView.getWidth() * Math.abs(0f) * 0.5;
                left -= childView.getWidth() * Math.abs(0f) * 0.5;
            }

            // Raw coordinates are used because the bounds come from getLocationOnScreen.
            float x = event.getRawX();
            float y = event.getRawY();
            if (x > left && x < right && y > top && y < bottom) {
                return childView;
            }

        }
        return null;
    }

    /**
     * 捕获事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Local coordinates are enough here, since only the movement between down and up is
            // compared.
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // 在x或y轴上落差超出阈值判定不是点击
            if (Math.abs(x - downX) > clickSlop || Math.abs(y -
                    downY) > clickSlop) {
                return super.dispatchTouchEvent(event);
            }
            View childView = findTappedChild(event);
            if (childView != null) {
                int index = (int) childView.getTag();
                int currIndex = getCurrentItem();
                if (currIndex != index) {
                    setCurrentItem(index);
                } else {
                    //发送点击事件
                    EventBus.getDefault().post(new ViewpagerEvent(index));
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset,positionOffsetPixels);
    }
}

/*
 * A ViewPager that treats a short tap on a visible page as navigation. The down position is
 * stored, and on the matching up event a move within the slop counts as a tap. The page under the
 * finger is then found by screen bounds, and its Int tag is read as the page index. The pager
 * switches to that page, or posts a ViewpagerEvent through EventBus if the page is already
 * current. Every event is still passed to ViewPager afterwards, so swiping keeps working.
 */
package me.jessyan.armscomponent.commonres.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import me.jessyan.armscomponent.commonres.model.entity.ViewpagerEvent

import org.simple.eventbus.EventBus

class DateViewpager : ViewPager {

    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}


    /**
     * Each child must carry an Int tag, or the cast throws. Bounds are strict: for a child at
     * screen x 100 with width 200, rawX 100 or 300 misses and 150 hits. Raw event coordinates are
     * used because getLocationOnScreen also gives screen coordinates.
     */
    private fun findTouchedChild(event: MotionEvent): View? {
        val count = childCount
        val current = currentItem
        val temp = IntArray(2)
        for (i in 0 until count) {
            val child = getChildAt(i)
            val index = child.tag as Int
            child.getLocationOnScreen(temp)
            val x1 = temp[0]
            val y1 = temp[1]
            val x2 = temp[0] + child.width
            val y2 = temp[1] + child.height
            val eventX = event.rawX
            val eventY = event.rawY
            if (eventX > x1 && eventX < x2 && eventY > y1 && eventY < y2) {
                return child
            }
        }
        return null
    }

    /**
     * An up event that moved no more than [touchSlop] from the down event counts as a tap on the
     * touched page: it selects that page, or posts a [ViewpagerEvent] if it is already selected.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // These are view-relative coordinates and are only compared with the up event's own x and
        // y.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        } else if (ev.action == MotionEvent.ACTION_UP) {
            val upX = ev.x
            val upY = ev.y
            val distanceX = Math.abs(upX - downX)
            val distanceY = Math.abs(upY - downY)

            // With the slop of 10, down at x 50 and up at 58 (distance 8) counts as a tap, while
            // up at 62 (distance 12) is left to ViewPager as a swipe.
            if (distanceX > touchSlop || distanceY > touchSlop) {
                return super.dispatchTouchEvent(ev)
            }

            val view = findTouchedChild(ev)
            if (view != null) {
                val index = view.tag as Int
                if (currentItem != index) {
                    currentItem = index
                } else {
                    EventBus.getDefault()
                            .post(ViewpagerEvent(index))
                }
            }
        }
        // Reached after a tap as well, so ViewPager sees the full down/up sequence in both cases.
        return super.dispatchTouchEvent(ev)
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }
    companion object {
        /**
         * Compared directly against MotionEvent coordinate differences, so the unit is pixels.
         */
        private val touchSlop = 10f
    }

}

/*
 * A RadioGroup that applies AutoLayoutHelper to its children. Children inflated from XML get this
 * class's LayoutParams, which read an AutoLayoutInfo from the same attributes. On each measure
 * pass, except in the layout editor, the helper adjusts the children before the normal RadioGroup
 * measuring runs.
 */
package me.jessyan.armscomponent.commonres.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RadioGroup

import com.zhy.autolayout.AutoLayoutInfo
import com.zhy.autolayout.utils.AutoLayoutHelper

class AutoRadioGroup : RadioGroup
{
    private var layoutHelper = AutoLayoutHelper(this)

    constructor(context: Context) : super(context) {
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The adjustment happens before super.onMeasure, so the measure pass works with whatever
        // the helper changed in the children.
        if (!isInEditMode) {
            layoutHelper.adjustChildren()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    // Returning the nested LayoutParams is what lets AutoLayoutHelper find AutoLayoutInfo on
    // children inflated from XML.
    override fun generateLayoutParams(attrs: AttributeSet): RadioGroup.LayoutParams? {
        return AutoRadioGroup.LayoutParams(context, attrs)
    }

    class LayoutParams : RadioGroup.LayoutParams, AutoLayoutHelper.AutoLayoutParams
    {
        private var layoutInfo: AutoLayoutInfo? = null

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs) {
            layoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs)
        }

        override fun getAutoLayoutInfo(): AutoLayoutInfo? {
            return layoutInfo
        }

        // These constructors never read attributes, so layoutInfo stays null and getAutoLayoutInfo
        // returns null for params built this way.
        constructor(width: Int, height: Int) : super(width, height) {}

        constructor(source: ViewGroup.LayoutParams) : super(source) {}

        constructor(source: ViewGroup.MarginLayoutParams) : super(source) {}
    }

}

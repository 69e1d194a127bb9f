/*
 * A CardView whose children are sized through AutoLayoutHelper. Each measure pass first lets the
 * helper adjust the children and then runs the normal CardView measuring. Inflated children
 * receive AutoFrameLayout params built from their XML attributes.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoCardView extends CardView
{
    private final AutoLayoutHelper layoutHelper = new AutoLayoutHelper(this);

    public AutoCardView(Context context)
    {
        super(context);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The adjustment is skipped in the layout editor preview. It has to run before
        // super.onMeasure so that children are measured with the adjusted values.
        if (!isInEditMode()) layoutHelper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public AutoCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    public AutoCardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}

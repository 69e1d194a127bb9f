/*
 * A RadioGroup that lays its children out in wrapping rows instead of a single line. onMeasure
 * measures each child at its wanted size and packs the children left to right into FlowRow objects
 * in the shared rows list. A new row starts when the next child would pass the available width.
 * onLayout has to follow that pass, since it places children purely from rows. Each child is given
 * a click listener that reports its trimmed text to the registered OnclickListener.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式排列的RadioGroup：子控件按行依次排列，当前行放不下时换行
 **/

public class CustomRadioGroup extends RadioGroup {
    private OnclickListener listener;

    public interface OnclickListener {
        void onItemClick(String name);
    }

    /**
     * The defaults are raw pixels; the setters convert dp to pixels.
     */
    private int horizontalSpacing = 20;    // 横向间距
    private int verticalSpacing = 10;       // 竖向间距

    // 竖直方向孩子的数据源
    private List<FlowRow> rows;
    private Context context;

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rows = new ArrayList<FlowRow>();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);    // 防止值是x.5情况；加上0.5f向上舍入
    }

    /**
     * 指定容器中子控件的摆放位置
     **/
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The superclass layout runs first, and the loop then overrides each child's position.
        super.onLayout(changed, left, top, right, bottom);
        int curL = getPaddingLeft();    // 获取上左边内间距
        int curT = getPaddingTop();     // 获取上顶部内间距
        // 获取每行的子控件列表
        for (int i = 0; i < rows.size(); i++) {
            FlowRow row = rows.get(i);
            if (i > 0) {
                // Each row starts below the previous row's tallest child plus the vertical
                // spacing.
                curT += rows.get(i - 1).getRowHeight() + verticalSpacing;
            }
            List<View> views = row.getViews();
            for (int j = 0; j < views.size(); j++) {
                View child = views.get(j);
                if (j == 0) {
                    child.layout(curL, curT, curL + child.getMeasuredWidth(), curT + child.getMeasuredHeight());
                } else {
                    View preView = views.get(j - 1);
                    int childLeft = preView.getRight() + horizontalSpacing;
                    // Later children sit to the right of the previous one and copy its top and
                    // bottom, so every child in a row takes the first child's vertical bounds.
                    child.layout(childLeft, preView.getTop(), childLeft + child.getMeasuredWidth(), preView.getBottom());
                }
            }
        }
    }

    /**
     * 测量每个孩子. 当控件大小为warp_content时，需要动态分配控件的大小(需要循环遍历每个子控件)
     **/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rows are rebuilt from scratch on every measure pass.
        rows.clear();
        FlowRow row = null;
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // 可用于排列子控件的宽度
        int nowViewWidth = sizeWidth - getPaddingLeft() - getPaddingRight();

        // 测量子控件的大小， 面临换行显示问题
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Passing the UNSPECIFIED constant as both specs lets each child take its own wanted
            // size, with no limit from this group.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

            if (row == null) {
                row = new FlowRow();
            }
            // 当前行为空时直接添加
            if (row.getViews().size() == 0) {
                row.addView(child);
            } else if (row.getRowWidth() + horizontalSpacing + child.getMeasuredWidth() > nowViewWidth) {    // 判断是否需要换行
                // 1. 当前行已经没有剩余宽度容纳下一个控件
                // 2. 不够容纳下一个控件，需要换行
                rows.add(row);
                row = new FlowRow();
                row.addView(child);
            } else {
                // 当前行的宽度还可以继续放下一个控件
                row.addView(child);
            }
            // The last row is added after the last child, since otherwise rows are added only when
            // a new one starts.
            if (i == getChildCount() - 1) {
                rows.add(row);
            }
        }

        // The width is the spec size whatever the spec mode.
        int parentWidth = sizeWidth;
        int parentHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < rows.size(); i++) {
            FlowRow tempRow = rows.get(i);
            parentHeight += tempRow.getRowHeight();
        }
        // Gaps sit only between rows, hence rows - 1. With no children this goes negative, and the
        // check below replaces it with 0 by 0.
        parentHeight += (rows.size() - 1) * verticalSpacing;
        setMeasuredDimension(parentWidth, parentHeight);

        if (getChildCount() == 0) {
            setMeasuredDimension(0, 0);
        }
    }

    /*
     * 每一行就是一个FlowRow
     */
    class FlowRow {
        private List<View> views = new ArrayList<View>();
        private int rowWidth;
        private int rowHeight;

        // FlowRow 负责添加控件
        public void addView(View view) {
            // Duplicates are ignored so that a child is counted once in the width and height.
            if (views.contains(view)) {
                return;
            }

            ((RadioButton) view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(((RadioButton) view).getText().toString().trim());
                    }

                }
            });
            if (views.size() == 0) {    // 添加首个控件时, 宽度不需要添加横向间距
                rowWidth = view.getMeasuredWidth();
            } else {
                rowWidth += (view.getMeasuredWidth() + horizontalSpacing);
            }
            // The row height is the tallest child so far.
            rowHeight = Math.max(view.getMeasuredHeight(), rowHeight);
            views.add(view);
        }

        public int getRowHeight() {
            return rowHeight;
        }

        public List<View> getViews() {
            return views;
        }

        public int getRowWidth() {
            return rowWidth;
        }
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = dip2px(context, horizontalSpacing);
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dip2px(context, verticalSpacing);
    }
}

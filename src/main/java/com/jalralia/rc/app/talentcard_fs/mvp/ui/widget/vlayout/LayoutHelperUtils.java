package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;

/**
 * Builds vlayout helpers from margins and gaps given in dp. Each one goes through UiUtils.dip2px
 * before it reaches the helper.
 */
public class LayoutHelperUtils {

    /**
     * 需要设置边距和间距的地方使用GridLayoutHelper
     *
     * @param numColumns 列数
     * @param l          左边距（dp）
     * @param t          上边距（dp）
     * @param r          右边距（dp）
     * @param b          下边距（dp）
     */
    public static GridLayoutHelper getGridLayoutHelper(Context context, int numColumns, int l, int t, int r, int b) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(numColumns);
        // setPadding takes the converted values. Passing the raw dp numbers would shrink margins
        // on denser screens.
        gridLayoutHelper.setPadding(UiUtils.dip2px(context, l), UiUtils.dip2px(context, t), UiUtils.dip2px(context, r), UiUtils.dip2px(context, b));
        return gridLayoutHelper;
    }

    /**
     * 需要设置边距的地方使用LinearLayoutHelper
     *
     * @param dividerHeight 分隔高度
     * @param l             左边距（dp）
     * @param t             上边距（dp）
     * @param r             右边距（dp）
     * @param b             下边距（dp）
     */
    public static LinearLayoutHelper getLinearLayoutHelper(Context context, int dividerHeight, int l, int t, int r, int b) {
        // dividerHeight is handed to the helper as given, unlike the four margins, which are
        // converted.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(dividerHeight);
        layoutHelper.setPadding(UiUtils.dip2px(context, l), UiUtils.dip2px(context, t), UiUtils.dip2px(context, r), UiUtils.dip2px(context, b));
        return layoutHelper;
    }

    /**
     * 需要设置背景颜色
     * @param colorId 颜色资源id
     */
    public static LinearLayoutHelper getLinearLayoutHelperForBg(Context context, int colorId) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // colorId must be a color resource id, not an ARGB value. ContextCompat resolves it and
        // throws Resources.NotFoundException for an unknown id.
        layoutHelper.setBgColor(ContextCompat.getColor(context,colorId));
        return layoutHelper;
    }

    /**
     * 需要设置边距和间距的地方使用GridLayoutHelper
     *
     * @param numColumns 列数
     * @param l          左边距（dp）
     * @param t          上边距（dp）
     * @param r          右边距（dp）
     * @param b          下边距（dp）
     * @param vGap       垂直方向的间距（dp）
     * @param hGap       水平方向的间距（dp）
     */
    public static GridLayoutHelper getGridLayoutHelper(Context context, int numColumns, int l, int t, int r, int b, int vGap, int hGap) {
        // Starts from the padding-only overload, then adds gaps. Note the parameter order is vGap
        // before hGap, while the setters below run the other way.
        GridLayoutHelper gridLayoutHelper = getGridLayoutHelper(context, numColumns, l, t, r, b);
        gridLayoutHelper.setHGap(UiUtils.dip2px(context, hGap));
        gridLayoutHelper.setVGap(UiUtils.dip2px(context, vGap));
        return gridLayoutHelper;
    }


    /**
     * 需要设置边距的地方使用LinearLayoutHelper
     *
     * @param l       左边距（dp）
     * @param t       上边距（dp）
     * @param r       右边距（dp）
     * @param b       下边距（dp）
     */
    public static LinearLayoutHelper getLinearLayoutHelper(Context context, int l, int t, int r, int b) {
        // Same as the divider overload with a divider height of 0.
        return getLinearLayoutHelper(context, 0, l, t, r, b);
    }

}

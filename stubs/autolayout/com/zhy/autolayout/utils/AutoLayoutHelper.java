// Stand-in for AutoLayout's com.zhy.autolayout.utils.AutoLayoutHelper: reads design px sizes from layout XML and applies them to a group's children.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

public class AutoLayoutHelper {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Only these names are read, whereas AutoLayout also scales minWidth, maxWidth, minHeight and
     * maxHeight written in px.
     */
    private static final String[] ATTRS = {"layout_width", "layout_height", "layout_margin", "layout_marginLeft",
            "layout_marginTop", "layout_marginRight", "layout_marginBottom", "padding", "paddingLeft", "paddingTop",
            "paddingRight", "paddingBottom", "textSize"};
    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    public void adjustChildren() {
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof AutoLayoutParams) {
                AutoLayoutInfo info = ((AutoLayoutParams) lp).getAutoLayoutInfo();
                if (info != null) info.fillAttrs(child);
            }
        }
    }

    /** the attributes written in px (e.g. android:layout_width="100px"), which are design px */
    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        AutoLayoutInfo info = new AutoLayoutInfo();
        for (String name : ATTRS) {
            // The raw attribute string is read, so a px size that comes from a dimen reference is
            // not scaled, whereas AutoLayout resolves the value and checks its unit.
            String value = attrs.getAttributeValue(ANDROID, name);
            if (value == null || !value.endsWith("px")) continue;
            try {
                info.addAttr(name, Float.parseFloat(value.substring(0, value.length() - 2)));
            } catch (NumberFormatException ignored) {
                // not a plain number of px
            }
        }
        return info;
    }

    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }
}

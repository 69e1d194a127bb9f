// Stand-in for AutoLayout's com.zhy.autolayout.AutoLayoutInfo: the sizes a view's layout XML gives in design px, applied scaled to the screen.
package com.zhy.autolayout;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.Map;

public class AutoLayoutInfo {
    /** design px by android attribute name */
    private final Map<String, Float> designPx = new HashMap<>();

    public void addAttr(String name, float px) {
        designPx.put(name, px);
    }

    public void fillAttrs(View view) {
        // Scales every size by screen width over design width, whereas AutoLayout scales heights
        // and vertical margins and padding by screen height over design height.
        float scale = AutoUtils.scale(view.getContext());
        // Without a design width the scale is 1 and the view stays as inflated, whereas AutoLayout
        // needs design_width and design_height meta-data and throws without them.
        if (scale == 1f || designPx.isEmpty()) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = size("layout_width", lp.width, scale);
            lp.height = size("layout_height", lp.height, scale);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.leftMargin = size("layout_marginLeft", size("layout_margin", m.leftMargin, scale), scale);
                m.topMargin = size("layout_marginTop", size("layout_margin", m.topMargin, scale), scale);
                m.rightMargin = size("layout_marginRight", size("layout_margin", m.rightMargin, scale), scale);
                m.bottomMargin = size("layout_marginBottom", size("layout_margin", m.bottomMargin, scale), scale);
            }
        }
        view.setPadding(size("paddingLeft", size("padding", view.getPaddingLeft(), scale), scale),
                size("paddingTop", size("padding", view.getPaddingTop(), scale), scale),
                size("paddingRight", size("padding", view.getPaddingRight(), scale), scale),
                size("paddingBottom", size("padding", view.getPaddingBottom(), scale), scale));
        Float textSize = designPx.get("textSize");
        if (textSize != null && view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale);
        }
    }

    /** the scaled design value of the attribute, or current when the XML gave it in other units */
    private int size(String name, int current, float scale) {
        Float px = designPx.get(name);
        return px == null ? current : Math.round(px * scale);
    }
}

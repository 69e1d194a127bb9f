/*
 * A TextView that keeps its context for building rounded or bordered backgrounds with CornerUtils.
 * Each of its two private helpers replaces the whole background, so a later call overrides the
 * earlier one, and both need the stored context for the dp conversion.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jess.arms.utils.DeviceUtils;

import me.jessyan.armscomponent.commonres.utils.CornerUtils;

/**
 * <p>文件描述：自定义TextView(圆角、带边框)<p>
 */

public class CustomTextView extends AppCompatTextView {
    /**
     * Set by each constructor and used only for the dp-to-pixel conversion in the background
     * helpers.
     */
    private Context context;

    public CustomTextView(Context context) {
        super(context);
        if (this.context != null) {
            return;
        }
        this.context = context;
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (this.context != null) {
            return;
        }
        this.context = context;
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (this.context != null) {
            return;
        }
        this.context = context;
    }

    // 设置圆角背景
    private void setRoundedBackground(int bgColor, float cornerRadiusDp) {
        // cornerRadiusDp passes through DeviceUtils.dpToPixel before reaching CornerUtils.cornerDrawable.
        setBackground(CornerUtils.cornerDrawable(bgColor, DeviceUtils.dpToPixel(context, cornerRadiusDp)));
    }

    // 设置带边框的圆角背景
    private void setStrokeBackground(int bgColor, float cornerRadiusDp, int strokeColor, int strokeWidthDp) {
        // Only the radius passes through DeviceUtils.dpToPixel. strokeWidthDp is handed over unchanged.
        setBackground(CornerUtils.cornerStrokeDrawable(bgColor, DeviceUtils.dpToPixel(context, cornerRadiusDp), strokeColor, strokeWidthDp));
    }
}

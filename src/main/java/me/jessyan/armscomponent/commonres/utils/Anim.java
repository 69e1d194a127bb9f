/*
 * Static view helpers: one hides an ImageView, and the others apply paired slide transitions
 * between activities.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import me.jessyan.armscomponent.commonres.R;

/**
 * -- 公共工具类
 */
public class Anim {

    public static void hide(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Resource id 0 clears the drawable, and clearAnimation stops any running animation; GONE
        // then removes the view from layout.
        imageView.setImageResource(0);
        imageView.clearAnimation();
        imageView.setVisibility(View.GONE);
    }

    /**
     * 应用左侧滑动动画
     */
    public static void applyLeftSlideTransition(Activity activity) {
        // overridePendingTransition takes the enter animation first and the exit animation second,
        // and it affects only the transition just started or finished, so call this right after
        // startActivity or finish.
        activity.overridePendingTransition(R.anim.public_translate_left_to_center, R.anim.public_translate_center_to_right);
    }

    /**
     * 应用右侧滑出动画
     */
    public static void applyRightSlideTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.public_translate_right_to_center, R.anim.public_translate_center_to_left);
    }
}

/*
 * Binds RightsDetailActivity's view fields by looking up each id under a source view and casting
 * the view to the field's type, and unbind clears them again. The ids for the pager and the image
 * come from the modulesupport R class imported here; the others come from the talentcard_fs R
 * class.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.LevelProgressbar;

import me.jessyan.armscomponent.commonres.view.CustomButton;

public class RightsDetailActivity_ViewBinding implements Unbinder {
    private RightsDetailActivity target;

    @UiThread
    public RightsDetailActivity_ViewBinding(RightsDetailActivity target) {
        // Uses the window's decor view as the source, so each id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RightsDetailActivity_ViewBinding(RightsDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing view, or one of the wrong type, throws an error that
        // names the quoted field.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mLevelProgressbar = Utils.findRequiredViewAsType(source,
                com.jalralia.rc.app.talentcard_fs.R.id.level_progressbar, "field 'mLevelProgressbar'",
                LevelProgressbar.class);
        target.mBtnBindCard = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.btn_bind_card,
                "field 'mBtnBindCard'", CustomButton.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.iv_left,
                "field 'mIvLeft'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.iv_right,
                "field 'mIvRight'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RightsDetailActivity target = this.target;
        // unbind can run only once; a second call finds target null and throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the view fields are set to
        // null.
        this.target = null;

        target.mViewpager = null;
        target.mLevelProgressbar = null;
        target.mBtnBindCard = null;
        target.mIvImg = null;
        target.mIvLeft = null;
        target.mIvRight = null;
    }
}

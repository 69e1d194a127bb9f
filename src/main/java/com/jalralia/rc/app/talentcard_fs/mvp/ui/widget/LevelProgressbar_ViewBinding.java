/*
 * ButterKnife binding that fills LevelProgressbar's @BindView fields by id lookup and clears them
 * again. Each findRequiredViewAsType call throws if its id is missing from the hierarchy or has
 * the wrong view type. unbind can succeed only once, because it clears the stored target first.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jess.arms.widget.autolayout.AutoConstraintLayout;
import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class LevelProgressbar_ViewBinding implements Unbinder {
  private LevelProgressbar target;

  @UiThread
  public LevelProgressbar_ViewBinding(LevelProgressbar target) {
    // Uses the view itself as the lookup root.
    this(target, target);
  }

  @UiThread
  public LevelProgressbar_ViewBinding(LevelProgressbar target, View source) {
    this.target = target;

    // Lookups start from source, so the layout must already be inflated under it.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", AutoRelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", AutoRelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", AutoRelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", AutoRelativeLayout.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", AutoRelativeLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", AutoConstraintLayout.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mConstraintLayoutTips = Utils.findRequiredViewAsType(source, R.id.constraintLayout_tips, "field 'mConstraintLayoutTips'", AutoConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelProgressbar target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so an unbind that is interrupted part-way still
    // cannot be repeated.
    this.target = null;

    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.constraintLayout = null;
    target.mProgressbar = null;
    target.mConstraintLayoutTips = null;
  }
}

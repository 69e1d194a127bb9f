/*
 * Binds SuccessActivity's three views and its go-home click. The constructor looks each view up
 * under the given root, keeps the button as goHomeView and gives it a debouncing listener that
 * calls goHome. unbind nulls the fields, detaches that listener and drops the target, so calling
 * it twice throws IllegalStateException.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

import me.jessyan.armscomponent.commonres.view.CustomButton;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View goHomeView;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    // tv_title resolves through the imported com.jess.arms R class; the other two ids use the
    // modulesupport R class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The button is looked up once as a plain View, so the same reference serves the typed field
    // and the click listener. castView then checks that it is a CustomButton.
    view = Utils.findRequiredView(source, com.jalralia.rc.app.modulesupport.R.id.btn_go_home, "field 'mBtnGoHome' and method 'goHome'");
    target.mBtnGoHome = Utils.castView(view, com.jalralia.rc.app.modulesupport.R.id.btn_go_home, "field 'mBtnGoHome'", CustomButton.class);
    goHomeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls goHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnGoHome = null;
    target.mToolbarTitle = null;

    goHomeView.setOnClickListener(null);
    goHomeView = null;
  }
}

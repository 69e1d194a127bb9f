/*
 * Fills a MyOrderActivity's tab layout and view pager from a root view and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the root. findRequiredViewAsType
 * looks up each view by id, checks its type and puts the quoted field name in its error. unbind
 * nulls both fields and throws on a second call.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalralia.rc.app.modulesupport.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.mOrderMenu = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mOrderMenu'", SlidingTabLayout.class);
    target.mOrderViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mOrderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderMenu = null;
    target.mOrderViewpager = null;
  }
}

/*
 * ButterKnife binding for OrderFragment: the constructor finds the tab bar, view pager, back
 * button and toolbar title in the inflated view and stores them in the fragment's fields. The
 * title id comes from the modulesupport module's R class, not this app's. Each lookup throws if
 * the view is missing or of another type. unbind clears the four fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.mOrderMenu = Utils.findRequiredViewAsType(source, R.id.order_menu, "field 'mOrderMenu'", SlidingTabLayout.class);
    target.mOrderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'mOrderViewpager'", ViewPager.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderMenu = null;
    target.mOrderViewpager = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
  }
}

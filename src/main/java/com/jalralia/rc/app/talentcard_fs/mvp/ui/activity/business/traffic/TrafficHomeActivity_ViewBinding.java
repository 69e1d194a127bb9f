/*
 * Wires TrafficHomeActivity to its views. The constructor finds the add button and the traffic
 * count view under a root view, stores the button in the activity's field, and sends clicks on
 * both views to onViewClicked. unbind undoes all of this and can be called only once per binding.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.traffic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.CustomButton;

public class TrafficHomeActivity_ViewBinding implements Unbinder {
  private TrafficHomeActivity target;

  private View btnTrafficAddView;

  private View tvTrafficCountView;

  @UiThread
  public TrafficHomeActivity_ViewBinding(TrafficHomeActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficHomeActivity_ViewBinding(final TrafficHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method that
    // needed the view, for the error message.
    view = Utils.findRequiredView(source, R.id.btn_traffic_add, "field 'mBtnTrafficAdd' and method 'onViewClicked'");
    target.mBtnTrafficAdd = Utils.castView(view, R.id.btn_traffic_add, "field 'mBtnTrafficAdd'", CustomButton.class);
    btnTrafficAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trafficCount, "method 'onViewClicked'");
    tvTrafficCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficHomeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTrafficAdd = null;

    // Removing the listeners drops their references to the activity.
    btnTrafficAddView.setOnClickListener(null);
    btnTrafficAddView = null;
    tvTrafficCountView.setOnClickListener(null);
    tvTrafficCountView = null;
  }
}

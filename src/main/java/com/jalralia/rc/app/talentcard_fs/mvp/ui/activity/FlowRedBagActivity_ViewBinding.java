/*
 * Binds FlowRedBagActivity's views and its one click handler. The constructor finds the state
 * layout, refresh layout, two summary text views and list under the given root, the decor view by
 * default. It also attaches a click listener on btn_get that calls onViewClicked. unbind nulls the
 * fields and detaches that listener, and throws if called twice.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout;

public class FlowRedBagActivity_ViewBinding implements Unbinder {
  private FlowRedBagActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for this button.
   */
  private View btnGetView;

  @UiThread
  public FlowRedBagActivity_ViewBinding(FlowRedBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowRedBagActivity_ViewBinding(final FlowRedBagActivity target, View source) {
    this.target = target;

    View view;
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvFlowCount = Utils.findRequiredViewAsType(source, R.id.tv_flow_count, "field 'mTvFlowCount'", TextView.class);
    target.mTvFlowPrice = Utils.findRequiredViewAsType(source, R.id.tv_flow_price, "field 'mTvFlowPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_get, "method 'onViewClicked'");
    btnGetView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowRedBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mTvFlowCount = null;
    target.mTvFlowPrice = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnGetView.setOnClickListener(null);
    btnGetView = null;
  }
}

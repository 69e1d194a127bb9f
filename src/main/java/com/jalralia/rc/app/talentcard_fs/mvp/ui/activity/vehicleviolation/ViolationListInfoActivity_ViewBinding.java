/*
 * Connects the activity's annotated fields to views found by id and routes tv_handle clicks to
 * onViewClicked, and unbind undoes both. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches any given root. unbind may be called only once.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ViolationListInfoActivity_ViewBinding implements Unbinder {
  private ViolationListInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View handleView;

  @UiThread
  public ViolationListInfoActivity_ViewBinding(ViolationListInfoActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationListInfoActivity_ViewBinding(final ViolationListInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the description string names the field in the error raised when the
    // id is absent or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traffic_query, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvTrafficCarnum = Utils.findRequiredViewAsType(source, R.id.tv_traffic_carnum, "field 'mTvTrafficCarnum'", TextView.class);
    target.mTvNoTraffic = Utils.findRequiredViewAsType(source, R.id.tv_no_traffic, "field 'mTvNoTraffic'", TextView.class);
    target.mLlTrafficList = Utils.findRequiredViewAsType(source, R.id.ll_traffic_list, "field 'mLlTrafficList'", AutoLinearLayout.class);
    target.mLlNoTraffic = Utils.findRequiredViewAsType(source, R.id.ll_no_traffic, "field 'mLlNoTraffic'", AutoLinearLayout.class);
    target.mTvTrafficCount = Utils.findRequiredViewAsType(source, R.id.tv_traffic_count, "field 'mTvTrafficCount'", TextView.class);
    target.mTvTrafficCost = Utils.findRequiredViewAsType(source, R.id.tv_traffic_cost, "field 'mTvTrafficCost'", TextView.class);
    target.mTvTrafficMoney = Utils.findRequiredViewAsType(source, R.id.tv_traffic_money, "field 'mTvTrafficMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_handle, "method 'onViewClicked'");
    handleView = view;
    // The debouncing listener drops further taps that arrive before the current one has been
    // handled, which limits duplicate order requests.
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
    ViolationListInfoActivity target = this.target;
    // A second call fails because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTotal = null;
    target.mTvTrafficCarnum = null;
    target.mTvNoTraffic = null;
    target.mLlTrafficList = null;
    target.mLlNoTraffic = null;
    target.mTvTrafficCount = null;
    target.mTvTrafficCost = null;
    target.mTvTrafficMoney = null;

    // Removing the listener drops the view's reference back to the activity.
    handleView.setOnClickListener(null);
    handleView = null;
  }
}

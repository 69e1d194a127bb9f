/*
 * Connects DataCouponActivity to its one list view. The constructor finds R.id.recyclerView under
 * the given root, which is the window decor view by default, and stores it in mRecyclerView.
 * unbind clears the field again and nulls target first, so a second unbind throws
 * IllegalStateException.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class DataCouponActivity_ViewBinding implements Unbinder {
  private DataCouponActivity target;

  @UiThread
  public DataCouponActivity_ViewBinding(DataCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataCouponActivity_ViewBinding(DataCouponActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

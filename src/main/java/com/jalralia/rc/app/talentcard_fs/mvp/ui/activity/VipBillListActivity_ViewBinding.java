/*
 * ButterKnife binding for VipBillListActivity. It finds rv_list under the root view and stores it
 * in mRecyclerView; unbind sets the field back to null. The one-argument constructor takes the
 * window decor view as the root. A missing or mistyped view throws at bind time, and a second
 * unbind throws as well.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class VipBillListActivity_ViewBinding implements Unbinder {
  private VipBillListActivity target;

  @UiThread
  public VipBillListActivity_ViewBinding(VipBillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipBillListActivity_ViewBinding(VipBillListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipBillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

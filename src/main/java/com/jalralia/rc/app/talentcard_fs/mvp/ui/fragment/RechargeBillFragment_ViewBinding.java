/*
 * Looks up the fragment's two RecyclerViews in the inflated view, assigns them to its fields, and
 * clears those fields again on unbind. Utils.findRequiredViewAsType fails when an id is absent or
 * the view has another type.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class RechargeBillFragment_ViewBinding implements Unbinder {
  private RechargeBillFragment target;

  @UiThread
  public RechargeBillFragment_ViewBinding(RechargeBillFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDefaultRecyclerView = Utils.findRequiredViewAsType(source, R.id.default_recyclerView, "field 'mDefaultRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeBillFragment target = this.target;
    // target also serves as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDefaultRecyclerView = null;
  }
}

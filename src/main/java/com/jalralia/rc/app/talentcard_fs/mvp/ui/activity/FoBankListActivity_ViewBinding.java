/*
 * Binds the activity's RecyclerView field to the rv_bank_list view and clears that field again on
 * unbind.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class FoBankListActivity_ViewBinding implements Unbinder {
  private FoBankListActivity target;

  @UiThread
  public FoBankListActivity_ViewBinding(FoBankListActivity target) {
    // Searches for views under the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoBankListActivity_ViewBinding(FoBankListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or if it is not a RecyclerView.
    target.mRvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bank_list, "field 'mRvBankList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FoBankListActivity target = this.target;
    // Nulling target on the first unbind makes any second call throw instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBankList = null;
  }
}

/*
 * Looks up six views of Fm2new by id and stores them in its @BindView fields. unbind sets them all
 * to null and rejects a second call. Fm2new gets this binding from ButterKnife.bind in
 * onCreateView and calls unbind in onDestroyView. Every lookup is required, so a layout missing
 * any of these ids fails when the binding is built.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalralia.rc.app.talentcard_fs.R;

public class Fm2new_ViewBinding implements Unbinder {
  private Fm2new target;

  @UiThread
  public Fm2new_ViewBinding(Fm2new target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.tab_recyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recyclerView, "field 'tab_recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    // The plain findRequiredView is used here because statusbarView is declared as a plain View
    // and needs no type check.
    target.statusbarView = Utils.findRequiredView(source, R.id.statusbarView, "field 'statusbarView'");
    target.btn_expand = Utils.findRequiredViewAsType(source, R.id.btn_expand, "field 'btn_expand'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fm2new target = this.target;
    // A second unbind throws here. Fm2new's onDestroyView catches that exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view tree. Code in Fm2new that touches these fields after
    // onDestroyView finds null.
    target.recyclerView = null;
    target.tab_recyclerView = null;
    target.mRefreshLayout = null;
    target.tab_layout = null;
    target.statusbarView = null;
    target.btn_expand = null;
  }
}

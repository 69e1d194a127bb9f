/*
 * Looks up three RecyclerViews by id in the source view and stores them in the target fragment's
 * fields. unbind clears those fields again. The constructor needs a view that already holds all
 * three ids. unbind may run only once: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class FlowRateFragmentFragment_ViewBinding implements Unbinder {
  private FlowRateFragmentFragment target;

  @UiThread
  public FlowRateFragmentFragment_ViewBinding(FlowRateFragmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, and
    // names the field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDefaultRecyclerView = Utils.findRequiredViewAsType(source, R.id.default_recyclerView, "field 'mDefaultRecyclerView'", RecyclerView.class);
    target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'mResultRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowRateFragmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDefaultRecyclerView = null;
    target.mResultRecyclerView = null;
  }
}

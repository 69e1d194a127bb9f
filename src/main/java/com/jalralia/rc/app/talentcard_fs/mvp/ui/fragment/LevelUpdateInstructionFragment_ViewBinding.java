/*
 * Binds LevelUpdateInstructionFragment's single RecyclerView field to the recycler_view id in an
 * inflated layout, and clears it again in unbind.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class LevelUpdateInstructionFragment_ViewBinding implements Unbinder {
  private LevelUpdateInstructionFragment target;

  @UiThread
  public LevelUpdateInstructionFragment_ViewBinding(LevelUpdateInstructionFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another type fails here instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelUpdateInstructionFragment target = this.target;
    // Unbinding twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

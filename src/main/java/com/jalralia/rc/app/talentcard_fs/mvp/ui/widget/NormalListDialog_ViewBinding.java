/*
 * Fills the three view fields of NormalListDialog by id from a view tree and clears them again on
 * unbind. The single-argument constructor looks them up in the decor view of the dialog's window.
 * Each lookup goes through Utils.findRequiredViewAsType, which fails if a view is absent or has
 * the wrong type.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class NormalListDialog_ViewBinding implements Unbinder {
  private NormalListDialog target;

  @UiThread
  public NormalListDialog_ViewBinding(NormalListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalListDialog_ViewBinding(NormalListDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.talentcard_fs.R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NormalListDialog target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvClose = null;
    target.mRecyclerView = null;
  }
}

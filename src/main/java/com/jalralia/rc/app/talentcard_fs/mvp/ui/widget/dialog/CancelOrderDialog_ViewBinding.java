/*
 * ButterKnife binding that assigns the dialog's RecyclerView and two buttons from a view tree and
 * clears them on unbind. The single-argument constructor searches the dialog window's decor view.
 * Each lookup fails if the id is absent or the view has another type.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.CustomButton;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCbtnEnter = Utils.findRequiredViewAsType(source, R.id.cbtn_enter, "field 'mCbtnEnter'", CustomButton.class);
    target.mCbtnCancel = Utils.findRequiredViewAsType(source, R.id.cbtn_cancel, "field 'mCbtnCancel'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCbtnEnter = null;
    target.mCbtnCancel = null;
  }
}

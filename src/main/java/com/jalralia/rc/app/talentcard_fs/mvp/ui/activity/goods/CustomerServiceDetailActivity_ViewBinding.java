/*
 * Connects a CustomerServiceDetailActivity's mRecyclerView field to a view in its layout when
 * constructed, and sets the field back to null on unbind. The one-argument constructor searches
 * the window's decor view; the two-argument one searches any root the caller passes.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class CustomerServiceDetailActivity_ViewBinding implements Unbinder {
  private CustomerServiceDetailActivity target;

  @UiThread
  public CustomerServiceDetailActivity_ViewBinding(CustomerServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceDetailActivity_ViewBinding(CustomerServiceDetailActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a RecyclerView; the quoted text names
    // the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_fill_number, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceDetailActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

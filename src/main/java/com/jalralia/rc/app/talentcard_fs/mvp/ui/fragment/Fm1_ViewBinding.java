/*
 * Wires the view with id location so that a click calls target.onViewClicked with the clicked
 * view. unbind detaches that listener. buttonView keeps the view found at construction so that
 * unbind can still reach it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public final class Fm1_ViewBinding implements Unbinder {
  private Fm1 target;

  private View buttonView;

  @UiThread
  public Fm1_ViewBinding(final Fm1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    buttonView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fm1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the target.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}

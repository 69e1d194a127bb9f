/*
 * Wires three WelcomeActivity views by id to the click methods onEnterClicked, onProtocolClick and
 * onSecretClick, keeping each view only so unbind can remove its listener. No fields of the
 * activity are set.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public final class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity activity;

  private View enterView;

  private View protocolView;

  private View secretView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity activity, View source) {
    this.activity = activity;

    View view;
    // The description string only names the target method, for the exception thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onEnterClicked'");
    enterView = view;
    // The debouncing listener drops rapid repeat taps, and the tapped view is not passed on
    // because the target methods take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onEnterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onProtocolClick'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onProtocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSecret, "method 'onSecretClick'");
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onSecretClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity activity = this.activity;
    // A second unbind throws, since the activity reference is cleared the first time.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    enterView.setOnClickListener(null);
    enterView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    secretView.setOnClickListener(null);
    secretView = null;
  }
}

/*
 * Wires six rows of the personal-information screen to click handlers on MyInformationActivity.
 * The constructor looks up each view by id under a root view, keeps a reference to it, and
 * attaches a debouncing listener that forwards the tap to the matching activity method. No
 * activity fields are assigned; only methods are bound. unbind reverses this: it clears the
 * target, then detaches and drops every listener, so it may run only once per binding.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public final class MyInformationActivity_ViewBinding implements Unbinder {
  private MyInformationActivity target;

  private View sexView;

  private View avatarView;

  private View nickNameView;

  private View companyView;

  private View nameVerifyView;

  private View avatarDetailView;

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity, or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no rl_sex view, so every id
    // used here must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onSexClicked'");
    sexView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been dispatched, so a double tap opens the sex picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onAvatarClicked'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickName, "method 'onViewClicked'");
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_company, "method 'onCompanylicked'");
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanylicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name_verify, "method 'onNameVerifyClicked'");
    nameVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameVerifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar_detail, "method 'avatarDetail'");
    avatarDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarDetail();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here rather than dereferencing listener fields that have already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops the anonymous classes, which still point at the activity, so
    // the views no longer keep it reachable after unbind.
    sexView.setOnClickListener(null);
    sexView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    nameVerifyView.setOnClickListener(null);
    nameVerifyView = null;
    avatarDetailView.setOnClickListener(null);
    avatarDetailView = null;
  }
}

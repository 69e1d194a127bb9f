package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public final class TalentAndCompanyWelfareActivity_ViewBinding implements Unbinder {
  private TalentAndCompanyWelfareActivity target;

  private View sourceView;

  @UiThread
  public TalentAndCompanyWelfareActivity_ViewBinding(TalentAndCompanyWelfareActivity target) {
    // Binds against the window's decor view, so iv_back_qmui is looked up anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentAndCompanyWelfareActivity_ViewBinding(final TalentAndCompanyWelfareActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no iv_back_qmui view.
    view = Utils.findRequiredView(source, R.id.iv_back_qmui, "method 'onCloseClicked'");
    sourceView = view;
    // The debouncing listener drops rapid repeat taps, so onCloseClicked does not run twice in a
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind is allowed only once. A second call throws instead of silently touching a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}

/*
 * Binds HealthCardFragment's view fields to the views of an inflated layout and wires a click on
 * the card to onCardClicked. The constructor looks up each required id in source and casts it to
 * the field's type; unbind reverses this by nulling the fields and removing the click listener,
 * and may run only once per instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.widget.autolayout.AutoConstraintLayout;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView;

public class HealthCardFragment_ViewBinding implements Unbinder {
  private HealthCardFragment target;

  private View clickedView;

  @UiThread
  public HealthCardFragment_ViewBinding(final HealthCardFragment target, View source) {
    this.target = target;

    View view;
    // The card view is found once and used both as the field value and as the click target.
    target.mHealthCard = Utils.castView(view = Utils.findRequiredView(source, R.id.health_card, "field 'mHealthCard' and method 'onCardClicked'"), R.id.health_card, "field 'mHealthCard'", AutoCardView.class);

    // Kept so unbind can remove the listener after the field has been cleared.
    clickedView = view;
    // The debouncing listener drops rapid repeat clicks before calling onCardClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardClicked();
      }
    });

    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", AutoConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCardFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHealthCard = null;
    target.mTvAge = null;
    target.mTvName = null;
    target.mTvProduct = null;
    target.mTvSex = null;
    target.mContentLayout = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}

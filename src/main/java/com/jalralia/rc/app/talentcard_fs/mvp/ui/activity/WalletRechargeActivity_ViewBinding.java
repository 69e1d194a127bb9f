/*
 * Binds WalletRechargeActivity's views by id and sends taps on the choose-card row and the
 * recharge button to onViewClicked; unbind reverses every step. The click views are kept in fields
 * only so unbind can remove their listeners.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
  private WalletRechargeActivity activity;

  private View rlChooseCardView;

  private View withdrawView;

  @UiThread
  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity activity) {
    // With no root given, views are searched in the whole window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WalletRechargeActivity_ViewBinding(final WalletRechargeActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws, using the description string in its message, if the id is
    // absent or the view has another type.
    activity.mIvPayway = Utils.findRequiredViewAsType(source, R.id.iv_payway, "field 'mIvPayway'", ImageView.class);
    activity.mTvPaywayName = Utils.findRequiredViewAsType(source, R.id.tv_payway_name, "field 'mTvPaywayName'", TextView.class);
    activity.mToolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'mToolbarRightText'", TextView.class);
    View view;
    // The description names both the field and the method, because this one view is stored in a
    // field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.rl_choose_card, "field 'mRlChooseCard' and method 'onViewClicked'");
    activity.mRlChooseCard = Utils.castView(view, R.id.rl_choose_card, "field 'mRlChooseCard'", CustomRelativeLayout.class);
    rlChooseCardView = view;
    // The debouncing listener drops taps that come in quick succession, so one tap triggers only
    // one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onViewClicked'");
    activity.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", CustomButton.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRechargeActivity activity = this.activity;
    // A second unbind throws, since the activity reference is cleared the first time.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mIvPayway = null;
    activity.mTvPaywayName = null;
    activity.mToolbarRightText = null;
    activity.mRlChooseCard = null;
    activity.mBtnWithdraw = null;
    activity.mEtPrice = null;

    // Removing the listeners drops the last references this binding holds to the activity through
    // its views.
    rlChooseCardView.setOnClickListener(null);
    rlChooseCardView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}

/*
 * Binds PayCodeActivity's views and click handlers. For each id it either casts the found view
 * into the activity's field, or, for the four clickable rows, also keeps the view and attaches a
 * debouncing listener that forwards to the matching method. Two ids, tv_bank_name and iv_qr_code,
 * are only stored as fields. unbind nulls all six activity fields and then detaches the four
 * listeners, and it may be called only once.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;

public class PayCodeActivity_ViewBinding implements Unbinder {
  private PayCodeActivity target;

  private View otherCardView;

  private View scanView;

  private View cardSwitchView;

  private View talentcardCardView;

  @UiThread
  public PayCodeActivity_ViewBinding(PayCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCodeActivity_ViewBinding(final PayCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.rl_switch_other_card, "field 'mRlSwitchOtherCard' and method 'switchOtherCard'");
    // castView throws if the view with this id is not a CustomRelativeLayout. Changing the row's
    // type in the layout therefore breaks binding here.
    target.mRlSwitchOtherCard = Utils.castView(view, R.id.rl_switch_other_card, "field 'mRlSwitchOtherCard'", CustomRelativeLayout.class);
    otherCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchOtherCard();
      }
    });
    // Non-clickable views are looked up and cast in one step, with no listener and no saved
    // reference.
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_switch_scan, "field 'mRlSwitchScan' and method 'switchToScan'");
    target.mRlSwitchScan = Utils.castView(view, R.id.rl_switch_scan, "field 'mRlSwitchScan'", CustomRelativeLayout.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToScan();
      }
    });
    // Declaration order in the activity sets the lookup order, so rl_card_switch is bound after
    // rl_switch_scan. Order matters only in that the first missing id is the one that throws.
    view = Utils.findRequiredView(source, R.id.rl_card_switch, "field 'mRlCardSwitch' and method 'switchCard'");
    target.mRlCardSwitch = Utils.castView(view, R.id.rl_card_switch, "field 'mRlCardSwitch'", CustomRelativeLayout.class);
    cardSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_talentcard_card, "field 'mRlSwitchTalentcardCard' and method 'switchTCard'");
    target.mRlSwitchTalentcardCard = Utils.castView(view, R.id.rl_switch_talentcard_card, "field 'mRlSwitchTalentcardCard'", CustomRelativeLayout.class);
    talentcardCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied before it is set to null, so the activity's fields can still be
    // cleared below after the double-unbind guard has fired.
    PayCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means code that runs after unbind, such as a late dialog
    // callback, gets a NullPointerException instead of touching stale views.
    target.mRlSwitchOtherCard = null;
    target.mTvBankName = null;
    target.mIvQrCode = null;
    target.mRlSwitchScan = null;
    target.mRlCardSwitch = null;
    target.mRlSwitchTalentcardCard = null;

    otherCardView.setOnClickListener(null);
    otherCardView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    cardSwitchView.setOnClickListener(null);
    cardSwitchView = null;
    talentcardCardView.setOnClickListener(null);
    talentcardCardView = null;
  }
}

/*
 * ButterKnife binding for HouseholdServiceActivity. The constructor finds each required view by id
 * under the source view, casts it and stores it in the activity's fields. For the five clickable
 * ids it attaches a DebouncingOnClickListener that forwards to onViewClicked and keeps that view.
 * unbind nulls the activity fields, detaches those five listeners, and throws if called a second
 * time.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class HouseholdServiceActivity_ViewBinding implements Unbinder {
  private HouseholdServiceActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View tipServiceProcessView;

  private View toolbarRightTextView;

  private View serviceAddressRegionView;

  private View addMsgView;

  private View sendView;

  /**
   * Uses the window's decor view as the root, so every bound id must be somewhere in the
   * activity's window.
   */
  @UiThread
  public HouseholdServiceActivity_ViewBinding(HouseholdServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseholdServiceActivity_ViewBinding(final HouseholdServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tip_service_process, "field 'mTipServiceProcess' and method 'onViewClicked'");
    target.mTipServiceProcess = Utils.castView(view, R.id.tip_service_process, "field 'mTipServiceProcess'", TextView.class);
    tipServiceProcessView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbar_right_text' and method 'onViewClicked'");
    target.toolbar_right_text = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbar_right_text'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.mServiceAddress = Utils.findRequiredViewAsType(source, R.id.service_address, "field 'mServiceAddress'", EditText.class);
    target.region_name = Utils.findRequiredViewAsType(source, R.id.region_name, "field 'region_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_address_region, "field 'service_address_region' and method 'onViewClicked'");
    target.service_address_region = Utils.castView(view, R.id.service_address_region, "field 'service_address_region'", EditText.class);
    serviceAddressRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_msg, "field 'addMsg' and method 'onViewClicked'");
    target.addMsg = Utils.castView(view, R.id.add_msg, "field 'addMsg'", LinearLayout.class);
    addMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tv_add_name = Utils.findRequiredViewAsType(source, R.id.tv_add_name, "field 'tv_add_name'", TextView.class);
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    target.tv_card_level = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tv_card_level'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_quarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tv_quarter'", TextView.class);
    // iv_send has no field in the activity; it is only looked up to attach the submit click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseholdServiceActivity target = this.target;
    // A cleared target marks the binding as already released, so a second unbind fails instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipServiceProcess = null;
    target.toolbar_right_text = null;
    target.mServiceAddress = null;
    target.region_name = null;
    target.service_address_region = null;
    target.rv_top = null;
    target.addMsg = null;
    target.ll_address = null;
    target.tv_add_name = null;
    target.tv_realname = null;
    target.tv_card_level = null;
    target.tv_idcard = null;
    target.tv_quarter = null;

    // Listeners are detached so the views no longer point back at the activity through target.
    tipServiceProcessView.setOnClickListener(null);
    tipServiceProcessView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    serviceAddressRegionView.setOnClickListener(null);
    serviceAddressRegionView = null;
    addMsgView.setOnClickListener(null);
    addMsgView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}

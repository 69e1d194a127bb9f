/*
 * Looks up BuyHouseActivity's views by id in a root view, stores them in the activity's fields and
 * wires three clickable views to onViewClicked through DebouncingOnClickListener, which debounces
 * repeated clicks. The clickable views are also kept in fields of this object, so unbind can
 * remove their listeners as well as null the activity's fields. unbind can succeed only once.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;

public class BuyHouseActivity_ViewBinding implements Unbinder {
  private BuyHouseActivity target;

  private View tipServiceProcessView;

  private View toolbarRightTextView;

  private View ivSendView;

  @UiThread
  public BuyHouseActivity_ViewBinding(BuyHouseActivity target) {
    // When no root is given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyHouseActivity_ViewBinding(final BuyHouseActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener. The description names both, so
    // the error for a missing id says what needed it.
    view = Utils.findRequiredView(source, R.id.tip_service_process, "field 'mTipServiceProcess' and method 'onViewClicked'");
    target.mTipServiceProcess = Utils.castView(view, R.id.tip_service_process, "field 'mTipServiceProcess'", TextView.class);
    tipServiceProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view along so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbar_right_text' and method 'onViewClicked'");
    target.toolbar_right_text = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbar_right_text'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are found and cast in one step and throw on a missing id or a
    // wrong type.
    target.mImageShowPickerView = Utils.findRequiredViewAsType(source, R.id.picker_images_diploma, "field 'mImageShowPickerView'", ImageShowPickerView.class);
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    target.tv_card_level = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tv_card_level'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_quarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tv_quarter'", TextView.class);
    // iv_send only gets a listener; the activity has no field for it, so it is kept only here.
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onViewClicked'");
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHouseActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipServiceProcess = null;
    target.toolbar_right_text = null;
    target.mImageShowPickerView = null;
    target.tv_realname = null;
    target.tv_card_level = null;
    target.tv_idcard = null;
    target.tv_quarter = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // unbound.
    tipServiceProcessView.setOnClickListener(null);
    tipServiceProcessView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
  }
}

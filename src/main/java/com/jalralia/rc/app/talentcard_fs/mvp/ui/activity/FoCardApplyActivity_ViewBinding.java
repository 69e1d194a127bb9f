/*
 * Links FoCardApplyActivity's bound fields to views found by id under a root view and sends clicks
 * on four views to the activity's onClick. The constructor finds each view, failing if a required
 * one is missing or of the wrong type, and keeps the four clickable views. unbind clears the
 * activity's fields and removes those listeners. A binding can be unbound only once.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.UpRoundImageView;

import me.jessyan.armscomponent.commonres.view.CustomButton;

public class FoCardApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as cleared.
   */
  private FoCardApplyActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View etDateView;
  private View checkDotView;
  private View btnNextView;
  private View userAgreementView;

  @UiThread
  public FoCardApplyActivity_ViewBinding(FoCardApplyActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoCardApplyActivity_ViewBinding(final FoCardApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", UpRoundImageView.class);
    // This id comes from a different module's R class than the other views here.
    target.tv_name = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_work_address = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tv_work_address'", TextView.class);
    target.idCardNo = Utils.findRequiredViewAsType(source, R.id.idCardNo, "field 'idCardNo'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_level_nh = Utils.findRequiredViewAsType(source, R.id.tv_level_nh, "field 'tv_level_nh'", TextView.class);
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", EditText.class);
    target.ly_handling_mode = Utils.findRequiredViewAsType(source, R.id.ly_handling_mode, "field 'ly_handling_mode'", LinearLayout.class);
    target.rg_handling_mode = Utils.findRequiredViewAsType(source, R.id.rg_handling_mode, "field 'rg_handling_mode'", RadioGroup.class);
    target.radioButton0 = Utils.findRequiredViewAsType(source, R.id.radioButton0, "field 'radioButton0'", RadioButton.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.ll_processing_outlets = Utils.findRequiredViewAsType(source, R.id.ll_processing_outlets, "field 'll_processing_outlets'", LinearLayout.class);
    target.ll_unit_address = Utils.findRequiredViewAsType(source, R.id.ll_unit_address, "field 'll_unit_address'", LinearLayout.class);
    target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
    target.ll_fs_level = Utils.findRequiredViewAsType(source, R.id.ll_fs_level, "field 'll_fs_level'", LinearLayout.class);
    target.ll_nh_level = Utils.findRequiredViewAsType(source, R.id.ll_nh_level, "field 'll_nh_level'", LinearLayout.class);
    // Views that are both fields and click targets are found once, then cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.et_date, "field 'et_date' and method 'onClick'");
    target.et_date = Utils.castView(view, R.id.et_date, "field 'et_date'", EditText.class);
    etDateView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_dot, "field 'check_dot' and method 'onClick'");
    target.check_dot = Utils.castView(view, R.id.check_dot, "field 'check_dot'", EditText.class);
    checkDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.work_address = Utils.findRequiredViewAsType(source, R.id.work_address, "field 'work_address'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", CustomButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox_agree = Utils.findRequiredViewAsType(source, R.id.checkBox_agree, "field 'checkBox_agree'", CheckBox.class);
    // user_agreement has no field; only its view is kept, for removing the listener.
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoCardApplyActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    target.iv_bg = null;
    target.tv_name = null;
    target.tv_work_address = null;
    target.idCardNo = null;
    target.tv_level = null;
    target.tv_level_nh = null;
    target.phone_num = null;
    target.ly_handling_mode = null;
    target.rg_handling_mode = null;
    target.radioButton0 = null;
    target.radioButton1 = null;
    target.ll_processing_outlets = null;
    target.ll_unit_address = null;
    target.ll_send = null;
    target.ll_fs_level = null;
    target.ll_nh_level = null;
    target.et_date = null;
    target.check_dot = null;
    target.work_address = null;
    target.remark = null;
    target.btn_next = null;
    target.checkBox_agree = null;

    // Removing the listeners means these views no longer hold the activity through the click
    // listeners.
    etDateView.setOnClickListener(null);
    etDateView = null;
    checkDotView.setOnClickListener(null);
    checkDotView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}

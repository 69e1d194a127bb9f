/*
 * Wires EditInfoActivity's five bound views. The constructor finds the toolbar back area, toolbar
 * right text, toolbar title, edit field and save button under the given root, the decor view by
 * default. ButterKnife fails the lookup if an id is missing or has the wrong type. unbind nulls
 * all five fields again.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
    this.target = target;

    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'mToolbarRightText'", TextView.class);
    // The title id comes from the com.jalralia.rc.app.modulesupport R class, unlike the other four
    // ids.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarRightText = null;
    target.mToolbarTitle = null;
    target.mEditText = null;
    target.btnSave = null;
  }
}

/*
 * Connects the three views of a ServiceUpAdapter.ViewHolder to its item layout and releases them
 * again. The constructor looks up each view by id in the given item view and assigns it to the
 * matching holder field. Butterknife's required lookup raises an error if a view is missing or has
 * another type. unbind nulls those fields and the stored holder, so it can run only once per
 * binding.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;

public class ServiceUpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceUpAdapter.ViewHolder target;

  @UiThread
  public ServiceUpAdapter$ViewHolder_ViewBinding(ServiceUpAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error raised when this id is absent or the
    // view has a different type.
    target.mServiceUpTitle = Utils.findRequiredViewAsType(source, R.id.service_up_title, "field 'mServiceUpTitle'", TextView.class);
    target.mServiceUpDelete = Utils.findRequiredViewAsType(source, R.id.service_up_delete, "field 'mServiceUpDelete'", ImageView.class);
    target.mImageShowPickerView = Utils.findRequiredViewAsType(source, R.id.picker_images_diploma, "field 'mImageShowPickerView'", ImageShowPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceUpAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws here instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceUpTitle = null;
    target.mServiceUpDelete = null;
    target.mImageShowPickerView = null;
  }
}

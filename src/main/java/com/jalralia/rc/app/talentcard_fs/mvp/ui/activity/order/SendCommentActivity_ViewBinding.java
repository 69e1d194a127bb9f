/*
 * Finds the toolbar's right text view, the image picker view and the rating bar under a root view
 * and stores them in a SendCommentActivity, clearing them on unbind. The one-argument constructor
 * uses the window's decor view as the root. Every view is required and type-checked, so a layout
 * missing any of the three ids fails at binding time, naming the quoted field. After one unbind
 * the fields are null and a second call throws.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.MyRatingBar;

import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView;

public class SendCommentActivity_ViewBinding implements Unbinder {
  private SendCommentActivity target;

  @UiThread
  public SendCommentActivity_ViewBinding(SendCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCommentActivity_ViewBinding(SendCommentActivity target, View source) {
    this.target = target;

    target.mToolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'mToolbarRightText'", TextView.class);
    target.mItPickerView = Utils.findRequiredViewAsType(source, R.id.itPickerView, "field 'mItPickerView'", ImageShowPickerView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", MyRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRightText = null;
    target.mItPickerView = null;
    target.mRatingBar = null;
  }
}

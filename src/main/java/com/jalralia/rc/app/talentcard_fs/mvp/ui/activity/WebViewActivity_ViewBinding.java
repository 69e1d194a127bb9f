/*
 * Binds seven of WebViewActivity's views, including the title, logo, state layout and toolbar
 * items, to its fields by id, and unbind sets every one of those fields back to null. No click
 * listeners are set, so unbind only clears fields.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity activity;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity activity) {
    // With no root given, views are searched in the whole window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // requested type.
    activity.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.webView_title, "field 'mToolbarTitle'", TextView.class);
    // This id comes from the com.jess.arms resources, not the app's own R, so the container must
    // exist in the layout under that id.
    activity.mContainer = Utils.findRequiredViewAsType(source, com.jess.arms.R.id.container, "field 'mContainer'", AutoLinearLayout.class);
    activity.mIvLeftLogo = Utils.findRequiredViewAsType(source, R.id.iv_left_logo, "field 'mIvLeftLogo'", ImageView.class);
    activity.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    activity.mToolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'mToolbarRightText'", TextView.class);
    activity.mToolbarRightIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_right_icon, "field 'mToolbarRightIcon'", ImageView.class);
    activity.web_top_title = Utils.findRequiredViewAsType(source, R.id.web_top_title, "field 'web_top_title'", AutoFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity activity = this.activity;
    // A second unbind throws, since the activity reference is cleared the first time.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mToolbarTitle = null;
    activity.mContainer = null;
    activity.mIvLeftLogo = null;
    activity.mStateLayout = null;
    activity.mToolbarRightText = null;
    activity.mToolbarRightIcon = null;
    activity.web_top_title = null;
  }
}

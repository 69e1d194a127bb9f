/*
 * Connects a CommentSuccessActivity's share button to its share method and removes that link on
 * unbind. The one-argument constructor searches the window's decor view. The two-argument one
 * finds the required view, keeps it in shareView and installs a debouncing click listener. unbind
 * may run only once: a second call throws because target is already null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class CommentSuccessActivity_ViewBinding implements Unbinder {
  private CommentSuccessActivity target;

  private View shareView;

  @UiThread
  public CommentSuccessActivity_ViewBinding(CommentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSuccessActivity_ViewBinding(final CommentSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}

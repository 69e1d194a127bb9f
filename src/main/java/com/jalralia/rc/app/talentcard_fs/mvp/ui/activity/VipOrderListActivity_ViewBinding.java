/*
 * ButterKnife binding for VipOrderListActivity. The constructor looks up views under the root,
 * stores eight of them in the activity's fields, and routes clicks on rl_show_all, btn_check_bill
 * and cbtn_mascot to onViewClicked. The three clickable views are also kept here, because unbind
 * needs them to remove the listeners after it clears the activity's fields. The one-argument
 * constructor uses the window decor view as the root, so the content view must already be set.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.widget.autolayout.AutoConstraintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;

public class VipOrderListActivity_ViewBinding implements Unbinder {
  private VipOrderListActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the two fields below.
   */
  private View rlShowAllView;

  private View btnCheckBillView;

  private View mascotView;

  @UiThread
  public VipOrderListActivity_ViewBinding(VipOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipOrderListActivity_ViewBinding(final VipOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, then cast for the field and reused for the listener. The
    // message names both the field and the method if the lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_show_all, "field 'mRlShowAll' and method 'onViewClicked'");
    target.mRlShowAll = Utils.castView(view, R.id.rl_show_all, "field 'mRlShowAll'", CustomRelativeLayout.class);
    rlShowAllView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNowcreditamount = Utils.findRequiredViewAsType(source, R.id.tv_nowcreditamount, "field 'mTvNowcreditamount'", TextView.class);
    target.mTvUsedcreditamount = Utils.findRequiredViewAsType(source, R.id.tv_usedcreditamount, "field 'mTvUsedcreditamount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_bill, "field 'mBtnCheckBill' and method 'onViewClicked'");
    target.mBtnCheckBill = Utils.castView(view, R.id.btn_check_bill, "field 'mBtnCheckBill'", Button.class);
    btnCheckBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mTvOption'", TextView.class);
    target.mAclEmptypage = Utils.findRequiredViewAsType(source, R.id.acl_emptypage, "field 'mAclEmptypage'", AutoConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The mascot button has no field in the activity, only a click method, so it is found without
    // a cast.
    view = Utils.findRequiredView(source, R.id.cbtn_mascot, "method 'onViewClicked'");
    mascotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    this.target = null;

    target.mRlShowAll = null;
    target.mRecyclerView = null;
    target.mTvNowcreditamount = null;
    target.mTvUsedcreditamount = null;
    target.mBtnCheckBill = null;
    target.mTvOption = null;
    target.mAclEmptypage = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    rlShowAllView.setOnClickListener(null);
    rlShowAllView = null;
    btnCheckBillView.setOnClickListener(null);
    btnCheckBillView = null;
    mascotView.setOnClickListener(null);
    mascotView = null;
  }
}

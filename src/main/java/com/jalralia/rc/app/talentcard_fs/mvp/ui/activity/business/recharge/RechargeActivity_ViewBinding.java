/*
 * Binds RechargeActivity's view fields to views found by id, wires the mail icon click, and undoes
 * all of it in unbind. The one-argument constructor searches the window's decor view. Each id is
 * looked up as a required view of the expected type, so a missing id or a wrong view class fails
 * during binding rather than later. The mail icon's click reaches getPhoneNumFromContacts through
 * a debouncing listener, and the view is kept in mailIconView so unbind can detach that listener.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.NoscrollViewPager;
import com.zhy.autolayout.AutoLinearLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View mailIconView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.mContentViewpager = Utils.findRequiredViewAsType(source, R.id.content_viewpager, "field 'mContentViewpager'", NoscrollViewPager.class);
    target.mRvDefault = Utils.findRequiredViewAsType(source, R.id.rv_default, "field 'mRvDefault'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.jalralia.rc.app.modulesupport.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.actvPhonerechargePhone = Utils.findRequiredViewAsType(source, R.id.actv_phonerecharge_phone, "field 'actvPhonerechargePhone'", AutoCompleteTextView.class);
    View view;
    // This view serves both a field and a click method, so it is fetched once as a plain View,
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_phonerecharge_mail, "field 'ivPhonerechargeMail' and method 'getPhoneNumFromContacts'");
    target.ivPhonerechargeMail = Utils.castView(view, R.id.iv_phonerecharge_mail, "field 'ivPhonerechargeMail'", ImageView.class);
    mailIconView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so getPhoneNumFromContacts runs once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPhoneNumFromContacts();
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", AutoLinearLayout.class);
    target.tvPhonerechargeContent = Utils.findRequiredViewAsType(source, R.id.tv_phonerecharge_content, "field 'tvPhonerechargeContent'", TextView.class);
    target.mRvPhonerecharge = Utils.findRequiredViewAsType(source, R.id.rv_phonerecharge, "field 'mRvPhonerecharge'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentViewpager = null;
    target.mRvDefault = null;
    target.toolbarTitle = null;
    target.tabLayout = null;
    target.actvPhonerechargePhone = null;
    target.ivPhonerechargeMail = null;
    target.llPhone = null;
    target.tvPhonerechargeContent = null;
    target.mRvPhonerecharge = null;

    // Detaching the listener removes the anonymous listener's hold on target once the fields have
    // been cleared.
    mailIconView.setOnClickListener(null);
    mailIconView = null;
  }
}

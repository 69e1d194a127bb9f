/*
 * Shows the user's orders as four swipeable tabs, one list fragment per status title, and sends
 * users with no stored id to the login screen. onCreate checks the stored user id after
 * super.onCreate returns. initData creates one MyOrderFragment per title in array order and gives
 * titles and fragments to the tab layout along with the view pager. It then selects the tab named
 * by the "tab" extra. The binding class fills the two view fields, the toolbar back button
 * finishes the activity, and the tab callbacks do nothing.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.MyOrderFragment;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * 我的订单
 */
@Route(path = "/app/MyOrderActivity")
public class MyOrderActivity extends StatusActivity implements OnTabSelectListener, View.OnClickListener {

  @BindView(R.id.sliding_tabs)
  SlidingTabLayout mOrderMenu;
  @BindView(R.id.viewpager)
  ViewPager mOrderViewpager;
  /**
   * The extra holds a position in titles: for example, 2 opens the third tab. If the extra is
   * absent, the first tab (0) is used.
   */
  public static final String EXTRA_TAB = "tab";
  private int tabIndex = 0;

  private Context context = this;
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private final String[] titles = {"全部", "待支付", "已完成", "已取消"};

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // A null or empty stored user id starts the login screen and finishes this activity.
    if (TextUtils.isEmpty(PreferenceUtils.getUserId2())) {
      UiUtils.startActivity(LoginActivity.class);
      finish();
    }

  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    mOrderMenu.setVisibility(View.VISIBLE);
    findViewById(com.jalralia.rc.app.talentcard_fs.R.id.toolbar_back).setOnClickListener(this);
    // Every title takes the default branch, so fragments matches titles in length and order, and
    // the tab layout pairs them by index.
    for (String tab : titles) {
      switch (tab) {
         default:
          fragments.add(MyOrderFragment.newInstance(tab));
          break;
      }
    }
    // This must follow the loop, because the tab layout receives the fragment list as it is at
    // this point.
    mOrderMenu.setViewPager(mOrderViewpager, titles, this, fragments);
    mOrderMenu.setOnTabSelectListener(this);

    tabIndex = getIntent().getIntExtra(EXTRA_TAB, 0);
    // The index is passed to the tab layout unchanged; without the extra it is 0.
    mOrderMenu.setCurrentTab(tabIndex);

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    setTitle("我的订单");
    return com.jalralia.rc.app.talentcard_fs.R.layout.activity_myorder;
  }

  @Override
  public int getToolbarBg() {
    return Color.WHITE;
  }

  @Override
  public void onTabReselect(int position) {

  }

  @Override
  public void onTabSelect(int position) {

  }


  @Override
  public void onClick(View view) {
    // Only the toolbar back view is registered with this listener, in initData.
    if (view.getId() == com.jalralia.rc.app.talentcard_fs.R.id.toolbar_back) {
      finish();

    }
  }
}

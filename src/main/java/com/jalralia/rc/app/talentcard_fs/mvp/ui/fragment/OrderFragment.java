/*
 * Hosts the order screen: it titles the toolbar, builds one child fragment for each entry in
 * tabTitles, and attaches them to the sliding tab bar and view pager. It then selects the tab
 * named by the host activity's intent. "退货/售后" gets a RefundOrderFragment, and every other title
 * gets a MyOrderFragment created with that title, which the child turns into a status filter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment implements OnTabSelectListener, View.OnClickListener {
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(com.jalralia.rc.app.modulesupport.R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.order_menu)
    SlidingTabLayout mOrderMenu;
    @BindView(R.id.order_viewpager)
    ViewPager mOrderViewpager;

    public static final String KEY_TAB = "tab";
    private int currentTab = 0;
    private Context context = getActivity();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * setViewPager pairs these labels with fragments by index, so this array's order also fixes
     * the fragment order and the KEY_TAB index values.
     */
    private final String[] tabTitles = {"全部", "待支付", "已支付", "已完成", "退货/售后"};


    @Override
    public void onClick(View view) {

    }

    @Override
    public void setData(Object result) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_myorder, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbarTitle.setText("我的订单");

        for (String tabTitle : tabTitles) {
            switch (tabTitle) {
                case "退货/售后":

                    // The loop adds exactly one fragment per title, keeping fragments the same
                    // length and order as tabTitles.
                    fragments.add(RefundOrderFragment.newInstance());
                    break;
                default:
                    // 其他订单
                    fragments.add(MyOrderFragment.newInstance(tabTitle));
                    break;

            }
        }
        mOrderMenu.setViewPager(mOrderViewpager, tabTitles, getActivity(), fragments);
        mOrderMenu.setOnTabSelectListener(this);
        //设置订单状态跳转
        currentTab = getActivity().getIntent().getIntExtra(KEY_TAB, 0);
        mOrderMenu.setCurrentTab(currentTab);

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}

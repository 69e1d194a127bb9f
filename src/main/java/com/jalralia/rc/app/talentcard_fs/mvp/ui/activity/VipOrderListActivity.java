/*
 * Member screen that shows the user's credit amounts above a paged order list, which can be
 * narrowed to one of the last twelve months. initData sets up the list and asks the presenter for
 * page 1 with no month. showVipOrder, the view callback for a loaded result, fills in the amounts
 * and then either shows an empty page or merges the page into orderList. Pull-to-refresh and
 * choosing a month in the popup both request page 1 again with dateFilter, while load-more
 * requests the next page. The mascot button opens login or a web page, depending on login state,
 * and then closes this screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.BaseJson;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.widget.autolayout.AutoConstraintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerVipOrderListComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.VipOrderListModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipOrderListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VipOrderVo;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VipOrderListPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.VipOrderListAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.DatePopupwindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;
import me.jessyan.armscomponent.commonres.view.CustomRelativeLayout;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * VIP中心：额度信息与按月份筛选、分页加载的订单列表
 */


public class VipOrderListActivity extends StatusActivity<VipOrderListPresenter> implements VipOrderListContract.View,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned each time the month popup is opened; onOptionSelected dismisses it when it is set.
     */
    private DatePopupwindow datePopupWindow;
    private VipOrderListAdapter orderAdapter;

    /**
     * Month filter sent with every order request. Empty means all months; otherwise it holds the
     * year-month string built in onOptionSelected.
     */
    private String dateFilter = "";

    /**
     * Last page number known to the list. onLoadMore increments it before requesting, and
     * showVipOrder overwrites it with the page number the response reports.
     */
    private int pageIndex = 1;
    /**
     * Copied from each non-empty response; true turns load-more off.
     */
    private boolean pageEnd = false;
    /**
     * Every page shown so far, in order. It is cleared when a response reports page 1 or less,
     * appended to otherwise, and always handed whole to the adapter.
     */
    private final List<VipOrderVo.ListBean.DataListBean> orderList = new ArrayList<>();


    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_nowcreditamount)
    TextView mTvNowcreditamount;
    @BindView(R.id.tv_usedcreditamount)
    TextView mTvUsedcreditamount;
    @BindView(R.id.btn_check_bill)
    Button mBtnCheckBill;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_show_all)
    CustomRelativeLayout mRlShowAll;
    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.acl_emptypage)
    AutoConstraintLayout mAclEmptypage;

    /**
     * Forwards a tapped row to onItemClicked.
     */
    VipOrderListAdapter.OnItemClickListener itemClickListener = new VipOrderListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(VipOrderVo.ListBean.DataListBean order) {
            onItemClicked(order);
        }
    };

    /**
     * Called by the month popup with the chosen label as data.
     */
    private DefaultAdapter.OnRecyclerViewItemClickListener<String> optionClickListener =
            (View view, int viewType, String data, int position) -> {
                onOptionSelected(view, viewType, data, position);
            };


    /**
     * 首次加载订单详情
     */
    private void loadFirstPage() {
        // Requests page "1" with an empty filter, the same request a refresh makes before any
        // month is chosen.
        mPresenter.loadOrderDetail("1", "");
    }

    /**
     * 点击订单，按订单 id 发起请求
     */
    private void onItemClicked(VipOrderVo.ListBean.DataListBean order) {
        // Sends the tapped row's id to the presenter's loadOrderList.
        mPresenter.loadOrderList(order.getId());
    }

    /**
     * Shows the chosen label, turns it into the month filter, closes the popup and reloads from
     * page 1.
     */
    private void onOptionSelected(View view, int viewType, String data, int position) {
        mTvOption.setText(data);
        // The "全部" option clears the filter so that every month is requested.
        if (data.contains("全部")) {
            dateFilter = "";
        } else {
            // Strips the year and month markers, so a label such as <year>年03月 becomes <year>-03;
            // the two-digit month comes from the format used in onViewClicked.
            dateFilter = data.replace("年", "-").replace("月", "");
        }
        // Null until the popup has been opened at least once.
        if (datePopupWindow != null) {
            datePopupWindow.dismiss();
        }

        mPresenter.loadOrderDetail("1", dateFilter);
    }

    /**
     * Refresh restarts from page 1 under the current filter. pageIndex itself is reset only when
     * showVipOrder reads the response's page number.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新
        mPresenter.loadOrderDetail("1", dateFilter);


    }

    @Override
    public void hideLoading() {
        NetUtils.hideLoading();
    }


    /**
     * initView must run first so the adapter and refresh listeners exist before any result
     * arrives.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        loadFirstPage();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        setTitle("VIP中心");
        return R.layout.activity_vip_order_list;
    }


    @Override
    public void showCancelResult(BaseJson baseJson) {
        // Opens the payment screen and passes the response data, converted to text, under the
        // order-number extra key.
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra(PayOrderActivity.Companion.getOrderNoKey(), baseJson.getData().toString());
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before trying to start it.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    /**
     * Load-more asks for pageIndex + 1; after page 1 it sends "2". The increment happens before
     * the request, so pageIndex already reads 2 while that request is pending.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        mPresenter.loadOrderDetail(String.valueOf(++pageIndex), dateFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the popup through the DatePopupwindow static hook after the activity's own
        // teardown.
        DatePopupwindow.LifeCycleDestroy();
    }


    /**
     * Click target for the three views wired up by the generated view binding.
     */
    @OnClick({R.id.rl_show_all, R.id.btn_check_bill, R.id.cbtn_mascot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_show_all:
                // The options are "全部" followed by twelve month labels.
                List<String> mockOption = new ArrayList<>();
                Calendar instance = Calendar.getInstance();
                mockOption.add("全部");
                // The calendar steps back one month before each label is made. The labels
                // therefore cover the twelve months before the current one, newest first, and
                // leave out the current month. In January, the first label is December of the
                // previous year.
                for (int i = 0; i < 12; i++) {
                    instance.add(Calendar.MONTH, -1);
                    // Calendar.MONTH counts from 0, hence the +1, and %02d pads single-digit
                    // months, so month index 2 becomes "03".
                    mockOption.add(String.format("%d年%02d月", instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1));
                }

                // Gets the popup anchored to mRlShowAll with these options; the chosen option
                // comes back through optionClickListener.
                datePopupWindow = DatePopupwindow.getInstance(this, mRlShowAll, mockOption, optionClickListener);
                break;
            case R.id.cbtn_mascot:
                //非登录跳转登录
                if (!PreferenceUtils.isLoggedIn()) {
                    UiUtils.startActivity(LoginActivity.class);
                } else {
                    //已登录打开网页
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", ApiConfiguration.Domain.H5_BASE_URL + "/h5/view/secret/secretUI?isApplyCard=" + PreferenceUtils.getUser().getIsApplyCard());
                    UiUtils.startActivityNeedLogin(intent);
                }

                // Runs after both branches, so this screen closes once login or the web page has
                // been started.
                killMyself();
                break;
            default:
                break;
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVipOrderListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .vipOrderListModule(new VipOrderListModule(this))
                .build()
                .injectVipOrderListActivity(this);
    }

    @Override
    public void showLoading() {
        NetUtils.showLoading();
    }

    @Override
    public void showMessage(@NonNull String s) {
        Preconditions.checkNotNull(s);
        UiUtils.snackbarText(s);
    }

    @Override
    public void showVipOrder(VipOrderVo vo) {

        // An empty credit-info object shows "0" for both the used and the available amount.
        mTvUsedcreditamount.setText(CheckFormatUtils.isEmptyObject(vo.getCreditInfo()) ? "0" : vo.getCreditInfo().getUsedCreditAmount());
        mTvNowcreditamount.setText(!CheckFormatUtils.isEmptyObject(vo.getCreditInfo()) ? vo.getCreditInfo().getNowCreditAmount() : "0");
        // With no filter, an empty list hides the list and the month selector and shows the empty
        // page. With a filter, the selector stays so that another month can be picked, and the
        // empty page shows the no-bills-this-month tip with the mascot button hidden.
        if (TextUtils.isEmpty(dateFilter) && CheckFormatUtils.isEmptyObject(vo.getList())) {
            mAclEmptypage.setVisibility(View.VISIBLE);
            findViewById(R.id.smartLayout).setVisibility(View.GONE);
            findViewById(R.id.rl_show_all).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(dateFilter) && CheckFormatUtils.isEmptyObject(vo.getList())) {
            mAclEmptypage.setVisibility(View.VISIBLE);
            findViewById(R.id.smartLayout).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_tips)).setText("您本月未有账单哦！");
            findViewById(R.id.cbtn_mascot).setVisibility(View.GONE);
        } else {
            // Page 1 or less replaces the list, so a refresh or a new filter starts over; later
            // pages append. For example, page 1 with 10 rows followed by page 2 with 10 rows
            // leaves 20 rows.
            if (vo.getList().getPageIndex() <= 1) {
                orderList.clear();
            }
            orderList.addAll(vo.getList().getDataList());
            orderAdapter.replaceData(orderList);
            mAclEmptypage.setVisibility(View.GONE);
            findViewById(R.id.smartLayout).setVisibility(View.VISIBLE);
            // Taking the page number from the response keeps the next load-more request in step
            // with what is actually shown.
            pageIndex = vo.getList().getPageIndex();
            pageEnd = vo.isPageEnd();
            // Load-more stays enabled until the response marks the last page.
            if (pageEnd) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // Both calls run, so either spinner stops, whether the request came from refresh or
            // from load-more.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }


    private void initView() {
        // The adapter starts empty; rows arrive only through showVipOrder.
        List<VipOrderVo.ListBean.DataListBean> mockData = new ArrayList<>();
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        orderAdapter = new VipOrderListAdapter(mockData);
        mRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(itemClickListener);
        // This activity handles both the refresh and the load-more callbacks itself.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }
}

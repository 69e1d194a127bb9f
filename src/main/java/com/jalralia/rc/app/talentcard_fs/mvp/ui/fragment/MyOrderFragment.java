/*
 * Shows one tab's order list: it turns the tab title into an order status, asks the presenter for
 * page 1 with a page size of 5, and draws each reply in showOrder or showOrderLoadError.
 * Pull-to-refresh asks for page 1 again, load-more asks for the next page, and a
 * RefreshOrderListEvent from the bus can also reload page 1. The fields pageNo, noMoreData and
 * orderItems carry paging state from one reply to the next request, and orderItems is the list the
 * adapter draws. Views must be bound in onCreateView and mPresenter injected before initData sends
 * its first request.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerMyOrderComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.MyOrderModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Order;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.OrderItem;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyOrderPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.MyOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.RefreshOrderListEvent;
import me.jessyan.armscomponent.commonres.view.stateLayout.FadeScaleViewAnimProvider;
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyOrderFragment extends BaseFragment<MyOrderPresenter> implements MyOrderContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.stateLayout)
    StateLayout mStateLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Read from preferences in initData and sent with every list request.
     */
    private String userId;
    /**
     * Set from the tab title in initData; it stays empty for "全部" and for any title without a
     * case.
     */
    private String orderStatus;
    private String tabTitle;//tab抬头

    private MyOrderAdapter adapter;
    /**
     * Backing list given to the adapter; a page-1 reply replaces it and later pages are appended
     * to it.
     */
    private List<OrderItem> orderItems;
    /**
     * Page number of the last non-empty reply, taken from the response; load-more asks for pageNo
     * + 1.
     */
    private int pageNo = 1;
    /**
     * Copied from the reply's hasNext flag; while true, load-more ends without a request.
     */
    private boolean noMoreData = false;
    Unbinder unbinder;

    /**
     * True when both references are the same, including both null; otherwise the result is
     * first.equals(second), so a null first with a non-null second gives false.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    /**
     * The title is kept in this field and in the arguments, and is matched against literal tab
     * names in initData().
     */
    public static MyOrderFragment newInstance(String param1) {
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.tabTitle = param1;
        Bundle args = new Bundle();
        args.putString("tabTitle", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscriber
    public void refresh(RefreshOrderListEvent event) {
        // An event with no order number always reloads page 1. An event with a number reloads only
        // a tab whose current list holds that order, so other tabs that receive the same event
        // keep their state.
        if(TextUtils.isEmpty(event.getOrderNo())) {
            // 为空，刷新该订单列表
            mPresenter.loadOrderList(userId, "1", "5", orderStatus, "");
            return;
        }else{
            // 不为空，那么刷新订单列表中有该订单号的列表
            for(OrderItem orderItem: orderItems) {
                if(DataHelper.isEqual(orderItem.getOrderNo(), event.getOrderNo())) {
                    // The break keeps it to one request even if the number appears twice in the
                    // list.
                    mPresenter.loadOrderList(userId, "1", "5", orderStatus, "");
                    break;
                }
            }
        }
    }

    private void initViews() {

        mStateLayout.setViewSwitchAnimProvider(new FadeScaleViewAnimProvider());
        orderItems = new ArrayList<>();

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Offsets are set only while attached to an activity; otherwise outRect keeps the
                // zero values RecyclerView starts it with.
                if(getActivity() != null) {
                    outRect.top = AutoSizeUtils.pt2px(getActivity(), 10);
                    outRect.left = AutoSizeUtils.pt2px(getActivity(), 16);
                    outRect.right = (int) DeviceUtils.dpToPixel(getActivity(), 16);
                    // Every item gets top, left and right spacing, but only the last adapter
                    // position also gets bottom spacing. Top and left use AutoSizeUtils pt, right
                    // and bottom use dp.
                    if(position == state.getItemCount() - 1) {
                        outRect.bottom = (int) DeviceUtils.dpToPixel(getActivity(), 16);
                    }
                }
            }
        });
        adapter = new MyOrderAdapter(orderItems, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // A tap opens the detail route, passing only the tapped item's order number.
        adapter.setOnItemClickListener(((view, position, item, subPosition) -> {
            ARouter.getInstance().build("/app/NewOrderDetailActivity")
                    .withString("orderNo", item.getOrderNo())
                    .navigation();
        }));
        // The two adapter callbacks go to different presenter calls: onOrderCancelled calls
        // submitOrder and cancelOrder calls cancelOrder2.
        adapter.setCancelOrderListener(new MyOrderAdapter.OnCancelOrderListener(){

            @Override
            public void onOrderCancelled(String orderNo, String tenantId) {
                mPresenter.submitOrder(orderNo, tenantId);
            }

            @Override
            public void cancelOrder(String orderNo, String tenantId) {
                mPresenter.cancelOrder2(orderNo, tenantId);
            }
        });

        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fm_order, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViews must run first, because it creates orderItems and the adapter that replies and
        // refresh events use.
        initViews();
        initData();
    }

    /**
     * Action for the error view; autoRefresh fires onRefresh, which reloads page 1.
     */
    private void retryLoad(View view) {
        mRefreshLayout.autoRefresh();
    }
    private void initData() {
        this.userId = PreferenceUtils.getUserId2();
        this.orderStatus = "";
        // The field is empty after the system recreates the fragment, so the title is read back
        // from the arguments set in newInstance.
        if(tabTitle == null && getArguments() != null) {
            tabTitle = getArguments().getString("tabTitle");
        }

        // A switch on a null title throws NullPointerException, and the empty catch swallows it,
        // leaving orderStatus empty. For example, "待支付" gives "00", while "已支付" has no case and
        // keeps "".
        try{
            switch(tabTitle) {
                case "全部" :
                    orderStatus = "";//全部
                    break;
                case "待支付" :
                    orderStatus = "00";
                    break;
                case "已完成" :
                    orderStatus = "02";
                    break;
                case "已取消" :
                    orderStatus = "05";
                    break;

            }
        }catch(Exception e) {

        }

        // The progress view stays until showOrder or showOrderLoadError switches the state layout.
        mStateLayout.showProgressView();
        // 加载订单列表
        mPresenter.loadOrderList(userId, "1", "5",orderStatus, "");
        // Listeners are set after the first request, so a pull or load-more cannot fire before the
        // initial load starts.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // This injection sets mPresenter, which every load and cancel call depends on.
        DaggerMyOrderComponent.builder().appComponent(appComponent).myOrderModule(new MyOrderModule(this)).build().injectMyOrderFragment(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Example: after page 2 was shown, the request asks for "3" with size "5".
        if(!noMoreData) {
            // 加载下一页
            mPresenter.loadOrderList(userId, "" + (pageNo + 1), "5", orderStatus, "");
        }else{
            mRefreshLayout.finishLoadMore();
            showMessage("已加载全部");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // noMoreData is not reset here; it is updated only when the page-1 reply arrives.
        mPresenter.loadOrderList(userId, "1", "5", orderStatus, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which inflates the view; unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException if called twice, and unbinder is null if
        // onCreateView never bound it; both are ignored here.
        try{
            unbinder.unbind();
        }catch(Exception e) {
        }
    }

    @Override
    public void showOrderMessage(String msg) {
        // The event carries no order number, so every subscribed list reloads page 1.
        showMessage("确认收货成功");
        // 刷新列表
        EventBus.getDefault().post(new RefreshOrderListEvent());
    }

    @Override
    public void showOrder(Order order) {
        mStateLayout.showContentView();
        // There are three cases: a non-empty page, an empty page after page 1 (which keeps the
        // list), or an empty first page or missing data (which shows the empty view).
        if(order.getIpageView() != null && order.getIpageView().getResult() != null && (order.getIpageView().getResult().size() != 0)) {
            pageNo = order.getIpageView().getPageNo();
            if(order.getIpageView().getHasNext()) {
                // 还有下一页
                noMoreData = false;
            }else{
                noMoreData = true;
            }
            List<OrderItem> orderItemc = order.getIpageView().getResult();
            // For page 1, the diff between the old and new lists sends fine-grained updates before
            // the list reference is swapped.
            if(pageNo == 1) {
                // 计算差异，刷新adapter
                DiffUtil.DiffResult diffResult
                        = DiffUtil.calculateDiff(new MyOrderAdapter.DiffCallBack(orderItems, orderItemc), true);
                diffResult.dispatchUpdatesTo(adapter);
                // 更新底层list
                orderItems = orderItemc;
                adapter.setInfos(orderItemc);
            }else{
                // Example: 5 items shown and page 2 returns 5, so the insert starts at index 5
                // with count 5. An empty list gets a full refresh instead.
                int indexStart = orderItems.size();
                orderItems.addAll(orderItemc);
                if(indexStart == 0) {
                    adapter.notifyDataSetChanged();
                }else{
                    adapter.notifyItemRangeInserted(indexStart,order.getIpageView().getResult().size());
                }
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }else if(order.getIpageView() != null && order.getIpageView().getPageNo() > 1) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }else {
            mStateLayout.showEmptyView("无相关订单");
            orderItems.clear();
            adapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showOrderLoadError(Throwable e) {
        // The message "暂无数据" counts as an empty result; any other error shows the error view with
        // a retry action.
        if(DataHelper.isEqual(e.getMessage(),"暂无数据")) {
            mStateLayout.showEmptyView("无相关订单");
        }else{
            mStateLayout.showErrorView("网络不可用");
            mStateLayout.setErrorAction(this::retryLoad);
        }
        // Both error paths clear the list, so stale orders are not left under the state view.
        orderItems.clear();
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showOrderEmpty() {
        // Posts the same refresh event as showOrderMessage, so every subscribed list reloads page
        // 1.
        showMessage("取消成功");
        // 刷新列表
        EventBus.getDefault().post(new RefreshOrderListEvent());
    }

    @Override
    public void setData(Object result) {

    }
}

/*
 * Lists refund orders in a paged, pull-to-refresh list and opens the detail screen for a tapped
 * order. Page "1" is requested from initData, from a pull-down refresh and from each
 * RefreshOrderListEvent. Load-more asks for pageIndex + 1 until the response reports the end.
 * showRefundOrder merges each returned page into orderList and closes both refresh indicators,
 * while showRefundError replaces the list with an empty or error state. pageIndex and pageEnd are
 * always taken from the latest response rather than counted locally.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerRefundOrderComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.RefundOrderModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RefundOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MyRefundOrderVo;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RefundOrderPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CustomerServiceDetailActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.MyRefundOrdeAdapterr;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.RefreshOrderListEvent;
import me.jessyan.armscomponent.commonres.view.stateLayout.FadeScaleViewAnimProvider;
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout;

import org.simple.eventbus.Subscriber;

public class RefundOrderFragment extends BaseFragment<RefundOrderPresenter> implements RefundOrderContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MyRefundOrdeAdapterr adapter;
    /**
     * Created in initRecyclerView and handed to the adapter; every later update changes it in
     * place.
     */
    private List<MyRefundOrderVo.ListBean.DataListBean> orderList;
    /**
     * Page number of the last response received; onLoadMore requests the one after it.
     */
    private int pageIndex = 1;
    /**
     * Taken from each response. Once it is true, load-more stops calling the presenter.
     */
    private boolean pageEnd = false;

    /**
     * The sub-order id is passed under the "afterSalesId" key, and the detail screen is started
     * with a scene-transition bundle built from the activity.
     */
    private void onItemClick(View view, int childPosition, MyRefundOrderVo.ListBean.DataListBean refundOrder, int id) {
        Intent intent = new Intent(getActivity(), CustomerServiceDetailActivity.class);
        intent.putExtra("afterSalesId", refundOrder.getMallSubOrderId());
        androidx.core.app.ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity());
        ContextCompat.startActivity(getActivity(), intent, compat.toBundle());
    }

    /**
     * Serves as the error view's retry action. It triggers the refresh layout's own refresh, which
     * reaches onRefresh through the listener set in initData and reloads page 1.
     */
    private void autoRefreshAction(View view) {
        mRefreshLayout.autoRefresh();
    }

    public static RefundOrderFragment newInstance() {
        RefundOrderFragment fragment = new RefundOrderFragment();
        return fragment;
    }

    private void initRecyclerView() {
        mStateLayout.setViewSwitchAnimProvider(new FadeScaleViewAnimProvider());
        orderList = new ArrayList<>();
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 10dp above every item except the first, so items are spaced apart with no
                // gap at the top of the list.
                if (parent.getChildAdapterPosition(view) != 0)
                    outRect.top = (int) DeviceUtils.dpToPixel(getActivity(), 10);
            }
        });
        adapter = new MyRefundOrdeAdapterr(orderList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, childPosition, refundOrder, id) -> {
            onItemClick(view, childPosition, refundOrder, id);
        });
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    @Override
    public void showRefundOrder(MyRefundOrderVo vo) {
        mStateLayout.showContentView();
        pageIndex = vo.getList().getPageIndex();
        pageEnd = vo.isPageEnd();
        // Page 1 marks a fresh load, so earlier rows are dropped; later pages are appended.
        // Example: with 10 rows shown, page 2 bringing 10 rows gives startPosition 10, and an
        // insert of 10 rows at position 10 is announced. A page-1 response clears the list first,
        // so startPosition is 0 and the whole list is redrawn.
        if (pageIndex == 1) {
            orderList.clear();
        }
        int startPosition = orderList.size();
        orderList.addAll(vo.getList().getDataList());
        if (startPosition == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(startPosition, vo.getList().getDataList().size());
        }
        // Both indicators are closed here because this one handler serves refresh and load-more
        // responses alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.loadRefundOrderList("1");
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_order, container, false);
        return view;
    }

    /**
     * 加载失败
     * @param throwable 错误异常
     */
    @Override
    public void showRefundError(Throwable throwable) {
        // An error whose message equals the fixed text checked here is shown as an empty result.
        // Any other error shows the error view, with a retry action that reruns the refresh.
        if (DataHelper.isEqual(throwable.getMessage(), "暂无数据")) {
            mStateLayout.showEmptyView("无相关订单");
        } else {
            mStateLayout.showErrorView("网络不可用");
            mStateLayout.setErrorAction(view -> autoRefreshAction(view));
        }
        // Rows are cleared in both branches, so the list behind the state view is empty.
        orderList.clear();
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void hideLoading() {
        NetUtils.hideLoading();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // Calls the private no-argument initData, not this override. The adapter and state layout
        // must already exist before it shows progress and requests page 1.
        initData();
    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerRefundOrderComponent
                .builder()
                .appComponent(appComponent)
                .refundOrderModule(new RefundOrderModule(this))
                .build()
                .injectRefundOrderFragment(this);
    }

    @Override
    public void setData(Object beans) {

    }

    @Override
    public void launchActivity(Intent intent) {
        UiUtils.startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Before the last page, the request is for pageIndex + 1, for example page 3 after page 2
        // has arrived. At the end, the spinner is stopped at once and a message is shown instead.
        if (!pageEnd) {
            mPresenter.loadRefundOrderList(String.valueOf(pageIndex + 1));
        } else {
            mRefreshLayout.finishLoadMore();
            showMessage("已加载全部");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscriber
    public void refresh(RefreshOrderListEvent event) {
        mPresenter.loadRefundOrderList("1");
    }

    @Override
    public void showLoading() {
        NetUtils.showLoading();
    }

    @Override
    public void showMessage(String message) {
        UiUtils.snackbarText(message);
    }

    private void initData() {
        // The progress view stays until showRefundOrder or showRefundError replaces it with
        // content, an empty view or an error view.
        mStateLayout.showProgressView();
        mPresenter.loadRefundOrderList("1");
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }
}

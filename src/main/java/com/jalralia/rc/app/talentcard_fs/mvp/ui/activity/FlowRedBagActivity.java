/*
 * Shows the user's flow red packets as a paged list under a summary of total flow and amount.
 * Dagger supplies a FlowRedBagPresenter in setupActivityComponent, and initData sets up the list
 * and refresh listeners, then asks for page 1. The presenter answers through the
 * FlowRedBagContract.View callbacks. showRedBag stores the page, stops the refresh animations, and
 * replaces or appends adapter data depending on mRefresh. The empty callbacks switch the
 * StateLayout. mPage, mRefresh and mIsPageEnd hold the paging state that initData, onRefresh,
 * onLoadMore and showRedBag share.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerFlowRedBagComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.FlowRedBagModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRedBagContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRedBagBean;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowRedBagPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.FlowRedBagAdapter;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout;
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils;

/**
 * 我的流量红包
 */
public class FlowRedBagActivity extends StatusActivity<FlowRedBagPresenter>
		implements FlowRedBagContract.View, OnLoadMoreListener, OnRefreshListener {

	@BindView(R.id.state_layout) StateLayout mStateLayout;
	@BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.tv_flow_count) TextView mTvFlowCount;
	@BindView(R.id.tv_flow_price) TextView mTvFlowPrice;
	@BindView(R.id.recyclerView) RecyclerView mRecyclerView;

	private FlowRedBagAdapter mAdapter;
	private FlowRedBagBean mFlowRedBagBean;
	/**
	 * Page number of the latest request, starting at 1; onLoadMore raises it before each request.
	 */
	private int mPage = 1;
	/**
	 * True when the next response should replace the list, false when it should be appended.
	 * initData and onRefresh set it to true and onLoadMore to false, and showRedBag reads it.
	 */
	private boolean mRefresh = true;
	/**
	 * Copied from the last bean's isPageEnd, and read by onLoadMore.
	 */
	private boolean mIsPageEnd = false;

	@Override protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override public void setupActivityComponent(final AppComponent appComponent) {
		DaggerFlowRedBagComponent.builder()
		                                      .setAppComponent(appComponent)
		                                      .flowRedBagModule(new FlowRedBagModule(this))
		                                      .build()
		                                      .injectFlowRedBagActivity(this);
	}

	@Override public int initView(final Bundle savedInstanceState) {
		setTitle("流量红包");
		return R.layout.activity_flow_red_bag;
	}

	@Override public void initData(final Bundle savedInstanceState) {
		mAdapter    = new FlowRedBagAdapter(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setNestedScrollingEnabled(false);
		//增加下拉刷新监听
		mRefreshLayout.setOnLoadMoreListener(this);
		mRefreshLayout.setOnRefreshListener(this);
		mRecyclerView.setAdapter(mAdapter);

		// Resets the paging state so the first response replaces whatever the adapter holds.
		mPage = 1;
		mRefresh    = true;
		mIsPageEnd  = false;
		// hideLoading later dismisses this indicator and switches to the content view.
		NetUtils.showLoading();
		mPresenter.loadRedBagPage(mPage, mRefresh, mIsPageEnd);
	}

	@OnClick(R.id.btn_get)
	public void onViewClicked() {
		this.finish();
	}

	@Override public void showRedBag(FlowRedBagBean bean) {
		// A null bean or null list is ignored entirely, so neither the refresh nor the load-more
		// animation is stopped in that case.
		if (bean != null && bean.getList() != null) {
			if (bean.getList().size() > 0) {
				DebugPrinter.print("the allList is not null");
			} else {
				DebugPrinter.print("the allList is null");
			}

			mFlowRedBagBean   = bean;
			mIsPageEnd  = bean.isPageEnd();
			mRefreshLayout.finishRefresh(); // 成功加载数据，刷新结束
			mRefreshLayout.finishLoadMore();
			// Example: after onRefresh, mRefresh is true and page 1 replaces the list through
			// replaceData; after onLoadMore it is false and page 2 is added through updateData.
			if (mRefresh) {
				mAdapter.replaceData(bean);
			} else {
				mAdapter.updateData(bean);
			}

			if (bean.getRecord() != null) {
				mTvFlowCount.setText(bean.getRecord().getFlowCount() + " M");
				// The amount is turned into a string by concatenating it with "" before
				// formatting, and the unit is appended after a space.
				mTvFlowPrice.setText(RxDataToolUtils.formatAmount("" + bean.getRecord().getSellAmount()) + " 元");
			}
		}
	}

	@Override public void showRedBagClaimed() {
		mStateLayout.showEmptyView("网络异常。");
	}

	@Override public void showRedBagEmpty() {
		// Both empty callbacks show the empty view and differ only in the message.
		mStateLayout.showEmptyView("您还没领取流量红包。");
	}

	@Override
	public void showLoading() {

	}

	/**
	 * Besides dismissing the global loading indicator, this switches the StateLayout back to
	 * content, hiding an empty view shown earlier.
	 */
	@Override
	public void hideLoading() {
		NetUtils.hideLoading();
		mStateLayout.showContentView();
	}

	@Override public void showMessage(@NonNull String message) {
		Preconditions.checkNotNull(message);
		UiUtils.snackbarText(message);
	}

	@Override public void launchActivity(@NonNull Intent intent) {
		Preconditions.checkNotNull(intent);
		UiUtils.startActivity(intent);
	}

	@Override public void killMyself() {
		finish();
	}

	@Override public void onRefresh(final RefreshLayout refreshLayout) {
		// 下拉刷新：从第一页重新加载
		mPage = 1;
		mRefresh = true;
		mIsPageEnd = false;
		// Passes literal values that match the fields just reset.
		mPresenter.loadRedBagPage(1, true, false);
	}

	@Override public void onLoadMore(final RefreshLayout refreshLayout) {
		// At the last page the load-more animation is ended and a notice shown, but the request
		// below is still sent, with mIsPageEnd passed as true.
		if (mIsPageEnd) {
			mRefreshLayout.finishLoadMore();
			UiUtils.snackbarText("没有更多红包了。");
		}
		mRefresh = false;
		// Pre-increment: with mPage at 1, page 2 is requested and mPage holds 2 afterwards.
		mPresenter.loadRedBagPage(++mPage, false, mIsPageEnd);
	}
}

/*
 * Shows a fixed list of coupon entries in a vertical list, with no network, presenter or injection
 * involved, so setupActivityComponent stays empty. Views are bound in onCreate, and initView gives
 * the title and the layout id. initData then builds the items in place and hands them to a
 * DataCouponAdapter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DataCoupon;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.DataCouponAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;

/**
 * 流量券
 */
public class DataCouponActivity extends StatusActivity {

	/**
	 * Filled by ButterKnife from R.id.recyclerView and null until bind runs.
	 */
	@BindView(R.id.recyclerView) RecyclerView mRecyclerView;

	@Override protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must happen before initData uses mRecyclerView.
		ButterKnife.bind(this);
	}

	@Override public void setupActivityComponent(final AppComponent appComponent) {
	}

	@Override public int initView(final Bundle savedInstanceState) {
		setTitle("流量红包");
		return R.layout.activity_recyclerview;
	}

	@Override public void initData(final Bundle savedInstanceState) {
		UiUtils.setViewMargin(mRecyclerView, true, 0, 0, 10, 10);
		// Hard-coded data: four pairs of "500" then "200", each with empty second and third
		// fields, so the adapter always shows eight rows in that order.
		List<DataCoupon> dataList = new ArrayList<>();
		dataList.add(new DataCoupon("500", "", ""));
		dataList.add(new DataCoupon("200", "", ""));
		dataList.add(new DataCoupon("500", "", ""));
		dataList.add(new DataCoupon("200", "", ""));
		dataList.add(new DataCoupon("500", "", ""));
		dataList.add(new DataCoupon("200", "", ""));
		dataList.add(new DataCoupon("500", "", ""));
		dataList.add(new DataCoupon("200", "", ""));

		DataCouponAdapter dataCouponAdapter = new DataCouponAdapter(dataList);
		mRecyclerView.setAdapter(dataCouponAdapter);
		// The RecyclerView lays out nothing until both an adapter and a layout manager are set.
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
	}
}

/*
 * Screen that lists the current billing period's orders in a RecyclerView. The activity base calls
 * setupActivityComponent to inject the presenter, and initView(Bundle) to set the title and choose
 * the layout. It then calls initData, which builds the list. Loading indicators go through
 * NetUtils, and messages go through UiUtils.snackbarText.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerVipBillListComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.VipBillListModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipBillListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VipOrder;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VipBillListPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.VipBillListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;

/**
 * 本期账单
 */


public class VipBillListActivity extends StatusActivity<VipBillListPresenter> implements VipBillListContract.View {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * Created in the private initView and attached to mRecyclerView there.
     */
    private VipBillListAdapter billAdapter;

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void hideLoading() {
        NetUtils.hideLoading();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The private initView uses mRecyclerView, so the bound views must exist by the time
        // initData runs.
        initView();

        loadData();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        setTitle("本期账单");
        return R.layout.activity_vip_bill_list;
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph from the app-wide component plus a module that wraps this view;
        // the graph's injector then fills mPresenter.
        DaggerVipBillListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .vipBillListModule(new VipBillListModule(this))
                .build()
                .injectVipBillListActivity(this);
    }

    @Override
    public void showLoading() {
        NetUtils.showLoading();
    }

    @Override
    public void showMessage(@NonNull String s) {
        // A null message returns quietly instead of reaching the snackbar.
        if (s == null)
            return;
        UiUtils.snackbarText(s);
    }

    private void initView() {
        // The rows come from six VipOrder objects created here, so the adapter shows six entries
        // holding whatever defaults VipOrder has.
        List<VipOrder> mockData = new ArrayList<>();
        mockData.add(new VipOrder());
        mockData.add(new VipOrder());
        mockData.add(new VipOrder());
        mockData.add(new VipOrder());
        mockData.add(new VipOrder());
        mockData.add(new VipOrder());


        // The layout manager is set through the helper before the adapter is attached.
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        billAdapter = new VipBillListAdapter(mockData);
        mRecyclerView.setAdapter(billAdapter);


    }

    private void loadData() {
    }
}

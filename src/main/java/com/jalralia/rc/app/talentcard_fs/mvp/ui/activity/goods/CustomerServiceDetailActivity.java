/*
 * Shows one after-sales record's history as a list of chat-style rows. setupActivityComponent
 * reads the afterSalesId extra before injection. initData then prepares a RecyclerView backed by a
 * VirtualLayoutManager and a DelegateAdapter and asks the presenter for the detail.
 * showServiceDetail turns each sales-info entry into its own sub-adapter, a sent or an accepted
 * row depending on optType, and replaces the whole adapter set. A RefreshOrderListEvent from the
 * event bus runs the same load again for the same id.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerCustomerServiceDetailComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.CustomerServiceDetailModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CustomerServiceDetailVo;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CustomerServiceDetailPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.ChatAcceptAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.ChatSendAdapter;

import java.util.LinkedList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.RefreshOrderListEvent;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;

import org.simple.eventbus.Subscriber;

public class CustomerServiceDetailActivity extends StatusActivity<CustomerServiceDetailPresenter> implements CustomerServiceDetailContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * 售后id
     */
    private String afterSalesId;
    public static final String AFTER_SALES_ID_EXTRA = "afterSalesId";
    /**
     * Created once in setupRecyclerView; each loaded detail replaces its full list of sub-adapters
     * instead of appending to it.
     */
    private DelegateAdapter adapter;

    @Override
    public void hideLoading() {
        NetUtils.hideLoading();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Must run before the load so the adapter exists when showServiceDetail is called with the
        // result.
        setupRecyclerView();
        //加载明细
        mPresenter.loadCustomerServiceDetail(afterSalesId);
    }

    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 100);
        // The layout manager passed here is the same one set on the RecyclerView, which the
        // DelegateAdapter needs in order to lay out its sub-adapters.
        adapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showServiceDetail(CustomerServiceDetailVo customerServiceDetailVo) {
        List<CustomerServiceDetailVo.SalesInfoBean> salesInfo = customerServiceDetailVo.getSalesInfo();
        // A null or empty list leaves the rows already shown unchanged.
        if (salesInfo != null && salesInfo.size() > 0) {
            try {
                List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
                for (CustomerServiceDetailVo.SalesInfoBean salesInfoBean : salesInfo) {
                    // optType "0" adds a sent row and "1" adds an accepted row that also receives
                    // the after-sale id; any other value adds no row. Each row gets its own
                    // LinearLayoutHelper.
                    if ("0".equals(salesInfoBean.getOptType())) {
                        adapters.add(new ChatSendAdapter(new LinearLayoutHelper(), salesInfoBean));
                    } else if ("1".equals(salesInfoBean.getOptType())) {
                        adapters.add(new ChatAcceptAdapter(new LinearLayoutHelper(), salesInfoBean, customerServiceDetailVo.getAfterSaleId()));
                    }
                }
                // setAdapters replaces the previous set, so after a refresh event the screen shows
                // only the latest entries, in server order.
                adapter.setAdapters(adapters);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("售后详情");
        return R.layout.activity_customer_service_detail;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        UiUtils.startActivity(intent);
    }

    @Subscriber
    public void refresh(RefreshOrderListEvent event) {
        mPresenter.loadCustomerServiceDetail(afterSalesId);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Read here because this runs before initData, which uses the id for the first load; if
        // the extra is missing, the id is null and is passed to the presenter as null.
        afterSalesId = getIntent().getStringExtra(AFTER_SALES_ID_EXTRA);
        DaggerCustomerServiceDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .customerServiceDetailModule(new CustomerServiceDetailModule(this))
                .build()
                .injectCustomerServiceDetailActivity(this);
    }


    @Override
    public void showLoading() {
        NetUtils.showLoading();
    }

    @Override
    public void showMessage(String message) {
        UiUtils.snackbarText(message);
    }

}

/*
 * Shows the user's bill records in a paged list with pull-to-refresh and load-more. initData sets
 * up the list and asks for page 1 of 10 rows while the progress view shows. Every page request
 * goes through requestBills, which sends method, userId, pageNo and pageSize, retries on failure,
 * and stops delivering once the activity is destroyed. A result reaches showRecords, which
 * replaces the rows on page 1, appends them on later pages, and stores pageNo and pageEnd for the
 * next load-more. A failure reaches showLoadError. The records list is shared with the adapter, so
 * it is changed in place and the adapter is then notified.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.BillRecord;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.BillRecordAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.stateLayout.FadeScaleViewAnimProvider;
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BillActivity extends StatusActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initView over the records list below, so it sees every change showRecords makes
     * to that list.
     */
    private BillRecordAdapter adapter;
    /**
     * Shared with the adapter: it is only cleared and appended to, never replaced, so the adapter
     * keeps reading the same list.
     */
    private List<BillRecord.ListBean> records = new ArrayList<>();
    /**
     * Taken from the last page that loaded; when true, onLoadMore sends no request.
     */
    private boolean pageEnd;
    /**
     * Page number reported by the last page that loaded; load-more asks for the page after it.
     */
    private int pageNo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("账单");
        // The layout must contain mStateLayout, mRecyclerView and mRefreshLayout, because all
        // three are looked up as required views.
        return R.layout.activity_recyclerview_refresh;

    }

    /**
     * Must run before any page arrives, since showRecords notifies the adapter that is created
     * here.
     */
    private void initView() {
        mStateLayout.setViewSwitchAnimProvider(new FadeScaleViewAnimProvider());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new BillRecordAdapter(records);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        loadInitialPage();
    }

    private void loadInitialPage() {
        // The progress view stays up until showRecords shows the content or showLoadError replaces
        // it with the empty or error view.
        mStateLayout.showProgressView();
        requestBills("1", "10");

        // From here on, pulling down and scrolling to the end both lead back to requestBills.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * A failed load-more keeps the shown list and only notes the failure. Otherwise a message that
     * DataHelper.isEqual matches against "暂无数据" shows the empty view, and any other failure, or a null
     * message, shows the error view, whose action reloads page 1.
     */
    private void showLoadError(Throwable t, boolean loadingMore) {
        // Both indicators are finished whichever action started the request, so a spinner never
        // stays running after a failure.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (loadingMore) {
            UiUtils.snackbarText("网络不可用");
        } else if (t.getMessage() != null && DataHelper.isEqual(t.getMessage(), "暂无数据")){
            mStateLayout.showEmptyView("暂无账单");
        } else {
            mStateLayout.showErrorView("网络不可用");
            // The retry action goes through onRefresh and asks for page 1 again, leaving the error
            // view up until that reply arrives.
            mStateLayout.setErrorAction((v)-> retryRefresh(v));
        }
    }

    private void retryRefresh(View v) {
        onRefresh(mRefreshLayout);
    }


    private void showRecords(BillRecord model) {
        mStateLayout.showContentView();
        // The page number the server reports, not the one that was asked for, becomes the base for
        // the next load-more.
        pageNo = model.getPageNo();
        pageEnd = model.isPageEnd();
        // Page 1 replaces the list, so a refresh drops every page that was loaded before it.
        if (pageNo == 1) {
            records.clear();
        }

        int start = records.size();
        records.addAll(model.getList());

        // start is 0 after a page-1 clear or when the list was empty, and then the whole list is
        // redrawn. Otherwise only the new rows are inserted: with 10 rows shown and 10 more
        // received, the call is notifyItemRangeInserted(10, 10).
        if (start == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(start, model.getList().size());
        }

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void requestBills(String pageNo ,String pageSize) {
        // The TreeMap keeps the request parameters sorted by key.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "queryMyBillRecordPage");
        map.put("userId", PreferenceUtils.getUserId2());
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        // Binding until DESTROY drops any reply that comes after the activity is gone. observeOn
        // moves the callbacks to the main thread, where the views and the adapter are touched.
        NetUtils.getRequestForT(BaseApplication.getInstance().getAppComponent().repositoryManager(), ApiConfiguration.Domain.API, map, BillRecord.class)
                .retryWhen(new RetryWithDelay(3, 1))
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BillRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BillRecord result) {
                        showRecords(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Here pageNo is the string parameter, not the field, so any requested
                        // page other than "1" (for example "3") counts as a load-more failure.
                        showLoadError(e, !"1".equals(pageNo));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Always restarts at page 1 with 10 rows, and showRecords then clears the old rows.
        requestBills("1", "10");
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (!pageEnd){//没有加载到最后一页
            // The int sum is worked out before the string is joined: after page 2 arrives with
            // pageEnd false, this asks for "3".
            requestBills(pageNo+1+"", "10");
        }else {
            // No request runs on this path, so the load-more spinner has to be stopped here.
            mRefreshLayout.finishLoadMore();
            UiUtils.snackbarText("已加载全部");
        }
    }

}

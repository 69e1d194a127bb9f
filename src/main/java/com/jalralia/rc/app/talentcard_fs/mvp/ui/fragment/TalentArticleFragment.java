/*
 * Shows a paged, pull-to-refresh list of article titles for one category, loaded through the
 * injected TalentArticlePresenter. initData sets up the list and listeners and asks for page 1.
 * The presenter answers through showArticle, which replaces the list on a refresh and appends on
 * load-more, or through showArticleError, which steps the page back and shows an empty or error
 * state. The page, keyword, filter and pageEnd fields are shared by refresh, load-more, retry and
 * the two search methods. Views are bound in onCreateView and released in onDestroyView, so the
 * view fields are only set between those calls.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.HttpException;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerTalentArticleComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentArticleModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentArticleContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CareTalentArticle;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentArticlePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.ArticleTitleAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.dialog.listener.TalentArticleListener;
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout;

/**
 * <p>Description:  资讯第二层列表页面 </p>
 */ 
public class TalentArticleFragment extends BaseFragment<TalentArticlePresenter> implements TalentArticleContract.View, TalentArticleListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Holds the ButterKnife binding made in onCreateView; unbinding it in onDestroyView sets the
     * four view fields below to null.
     */
    Unbinder unbinder;
    @BindView(R.id.talent_care_article_rv)
    RecyclerView mTalentCareArticleRv;
    @BindView(R.id.article_sorry_rl)
    AutoRelativeLayout mArticleSorryRl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.talent_state_layout)
    StateLayout mStateLayout;
    /**
     * The last response handed to showArticle.
     */
    private CareTalentArticle.TitleFromArticle article;
    /**
     * Set from each response; once true, onLoadMore stops without a request and showArticle turns
     * load-more off.
     */
    private boolean pageEnd;
    /**
     * initData replaces this instance with one built from the attached context before it is put on
     * the RecyclerView.
     */
    private ArticleTitleAdapter adapter = new ArticleTitleAdapter(getContext());
    /**
     * Read from the arguments in initData; null when the fragment was made with newInstance.
     */
    private String category;

    /**
     * The category is kept in the arguments bundle, so a fragment recreated by the system keeps it;
     * initData reads it back and each request sends it as the label unless a filter is set.
     */
    public static TalentArticleFragment newInstanceWithCategory(String category) {
        TalentArticleFragment fragment = new TalentArticleFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 当前已加载的文章列表，刷新时清空
     */
    private List<CareTalentArticle.TitleFromArticle.ListBean.ResultBean> articles = new ArrayList<>();
    //当前文章列表的页面值
    private int page = 1;
    /**
     * Search text sent with refresh, load-more and retry; null until searchByKeyword or
     * searchWithFilter sets it.
     */
    private String keyword = null;
    /**
     * Null means no filter. searchWithFilter sets it, searchByKeyword clears it, and refresh and
     * load-more reuse it.
     */
    private String filter = null;


    /**
     * No arguments are set, so initData reads a null category.
     */
    public static TalentArticleFragment newInstance() {
        TalentArticleFragment fragment = new TalentArticleFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // super.onCreateView builds the view through initView, so binding must come after it.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        DebugPrinter.print("fragment initData");

        // The field's initial adapter was built before a context existed; this one is the one the
        // list uses.
        adapter = new ArticleTitleAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mTalentCareArticleRv .setLayoutManager(layoutManager);
        mTalentCareArticleRv .setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The progress view stays until showArticle or showArticleError replaces it.
        mStateLayout.showProgressView();
        category = getArguments() == null ? null : getArguments().getString("category");
        // The first request asks for page 1 as a refresh, with no filter and the current keyword.
        mPresenter.searchHotList(page, true, category, keyword);
        // Item callbacks from the adapter arrive at onArticleClick.
        adapter.setListener(this);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module wraps this fragment as the contract's View, and injection fills mPresenter
        // before initData runs.
        DaggerTalentArticleComponent
                .builder()
                .appComponent(appComponent)
                .talentArticleModule(new TalentArticleModule(this))
                .build()
                .injectTalentArticleFragment(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void showArticleTitle(CareTalentArticle.TitleFromArticle titleFromArticle) {
        // Each level is null-checked, and an empty result list counts the same as no result.
        if (titleFromArticle != null && titleFromArticle.getList() != null && titleFromArticle.getList().getResult() != null && titleFromArticle.getList().getResult().size() > 0) {
            hideSorryView(); //隐藏那个空白页

            setArticleList(titleFromArticle.getList().getResult(), titleFromArticle.isPageEnd());
        } else {
            DebugPrinter.print("search succeed no title");

            showSorryView();     //搜索结果为空时显示空白页
            // An empty search result requests the current page again as a refresh, for the
            // category and with no keyword.
            mPresenter.searchHotList(page, true, category, null);    //重新拉取数据
        }
    }

    /**
     * 设置文章列表
     * @param result
     */
    public void setArticleList(List<CareTalentArticle.TitleFromArticle.ListBean.ResultBean> result, boolean pageEnd) {
        //获取文章列表之后 更新文章列表
        this.pageEnd = pageEnd;
        // The whole list is replaced, not appended.
        articles.clear(); // 清空当前的成员变量list
        articles.addAll(result); // 加上刚刚拉取到的list数据

        adapter.setData(articles,pageEnd);     //设置数据到适配器
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Only resets the page number; the next refresh, retry or search sets it back to 1.
        page = 0;
    }

    public void onFirstFragmentClick() {
        DebugPrinter.print("click the first fragment ");
    }

    @Override
    public void showArticle(CareTalentArticle.TitleFromArticle titleFromArticle, boolean refresh) {
        // The spinners of both refresh and load-more are stopped, since either one may have
        // started this request.
        mStateLayout.showContentView();
        pageEnd = titleFromArticle.isPageEnd();
        if (pageEnd) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        article = titleFromArticle;
        // The articles list mirrors only the last refreshed page; items added by load-more are
        // kept in the adapter alone. With 10 items per page, after one load-more the adapter holds
        // 20 and articles still holds 10.
        if (refresh) {
            articles.clear();
            articles.addAll(titleFromArticle.getList().getResult());
            adapter.setData(articles,titleFromArticle.isPageEnd());
        } else {
            adapter.appendData(titleFromArticle.getList().getResult(),titleFromArticle.isPageEnd());
        }
    }

    @Override
    public void showArticleError(Throwable e) {
        // A failed load-more steps the page back so the same page is requested again.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A 400 response is shown as "no data" and returns early, before any retry action is set.
        if (e instanceof HttpException && ((HttpException) e).getCode() == 400) {
            mStateLayout.showEmptyView("暂无数据");
            return;
        }
        mStateLayout.showErrorView("系统繁忙");

        // The error view's action retries from page 1 through retryLoad.
        mStateLayout.setErrorAction(v -> retryLoad(v));
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setData(Object result) {

    }

    @Override
    public void onArticleClick(String s) {

    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts over at page 1, so the response replaces the list.
        page = 1;
        mStateLayout.showProgressView();
        mPresenter.searchHotList(page, true, filter != null ? filter : category, keyword);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(pageEnd){
            // The load-more spinner has to be stopped by hand when no request is sent.
            refreshLayout.finishLoadMore();
            UiUtils.snackbarText("没有更多内容");
        }else{
            // The page is advanced before the request; showArticleError steps it back on failure.
            page ++;
            mStateLayout.showProgressView();
            mPresenter.searchHotList(page, false, filter != null ? filter : category, keyword);
        }
    }

    private void retryLoad(View view) {
        // The request always asks for page 1 with refresh, and the page field is reset to match.
        page = 1;
        mPresenter.searchHotList(page, true, filter != null ? filter : category, keyword);
    }

    public void searchByKeyword(String text) {
        this.keyword = text;
        this.filter = null;
        // This starts again from page 1 while replacing the list.
        page = 1;
        // The filter was just cleared, so the category is sent as the label.
        mPresenter.searchHotList(page, true, category, text);
    }

    /**
     * 搜索文章列表
     */
    public void searchWithFilter(String text, String filter) {
        this.keyword = text;
        // The filter is stored, so a later refresh or load-more calls searchHotList with it.
        this.filter = filter;
        page = 1;
        mPresenter.searchHotList(page, true, filter, text);

    }

    /**
     * The sorry view is shown for an empty search result and hidden by showArticleTitle when
     * results arrive.
     */
    public void showSorryView() {
        mArticleSorryRl.setVisibility(View.VISIBLE);
    }

    public void hideSorryView() {
        mArticleSorryRl.setVisibility(View.GONE);
    }
}

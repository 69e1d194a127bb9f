/*
 * Shows a news feed split into media categories. initData reads the saved city, builds the tab
 * strip, the category grid and the news list, then asks the presenter for the categories. Choosing
 * a tab, a grid cell or a ChangeIndexEvent name all end in tab selection, which resets page and
 * loads ten items of that category. Refresh reloads page 1, load-more appends the next page, and
 * the show* callbacks update the adapter and stop both refresh indicators. A "Peeling" broadcast
 * recolors selected tab text for the current city.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerFm2newComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.Fm2newModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm2newContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNewsItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaType;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm2newPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.NewsTitleAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.MediaNewsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.event.ChangeIndexEvent;
import me.jessyan.armscomponent.commonres.utils.ViewUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import org.simple.eventbus.Subscriber;

public class Fm2new extends BaseFragment<Fm2newPresenter> implements Fm2newContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.btn_expand)
    ImageButton btn_expand;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.tab_recyclerView)
    RecyclerView tab_recyclerView;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.statusbarView)
    View statusbarView;
    /**
     * Registered on the activity in initTabs and unregistered in onDestroyView.
     */
    private BroadcastReceiver receiver;

    /**
     * This one list is shared by the tabs and by NewsTitleAdapter, so position i means the same
     * category in both. showMediaTypes refills it in place so the adapter keeps seeing it.
     */
    private List<MediaType> mediaTypes = new ArrayList<>();
    /**
     * A first-page response can swap this field for another list, so every update passes the
     * current list to newsAdapter.setInfos before notifying.
     */
    private List<MediaNewsItem> newsItems = new ArrayList<>();
    private MediaNewsAdapter newsAdapter;
    /**
     * Id of the selected category. It stays null until the first tab is selected and is reused by
     * onRefresh and onLoadMore.
     */
    private String typeId;
    private NewsTitleAdapter titleAdapter;

    /**
     * City read in initData and used only for the first selected-tab color.
     */
    private String savedArea = "";

    private void loadNews(String typeId) {
        // Requests page "1" with size "10" and loadMore false, so showMediaNews replaces the list
        // instead of appending.
        mPresenter.loadMediaNews(typeId, "1", "10", false);
    }

    private void initTabs() {
        // The first color is for unselected tabs and the second is the selected-tab color for the
        // city.
        tab_layout.setTabTextColors(getResources().getColor(R.color.colorTabNews),
                getResources().getColor(ViewUtils.INSTANCE.getCityColor(savedArea)));

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the city again from PreferenceUtils instead of using savedArea, so the
                // color follows a city changed after initData.
                tab_layout.setTabTextColors(getResources().getColor(R.color.colorTabNews),
                        getResources().getColor(ViewUtils.INSTANCE.getCityColor(PreferenceUtils.getCity())));
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("Peeling");
        // The receiver lives on the activity, so it must be unregistered in onDestroyView;
        // otherwise it outlives this view and still touches tab_layout.
        getActivity().registerReceiver(receiver, filter);

        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Height 0 hides the indicator line, so only the text color marks the selected tab.
        tab_layout.setSelectedTabIndicatorHeight(0);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // onLoadMore counts up from here. After pages 1 to 3 on one tab, switching tabs
                // and loading more requests page 2 of the new tab rather than page 4.
                page = 1;
                // Keeps the grid highlight in step with the tab, whether the change came from the
                // strip, the grid or an event.
                titleAdapter.setSelectedPosition(tab.getPosition());
                titleAdapter.notifyDataSetChanged();
                // The position indexes mediaTypes, which works because showMediaTypes adds the
                // tabs in list order.
                typeId = mediaTypes.get(tab.getPosition()).getId();
                // The indicator is hidden again by showMediaNews, showMediaEmpty or
                // showMediaStatus.
                NetUtils.showLoading();
                loadNews(typeId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        newsAdapter = new MediaNewsAdapter(linearLayoutHelper, newsItems);
        recyclerView.setAdapter(newsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This fragment is both listeners; see onRefresh and onLoadMore.
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);

        // The category grid shows four columns.
        tab_recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        titleAdapter = new NewsTitleAdapter(mediaTypes);
        titleAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<MediaType>() {
            @Override
            public void onItemClick(View view, int viewType, MediaType data, int position) {
                titleAdapter.setSelectedPosition(position);
                titleAdapter.notifyDataSetChanged();
                // Selecting the tab fires onTabSelected, which loads that category. If the tab is
                // already selected, TabLayout calls onTabReselected instead, which does nothing
                // here.
                tab_layout.getTabAt(position).select();
            }
        });
        tab_recyclerView.setAdapter(titleAdapter);

        btn_expand.setOnClickListener(event -> {
            toggleTabs(event);
        });

        // Sizes statusbarView to the status bar height so content starts below the bar. The cast
        // requires statusbarView's parent to be a LinearLayout.
        LinearLayout.LayoutParams analySpaceLayoutParams = (LinearLayout.LayoutParams) statusbarView.getLayoutParams();
        analySpaceLayoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getActivity());
        statusbarView.setLayoutParams(analySpaceLayoutParams);
    }

    private void toggleTabs(View event) {
        // The icon is chosen from the visibility before the toggle: a visible grid is about to
        // hide, so it gets the down arrow.
        btn_expand.setImageDrawable(tab_recyclerView.getVisibility() == View.VISIBLE ? UiUtils.getDrawablebyResource(getContext(), R.drawable.ic_arrow_down) :
                UiUtils.getDrawablebyResource(getContext(), R.drawable.ic_arrow_up));
        tab_recyclerView.setVisibility(tab_recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the static instance on first call and returns that same object afterwards.
     */
    public static Fm2new getInstance() {
        if (instance == null) {
            instance = new Fm2new();
        }
        return instance;
    }

    private static Fm2new instance;

    @Override
    public void showMediaNews(MediaNews mediaNews, String s, boolean loadMore) {
        NetUtils.hideLoading();
        // loadMore is true only for calls from onLoadMore. An empty page leaves the list as it is
        // and shows a toast.
        if (loadMore) {
            if (mediaNews.getPageResult().getDataList().size() > 0) {
                newsItems.addAll(mediaNews.getPageResult().getDataList());
            } else {
                UiUtils.makeText(getActivity(), "已加载全部");
            }
        } else {
            // A first page replaces the reference with the response's list.
            newsItems = mediaNews.getPageResult().getDataList();
        }
        // setInfos is needed because newsItems may now be a different list object.
        newsAdapter.setInfos(newsItems);
        newsAdapter.notifyDataSetChanged();
        // Both indicators are finished because this one callback serves refresh and load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMediaEmpty() {
        NetUtils.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMediaError(Throwable e) {

    }

    Unbinder unbinder;

    @Override
    public void setData(Object k) {

    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_2new, container, false);
        return view;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception is swallowed. Because unbind runs first, an exception there also skips
        // unregisterReceiver.
        try {
            this.unbinder.unbind();
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {

        }

    }

    @Override
    public void showMediaTypes(List<MediaType> mediaTypes) {
        try {
            // Refilled in place so that titleAdapter, which holds this same list, sees the new
            // categories.
            this.mediaTypes.clear();
            this.mediaTypes.addAll(mediaTypes);
            for (int i = 0; i < this.mediaTypes.size(); i++) {
                // TabLayout selects the first tab added to an empty layout. That fires
                // onTabSelected and loads news for the first category without user action.
                tab_layout.addTab(tab_layout.newTab().setText(this.mediaTypes.get(i).getTypeName()));
            }
            titleAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Failures are only logged; tabs added before the failure stay.
            Logger.e(e, "");
        }

    }

    /**
     * Selects every tab whose category name equals the event's letter. With duplicate names, each
     * match is selected in turn and the last one wins.
     */
    @Subscriber
    public void titleChange(ChangeIndexEvent changeIndexEvent) {
        String title = changeIndexEvent.getLetter();
        // A null or empty letter changes nothing.
        if (!TextUtils.isEmpty(title)) {
            for (int i = 0; i < mediaTypes.size(); i++) {
                if (title.equals(mediaTypes.get(i).getTypeName())) {
                    TabLayout.Tab tab = tab_layout.getTabAt(i);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads page 1, so page goes back to 1 as on a tab switch.
        page = 1;
        // Reloads the category held in typeId.
        loadNews(typeId);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before initTabs, which uses savedArea for the first tab color.
        savedArea = PreferenceUtils.getCity();
        initTabs();
        NetUtils.showLoading();
        // The categories come back through showMediaTypes.
        mPresenter.loadMediaTypes();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerFm2newComponent
                .builder()
                .appComponent(appComponent)
                .fm2newModule(new Fm2newModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Number of the last requested page. It starts at 1, is reset to 1 on tab selection and
     * refresh, and is incremented before each load-more request.
     */
    int page = 1;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, page 1 becomes 2 and "2" is requested. The counter rises even if that page
        // comes back empty.
        page++;
        // Size stays "10", and loadMore true makes showMediaNews append the results.
        mPresenter.loadMediaNews(typeId, page + "", "10", true);
    }

    @Override
    public void showMediaStatus(String code, boolean msgCode) {
        NetUtils.hideLoading();
        // Any status result replaces the list with a new empty one, so the news list is cleared on
        // screen.
        newsItems = new ArrayList<>();
        newsAdapter.setInfos(newsItems);
        newsAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}

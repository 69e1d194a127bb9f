/*
 * Builds the talent-offers page as one RecyclerView split into vlayout sections. initView installs
 * a VirtualLayoutManager, an enlarged view pool and an empty DelegateAdapter. loadOffers then zips
 * the presenter's offers stream with a one-second timer. Once both have emitted, it turns the
 * server modules into section adapters, appends the fixed tab, ad and rights sections, and hands
 * the whole list to the DelegateAdapter on the main thread. The subscription is kept so onDestroy
 * can cancel it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerTalentOffersComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentOffersModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentOffersContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.NormalTab;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PictureTab;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentOffersPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.BannerAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.InformationAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.InternetTabAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.NormalOfferTitleAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.NormalPictureAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.NormalTabAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;

public class TalentOffersActivity extends StatusActivity<TalentOffersPresenter> implements TalentOffersContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created once in initView and filled by the loadOffers subscriber, so it must exist before
     * the zip emits.
     */
    private DelegateAdapter adapter;
    private Observable<Fm1Vo> offerObservable;
    private Observable<String> titleObservable;
    /**
     * Set in onSubscribe and disposed in onDestroy. It stays null if the activity is destroyed
     * before loadOffers subscribes.
     */
    private Disposable offersDisposable;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component from the app-wide AppComponent plus a module holding this
        // view, then injects mPresenter. loadOffers reads that field.
        DaggerTalentOffersComponent
                .builder()
                .appComponent(appComponent)
                .talentOffersModule(new TalentOffersModule(this))
                .build()
                .injectTalentOffersActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("人才尊享");
        return R.layout.activity_talent_offers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending timer or request from calling back into
        // adapter after the screen is gone. The null check covers destruction before subscription.
        if (offersDisposable != null) {
            offersDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showOffers(Fm1Vo offers) {
        // Only logs the offers as JSON. The page sections are built by the zip pipeline in
        // loadOffers, not here.
        Logger.json(FastJsonUtils.INSTANCE.toJsonString(offers));

    }

    @Override
    public void showOffersError(Throwable error) {
        showMessage("加载失败");
    }

    /**
     * 使用Rxjava的zip操作符， 使两个异步任务的结束在一起，再执行最后的逻辑
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run first, because the subscriber started by loadOffers writes into
        // adapter.
        initView();
        loadOffers();
    }

    @Override
    public void showMessage(@androidx.annotation.NonNull String message) {
        // A null message throws NullPointerException here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@androidx.annotation.NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    private void initView() {
        // The same layout manager is handed to the DelegateAdapter, which places each section's
        // LayoutHelper through it.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //初始化数据的上限
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Lets the pool hold up to 25 spare views of view type 0, instead of RecyclerView's
        // default of 5.
        viewPool.setMaxRecycledViews(0, 25);
        // The false argument is vlayout's hasConsistItemType flag. With it off, DelegateAdapter
        // assigns view types per section adapter rather than using each adapter's own types
        // directly.
        adapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Maps each server module, in list order, to at most one section adapter chosen by styleNo. A
     * module with an unknown style or a null or empty subList adds nothing, and a null or empty
     * module list returns an empty list that the caller still appends to. Example: modules [media
     * with 3 items, unknown style, menu with 0 items] produce a single BannerAdapter.
     */
    private List<DelegateAdapter.Adapter> buildAdapters(Fm1Vo data) {
        //root 分解成多个 模块，
        List<Fm1Vo.MoudleListBean> moudleList = data.getMoudleList();
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        if (moudleList == null || moudleList.size() <= 0) {
            return adapters;
        }

        for (int i = 0; i < moudleList.size(); i++) {
            Fm1Vo.MoudleListBean bean = moudleList.get(i);
            List<Fm1Vo.MoudleListBean.SubListBean> subListBeans;
            // A switch on a String throws NullPointerException when getStyleNo returns null;
            // inside the zip, that reaches onError.
            switch (bean.getStyleNo()) {
                case "android_index_showcase_one":
                    subListBeans = bean.getSubList();
                    if (subListBeans != null && subListBeans.size() > 0) {
                        // The int passed to LinearLayoutHelper is the gap between rows in raw
                        // pixels, so this gap is 10 px. The top and bottom padding are converted
                        // from 10 dp.
                        MarginLayoutHelper layoutHelper = new LinearLayoutHelper(10);
                        layoutHelper.setPadding(0, UiUtils.dip2px(this, 10), 0, UiUtils.dip2px(this, 10));
                        List<PictureTab> pictureTabList = new ArrayList<>();
                        for (int j = 0; j < subListBeans.size(); j++) {
                            pictureTabList.add(new PictureTab(subListBeans.get(j)));
                        }
                        NormalPictureAdapter adapter = new NormalPictureAdapter(layoutHelper, pictureTabList);
                        adapters.add(adapter);
                    }
                    break;
                case "android_index_showcase_two":
                    subListBeans = bean.getSubList();
                    if (subListBeans != null && subListBeans.size() > 0) {
                        // Here the 10 is converted from dp before use. Example: at density 2.0,
                        // dip2px gives 20 px between rows.
                        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(UiUtils.dip2px(this, 10));
                        InformationAdapter adapter = new InformationAdapter(layoutHelper, subListBeans);
                        adapters.add(adapter);
                    }
                    break;
                case "android_index_media":
                    subListBeans = bean.getSubList();
                    if (subListBeans != null && subListBeans.size() > 0) {
                        // The media sub-list goes to a BannerAdapter with no gap or padding.
                        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                        BannerAdapter adapter = new BannerAdapter(layoutHelper, subListBeans);
                        adapters.add(adapter);
                    }
                    break;
                case "android_index_menu":
                    subListBeans = bean.getSubList();
                    if (subListBeans != null && subListBeans.size() > 0) {
                        // Menu items fill a four-column grid on a white background. With
                        // auto-expand off, a short last row keeps its column widths, so 6 items
                        // give one row of 4 and one row of 2.
                        GridLayoutHelper layoutHelper = new GridLayoutHelper(4);
                        layoutHelper.setAutoExpand(false);
                        layoutHelper.setBgColor(getResources().getColor(R.color.colorWhite));
                        InternetTabAdapter adapter = new InternetTabAdapter(layoutHelper, subListBeans);
                        adapters.add(adapter);
                    }
                    break;
                // Unknown styles are skipped without any message.
                default:
                    break;
            }
        }
        return adapters;
    }


    /**
     * Appends a fixed three-column row of tabs on a white background. Only the first tab is given
     * a click listener here; it opens MyRightsActivity.
     */
    private void addTabAdapter(List<DelegateAdapter.Adapter> adapters) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.colorWhite));
        List<NormalTab> normalTabs = new ArrayList<>();
        NormalTab normalTab1 = new NormalTab(R.drawable.ic_offer_gift, "尊享权益");
        normalTab1.setOnClickListener(v -> {
            UiUtils.startActivity(MyRightsActivity.class);
        });
        normalTabs.add(normalTab1);
        normalTabs.add(new NormalTab(R.drawable.ic_offer_sign, "签到领积分"));
        normalTabs.add(new NormalTab(R.drawable.ic_offer_coupon, "领券中心"));
        NormalTabAdapter tabAdapter = new NormalTabAdapter(gridLayoutHelper, normalTabs);
        adapters.add(tabAdapter);
    }

    /**
     * Appends a single local ad image, padded 10 dp on every side.
     */
    private void addAdAdapter(List<DelegateAdapter.Adapter> adapters) {
        //偏移量10
        MarginLayoutHelper marginLayoutHelper = new LinearLayoutHelper();
        marginLayoutHelper.setPadding(UiUtils.dip2px(this, 10), UiUtils.dip2px(this, 10), UiUtils.dip2px(this, 10), UiUtils.dip2px(this, 10));
        List<PictureTab> pictureTabList = new ArrayList<>();
        pictureTabList.add(new PictureTab("", R.drawable.temp_offer_ad));
        NormalPictureAdapter adapter = new NormalPictureAdapter(marginLayoutHelper, pictureTabList);
        adapters.add(adapter);
    }

    /**
     * Appends a title section and then two picture sections, each with a 10 dp gap and 10 dp
     * padding. This order is the order they appear on screen.
     */
    private void addRightsAdapters(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper normal = new LinearLayoutHelper();
        NormalOfferTitleAdapter titleAdapter = new NormalOfferTitleAdapter(normal, "权益享不完");
        adapters.add(titleAdapter);
        MarginLayoutHelper normal1 = new LinearLayoutHelper(UiUtils.dip2px(this, 10));
        normal1.setPadding(UiUtils.dip2px(this, 10), UiUtils.dip2px(this, 10), UiUtils.dip2px(this, 10), UiUtils.dip2px(this, 10));
        ArrayList<PictureTab> pictureTabList1 = new ArrayList<>();
        NormalPictureAdapter rightAdapter1 = new NormalPictureAdapter(normal1, pictureTabList1);
        adapters.add(rightAdapter1);

        //偏移量10
        MarginLayoutHelper normal2 = new LinearLayoutHelper(UiUtils.dip2px(this, 10));
        normal2.setPadding(UiUtils.dip2px(this, 10), UiUtils.dip2px(this, 10), UiUtils.dip2px(this, 10), UiUtils.dip2px(this, 10));
        ArrayList<PictureTab> pictureTabList2 = new ArrayList<>();
        NormalPictureAdapter rightAdapter2 = new NormalPictureAdapter(normal2, pictureTabList2);
        adapters.add(rightAdapter2);
    }

    /**
     * The timer emits once, after 1000 ms, and is mapped to a fixed string. zip pairs it with the
     * first offers item, so the page fills only after both the one second and the offers have
     * arrived.
     */
    private void loadOffers(){
        offerObservable = mPresenter.getOffers();
        Observable<String> timerObservable = Observable.timer(1000, TimeUnit.MILLISECONDS).map(new Function<Long, String>() {
            @Override
            public String apply(@NonNull Long aLong) throws Exception {
                return "title";
            }
        });
        titleObservable = timerObservable;
        // The zip function runs on whichever thread emits last, because observeOn comes after it.
        // It therefore only builds adapters and does not touch the RecyclerView.
        Observable.zip(offerObservable, titleObservable, new BiFunction<Fm1Vo, String, List<DelegateAdapter.Adapter>>() {
            @Override
            public List<DelegateAdapter.Adapter> apply(@NonNull Fm1Vo fm1Vo, @NonNull String title) throws Exception {
                //创建adapters
                List<DelegateAdapter.Adapter> adapters = buildAdapters(fm1Vo);
                //添加某个adapter
                addTabAdapter(adapters);
                // Together with the tab row added just above, the fixed sections follow the server
                // sections in tab, ad, rights order.
                addAdAdapter(adapters);
                addRightsAdapters(adapters);
                return adapters;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DelegateAdapter.Adapter>>() {

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                // Called during subscribe, before any item arrives, so the disposable is available
                // to onDestroy straight away.
                offersDisposable = disposable;
            }

            // Because the timer emits only once, zip delivers at most one list, which replaces
            // every section at once.
            @Override
            public void onNext(@NonNull List<DelegateAdapter.Adapter> adapters) {
                //结果的返回
                adapter.setAdapters(adapters);
            }

            // An error from either source or from building ends the chain here, and adapter keeps
            // its previous sections; the user is told the page did not load.
            @Override
            public void onError(@NonNull Throwable throwable) {
                showOffersError(throwable);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

/*
 * Shows a swipeable pager of membership rights, opened at the right whose id arrives in the
 * launching intent, and fills a shared level bar and action button with the profit details of
 * whichever page is selected. initData parses the intent's JSON list into items, builds one
 * fragment per privilege id and adds a page listener. Details then arrive as bus events in
 * getProfitDetails, are cached per id in profitDetailsMap, and reach the screen through
 * updateProfitDetails only when their id equals selectedPrivilegeId. Page changes reuse the cache,
 * so details received for a page before it was selected still appear once the user swipes to it.
 * setupActivityComponent injects the presenter through a Dagger component.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerRightsDetailComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.RightsDetailModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RightsDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ProfitDetails;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RightsItem;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RightsDetailPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.RightsDetailFragment;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.LevelProgressbar;

import java.util.List;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import org.simple.eventbus.Subscriber;

public class RightsDetailActivity extends StatusActivity<RightsDetailPresenter> implements RightsDetailContract.View {
    /**
     * Items parsed from the "data" extra. Page positions index into this list, and the adapter is
     * given this same list instance, so positions and items stay in step.
     */
    private List<RightsItem> rightsItems;
    private String privilegeId;
    private String jsonData;
    /**
     * Profit details keyed by privilege id, with keys kept sorted by the TreeMap; only the first
     * details received for an id are stored.
     */
    private TreeMap<String, ProfitDetails> profitDetailsMap = new TreeMap<>();
    /**
     * Privilege id of the page on screen; incoming details are applied to the views only when
     * their id equals this value.
     */
    private String selectedPrivilegeId;
    @BindView(com.jalralia.rc.app.modulesupport.R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.level_progressbar)
    LevelProgressbar mLevelProgressbar;
    @BindView(R.id.btn_bind_card)
    CustomButton mBtnBindCard;
    @BindView(com.jalralia.rc.app.modulesupport.R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("权益介绍");
        return R.layout.activity_rights_detail;
    }

    /**
     * Level badge drawables in level order: a stored VIP level n selects index n-1, so level 1
     * shows lv1 and level 5 shows lv5.
     */
    private final int[] levelIcons = new int[]{R.drawable.lv1, R.drawable.lv2, R.drawable.lv3, R.drawable.lv4
            , R.drawable.lv5
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.rightsItems = null;
        this.profitDetailsMap = null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        privilegeId = getIntent().getStringExtra("id");
        jsonData = getIntent().getStringExtra("data");
        // Both extras are required; if either is missing or empty, the pager gets no adapter and
        // the badge is left unset.
        if (!TextUtils.isEmpty(privilegeId) && !TextUtils.isEmpty(jsonData)) {
            rightsItems = FastJsonUtils.INSTANCE.parseList(jsonData, RightsItem.class);
            RightsFragmentAdapter adapter = new RightsFragmentAdapter(getSupportFragmentManager(), rightsItems);
            mViewpager.setAdapter(adapter);
            // Keeps up to three pages on each side of the current page alive, so nearby swipes do
            // not rebuild their fragments.
            mViewpager.setOffscreenPageLimit(3);
            // Leaves a 10 dp gap between pages, converted to pixels for the screen density.
            mViewpager.setPageMargin(UiUtils.dip2px(this, 10.0F));
            // Opens on the page whose privilege id matches the "id" extra and sets the arrows for
            // that position. The loop does not stop at a match, so with duplicate ids the last
            // match wins.
            for (int idx = 0; idx < rightsItems.size(); idx++) {
                if (DataHelper.isEqual(rightsItems.get(idx).getPrivilegeId(), privilegeId)) {
                    selectedPrivilegeId = privilegeId;
                    mViewpager.setCurrentItem(idx);
                    mIvLeft.setVisibility(View.VISIBLE);
                    mIvRight.setVisibility(View.VISIBLE);
                    // The arrows hide at the ends. With three items, index 0 hides the left arrow,
                    // index 2 hides the right arrow and index 1 shows both; with a single item
                    // both are hidden.
                    if (idx == 0) {
                        mIvLeft.setVisibility(View.GONE);
                    }
                    if (idx == rightsItems.size() - 1) {
                        mIvRight.setVisibility(View.GONE);
                    }
                }
            }
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The selected id is switched first so that later events target the new page,
                    // and any cached details are shown at once. Without a cache entry the previous
                    // page's values stay until an event for this id arrives.
                    selectedPrivilegeId = rightsItems.get(position).getPrivilegeId();
                    if (profitDetailsMap.containsKey(selectedPrivilegeId)) {
                        final ProfitDetails details = profitDetailsMap.get(selectedPrivilegeId);
                        updateProfitDetails(details);
                    }
                    mIvLeft.setVisibility(View.VISIBLE);
                    mIvRight.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        mIvLeft.setVisibility(View.GONE);
                    }
                    if (position == rightsItems.size() - 1) {
                        mIvRight.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            // The stored VIP level is parsed as an integer, and that value minus one indexes
            // levelIcons.
            mIvImg.setImageDrawable(UiUtils.getDrawablebyResource(this, levelIcons[Integer.valueOf(PreferenceUtils
                    .getVipLevel2()) - 1]));
        }
    }

    /**
     * Writes one ProfitDetails into the shared views. The level bar gets the stored VIP level and
     * the discount text as tips, and the button gets the jump name and a click handler that passes
     * "01", the jump type and the URL to ActivityUtils. Each call replaces the earlier click
     * listener, so the button acts on the most recently applied details.
     */
    public void updateProfitDetails(final ProfitDetails details) {
        mLevelProgressbar.setLevel(Integer.valueOf(PreferenceUtils.getVipLevel2()));
        mLevelProgressbar.setTips(details.getDiscountParam());

        mBtnBindCard.setText(details.getJumpName());
        mBtnBindCard.setOnClickListener(v -> {
            ActivityUtils.INSTANCE.handleClick("01", details.getJumpType(), details.getJumpUrl());
        });
    }

    /**
     * Receives ProfitDetails posted on the event bus. Later details for an id that is already
     * cached do not enter the cache, but any event whose id matches the selected page is still
     * shown.
     */
    @Subscriber
    public void getProfitDetails(final ProfitDetails details) {
        String id = details.getId();
        if (!profitDetailsMap.containsKey(id)) {
            profitDetailsMap.put(id, details);
        }
        if (DataHelper.isEqual(id, selectedPrivilegeId)) {
            updateProfitDetails(details);
        }
    }

    @Override
    public void showProfitDetails(ProfitDetails details) {

    }

    @Override
    public int getToolbarBg() {
        return 0;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the snackbar helper.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a module wrapping this view, then
        // injects the presenter into this activity.
        DaggerRightsDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .rightsDetailModule(new RightsDetailModule(this))
                .build()
                .injectRightsDetailActivity(this);
    }

    /**
     * 使用适配器
     */
    class RightsPageAdapter extends PagerAdapter {
        private List<RightsItem> rightsItems;

        public RightsPageAdapter(List<RightsItem> data) {
            this.rightsItems = data;
        }

        @Override
        public int getCount() {
            return rightsItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RightsItem item = rightsItems.get(position);
            View view = LayoutInflater.from(RightsDetailActivity.this).inflate(R.layout.view_rights_detail, null);
            container.addView(view);
            return view;
        }


    }

    /**
     * 使用Fragment
     */
    class RightsFragmentAdapter extends FragmentPagerAdapter {
        private List<RightsItem> rightsItems;

        public RightsFragmentAdapter(FragmentManager fm, List<RightsItem> data) {
            super(fm);
            this.rightsItems = data;
        }

        /**
         * Creates a new RightsDetailFragment for the privilege id at this position;
         * FragmentPagerAdapter calls this only when it holds no fragment for that position yet.
         */
        @Override
        public Fragment getItem(int position) {
            RightsItem item = rightsItems.get(position);
            return new RightsDetailFragment(item.getPrivilegeId());
        }

        @Override
        public int getCount() {
            // One page per parsed item.
            return rightsItems.size();
        }
    }
}

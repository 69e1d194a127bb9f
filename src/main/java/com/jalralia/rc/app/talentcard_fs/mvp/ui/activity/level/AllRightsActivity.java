/*
 * Shows rights categories in two linked pagers: a narrow title strip of icon-and-name pages and a
 * content pager with one fragment per category. initData asks the presenter for the category list
 * and for items, and the answers arrive through showRightsList and showRightsItems. showRightsList
 * builds both adapters from the same list, so page i in each pager is the same category. Selecting
 * a page in either pager moves the other to that index. Touches on each container are passed to
 * its pager, so a swipe outside the narrow title pager still moves it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.Preconditions;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerAllRightsComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.AllRightsModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AllRightsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RightsItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RightsListItem;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.AllRightsPresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.AllRightsFragment;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.ScalePageTransformer;

/**
 * 全部权益界面
 */
public class AllRightsActivity extends
        StatusActivity<AllRightsPresenter> implements
        AllRightsContract.View {
    @BindView(R.id.title_viewpager)
    ViewPager mTitleViewpager;
    @BindView(R.id.content_viewpager)
    ViewPager mContentViewpager;
    @BindView(R.id.title_viewpager_container)
    AutoLinearLayout mTitleViewpagerContainer;
    @BindView(R.id.content_viewpager_container)
    AutoLinearLayout mContentViewpagerContainer;


    /**
     * Each showRightsItems call appends to this list. It is created on the first call, so it is
     * null until then, and nothing here clears it.
     */
    public List<RightsItem> rightsItems;

    @Override
    public void showRightsItems(List<RightsItem> rightsItems) {
        if (this.rightsItems == null) {
            this.rightsItems = new ArrayList<>();
        }
        this.rightsItems.addAll(rightsItems);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both loads start together, and each result lands in its own callback. Nothing here
        // depends on which one returns first.
        mPresenter.loadRightsList();
        mPresenter.loadRightsItems("");
    }

    @Override
    public void showRightsError(Throwable throwable) {

    }

    /**
     * 加载权益列表回调
     *
     * @param rightsList
     */
    @Override
    public void showRightsList(List<RightsListItem> rightsList) {
        // Any exception during setup is logged and swallowed, so the screen keeps empty pagers
        // instead of crashing.
        try {
            // With an empty list no adapters or listeners are attached, and both pagers stay
            // blank.
            if (rightsList.size() > 0) {
                TitleAdapter titleAdapter = new TitleAdapter(rightsList);
                mTitleViewpager.setAdapter(titleAdapter);
                ViewGroup.LayoutParams layoutParams = mTitleViewpager.getLayoutParams();
                // The title pager is a quarter of the screen wide, so each title page is about 270
                // px on a 1080 px screen.
                layoutParams.width = UiUtils.getScreenWidth(this)/4;
                mTitleViewpager.setLayoutParams(layoutParams);
                // Up to four pages on each side of the current one stay built, so nearby titles
                // are ready as they slide into view.
                mTitleViewpager.setOffscreenPageLimit(4);
                mTitleViewpager.setPageTransformer(false, new ScalePageTransformer(false));
                // Touches anywhere on the wider container go to the title pager, so a swipe beside
                // the quarter-width pager still pages it.
                mTitleViewpagerContainer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return mTitleViewpager.dispatchTouchEvent(event);
                    }
                });

                mContentViewpagerContainer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return mContentViewpager.dispatchTouchEvent(event);
                    }
                });
                // Built from the same list as the title adapter, so both pagers have the same page
                // count and order.
                FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), rightsList);
                mContentViewpager.setAdapter(fragmentAdapter);
                // The content fragments for four pages on each side stay attached, so switching
                // between nearby categories does not rebuild their views.
                mContentViewpager.setOffscreenPageLimit(4);
                mContentViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The two listeners call each other through setCurrentItem. A pager set to
                        // the page it already shows reports no new selection, so the exchange
                        // stops after one round.
                        mTitleViewpager.setCurrentItem(position, true);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                mTitleViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        mContentViewpager.setCurrentItem(position, true);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }
        } catch (Exception e) {
            Logger.e(e,"");
        }

    }

    /**
     * Builds title pages from plain views, not fragments. Each page is an inflated layout with the
     * category icon and sort name, and that view is also the key the pager uses to track the page.
     */
    class TitleAdapter extends PagerAdapter {

        private List<RightsListItem> rightsList;

        public TitleAdapter(List<RightsListItem> rightsList) {
            this.rightsList = rightsList;
        }

        @Override
        public int getCount() {
            return rightsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity check matches a page to
            // its view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast holds because instantiateItem always returns the inflated AutoLinearLayout.
            container.removeView((AutoLinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RightsListItem m = rightsList.get(position);
            // Inflated without a parent, so the pager supplies its own layout params when the view
            // is added below.
            AutoLinearLayout singleItemView = (AutoLinearLayout) LayoutInflater.from(AllRightsActivity.this).inflate(R.layout.item_level_welfare2, null);
            singleItemView.setTag(position);
            ImageView ivImg = singleItemView.findViewById(R.id.iv_img);
            GlideArms.with(AllRightsActivity.this)
                    .load(m.getIcon())
                    .into(ivImg);
            TextView tvTitle = singleItemView.findViewById(R.id.tv_title);
            tvTitle.setText(m.getSortName());
            // The pager only shows views placed in its container, so the view is added before it
            // is returned as the key.
            container.addView(singleItemView);
            return singleItemView;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("全部权益");
        return R.layout.activity_all_rights;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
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
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view, so it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * ViewPager 适配器
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        /**
         * Same list as the title adapter, so fragment i belongs to the category shown at title i.
         */
        private List<RightsListItem> rightsList;

        public FragmentAdapter(FragmentManager fm, List<RightsListItem> rightsList) {
            super(fm);
            this.rightsList = rightsList;
        }

        @Override
        public int getCount() {
            return rightsList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment is attached for the position
            // yet, so each category's fragment is created once and then reused.
            return AllRightsFragment.newInstance(rightsList.get(position));
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to the module as the view and injects the presenter. mPresenter
        // stays null until this runs.
        DaggerAllRightsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .allRightsModule(new AllRightsModule(this))
                .build()
                .inject(this);
    }

}

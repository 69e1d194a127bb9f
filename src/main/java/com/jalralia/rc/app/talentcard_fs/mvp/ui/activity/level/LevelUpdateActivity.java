/*
 * Shows the user's VIP level as a medal image and a progress bar, then loads upgrade categories
 * into a tab strip over a pager of instruction fragments. initData reads the stored level and asks
 * the presenter for the categories. showLevelSorts builds parallel name and id arrays and one
 * fragment per id, then hands them to the tab layout with the pager. Choosing a tab or selecting a
 * page refreshes that fragment's adapter. Orientation is forced to portrait on every resume.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.widget.autolayout.AutoAppBarLayout;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerLevelUpdateComponent;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelUpdateModule;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LevelUp;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelUpdatePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.LinearRecycleAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.LevelUpdateInstructionFragment;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.LevelProgressbar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * 权益升级界面
 */
public class LevelUpdateActivity extends
        StatusActivity<LevelUpdatePresenter> implements
        LevelUpdateContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.icon_tip)
    ImageView mIconTip;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_content)
    Toolbar mToolbarContent;
    @BindView(R.id.metal_iv)
    ImageView mMetalIv;
    @BindView(R.id.level_progressbar)
    LevelProgressbar mLevelProgressbar;
    @BindView(R.id.bg_rl)
    AutoRelativeLayout mBgRl;
    @BindView(R.id.order_menu)
    SlidingTabLayout mOrderMenu;
    @BindView(R.id.abl_bar)
    AutoAppBarLayout mAblBar;

    @BindView(R.id.order_viewpager)
    ViewPager mOrderViewpager;

    /**
     * Indexed by level minus one, so stored levels 1 to 5 pick lv1 to lv5. Any other level throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] levelIcons = new int[]{R.drawable.lv1, R.drawable.lv2, R.drawable.lv3, R.drawable.lv4, R.drawable.lv5};
    /**
     * Holds one fragment per sort id, in tab order. Both selection listeners read it by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<LevelUp.LevelSort> levelSorts = new ArrayList<>();
    private String[] sortNames;
    private String[] sortIds;

    @Override
    @SuppressLint("NewApi")
    public void showLevelSorts(List<LevelUp.LevelSort> levelSorts) {
        // Sets the adapter's shared static flag. onRestart sets it again as well.
        LinearRecycleAdapter.skipAnimation = true;
        this.levelSorts.clear();
        this.levelSorts.addAll(levelSorts);
        // Both arrays are sized to the new list, and entry i fills both, so tab title i and
        // fragment i share a category.
        sortNames = new String[levelSorts.size()];
        sortIds = new String[levelSorts.size()];
        for (int i = 0; i < levelSorts.size(); i++) {
            sortNames[i] = levelSorts.get(i).getSortName();
            sortIds[i] = levelSorts.get(i).getSortId();
        }
        for (String sortId : sortIds) {
            LevelUpdateInstructionFragment fragment = LevelUpdateInstructionFragment.newInstance();
            fragment.setSortId(sortId);
            fragments.add(fragment);
        }
        // The tab layout takes the pager, the titles and the fragments together, so tab i drives
        // the page holding fragment i.
        mOrderMenu.setViewPager(mOrderViewpager, sortNames, this, fragments);
        mOrderMenu.setCurrentTab(0);
        // A tab click also changes the page, so one switch can refresh the same fragment through
        // both this listener and the page listener below.
        mOrderMenu.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ((LevelUpdateInstructionFragment) fragments.get(position)).refreshAdapter();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // setOnPageChangeListener replaces any single listener set before it. Listeners added with
        // addOnPageChangeListener are kept.
        mOrderViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((LevelUpdateInstructionFragment) fragments.get(position)).refreshAdapter();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        DebugPrinter.print("the userId is " + PreferenceUtils.getUserId2() + "the username is " + PreferenceUtils.getUsername2());
        // The level is stored as a string. parseInt throws on non-numeric text, and a stored "3"
        // loads levelIcons[2], which is lv3.
        GlideArms.with(this).load(levelIcons[Integer.parseInt(PreferenceUtils.getVipLevel2()) - 1]).into(mMetalIv);
        // The same parsed level drives the progress bar, so the medal and the bar always show one
        // value.
        mLevelProgressbar.setLevel(Integer.parseInt(PreferenceUtils.getVipLevel2()));


        // Keeps four pages on each side of the current one, up to nine fragments in all, attached.
        mOrderViewpager.setOffscreenPageLimit(4);
        // The categories come back through showLevelSorts.
        mPresenter.loadProfitSortList();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("权益升级");
        return R.layout.activity_level_update;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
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
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_iv)
    public void onBackViewClicked() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LinearRecycleAdapter.skipAnimation = true;
    }

    @Override
    protected void onResume() {
        // Asks for portrait only when another orientation is requested, so an activity already in
        // portrait does not request it again.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to the module as the view and injects the presenter. mPresenter
        // stays null until this runs.
        DaggerLevelUpdateComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .levelUpdateModule(new LevelUpdateModule(this))
                .build()
                .injectLevelUpdateActivity(this);
    }

}

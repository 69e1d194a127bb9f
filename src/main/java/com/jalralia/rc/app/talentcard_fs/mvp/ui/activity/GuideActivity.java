/*
 * Runs a full-screen, three-page intro pager whose icons and backgrounds cross-fade as the user
 * swipes, with three red dots marking the current page. onCreate sets the layout, reads the easing
 * options from the intent, finds the pager and attaches the dot listener. It then registers the
 * views and fade animations and sets a three-page adapter. The animations need viewPager to be
 * assigned first, so initView must run after findViewById for the pager.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.aniviewpager.WoWoViewPager;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.aniviewpager.WoWoViewPagerAdapter;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.aniviewpager.animation.WoWoAlphaAnimation;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.aniviewpager.util.WoWoUtil;

public class GuideActivity extends AppCompatActivity {
    protected WoWoViewPager viewPager;
    protected TextView titleView;

    private ImageView logoImage;
    private ImageView handImage;
    private ImageView redDotOne;
    private ImageView redDotTwo;
    private ImageView redDotThree;

    /**
     * Easing code used by every animation; 30 is kept when the intent gives no usable option.
     */
    protected int easeType = 30;
    /**
     * Passed to each animation to choose whether swiping back reuses the forward easing; the
     * intent can override it.
     */
    protected boolean sameEaseBack = true;

    protected int screenWidth;
    protected int screenHeight;

    /**
     * Each page transition fades the outgoing icon and background from 1.0 to 0.0 and fades the
     * incoming pair from 0.0 to 1.0. The page(n) value ties an animation to the swipe that starts
     * on page n.
     */
    private void initAnimations() {
        View iconIdentity = findViewById(R.id.icon_pager_identity); // 第一页的图标
        View iconService = findViewById(R.id.icon_pager_service); // 第三页的图标
        View iconBenefit = findViewById(R.id.icon_pager_benefit); // 第二页的图标
        View bgOne = findViewById(R.id.bg_pager_one); // 第一页的背景颜色
        View bgTwo = findViewById(R.id.bg_pager_two); // 第二页的背景颜色
        View bgThree = findViewById(R.id.bg_pager_three); // 第三页的背景颜色

        // 从第一页滑动到第二页
        // 第一页的图标消失
        viewPager.addAnimation(iconIdentity)
                .add(WoWoAlphaAnimation.builder().page(0).from(1.0).to(0.0).ease(easeType).sameEaseBack(sameEaseBack).build());
        // 第一页的背景颜色消失
        viewPager.addAnimation(bgOne)
                .add(WoWoAlphaAnimation.builder().page(0).from(1.0).to(0.0).ease(easeType).sameEaseBack(sameEaseBack).build());
        // 第二页的图标显示
        viewPager.addAnimation(iconBenefit)
                .add(WoWoAlphaAnimation.builder().page(0).from(0.0).to(1.0).ease(easeType).sameEaseBack(sameEaseBack).build());
        // 第二页的背景颜色显示
        viewPager.addAnimation(bgTwo)
                .add(WoWoAlphaAnimation.builder().page(0).from(0.0).to(1.0).ease(easeType).sameEaseBack(sameEaseBack).build());

        // 从第二页滑动到第三页
        // 第二页的图标消失
        viewPager.addAnimation(iconBenefit)
                .add(WoWoAlphaAnimation.builder().page(1).from(1.0).to(0.0).ease(easeType).sameEaseBack(sameEaseBack).build());
        // 第二页的背景颜色消失
        viewPager.addAnimation(bgTwo)
                .add(WoWoAlphaAnimation.builder().page(1).from(1.0).to(0.0).ease(easeType).sameEaseBack(sameEaseBack).build());
        // 第三页的图标显示
        viewPager.addAnimation(iconService)
                .add(WoWoAlphaAnimation.builder().page(1).from(0.0).to(1.0).ease(easeType).sameEaseBack(sameEaseBack).build());
        // 第三页的背景颜色显示
        viewPager.addAnimation(bgThree)
                .add(WoWoAlphaAnimation.builder().page(1).from(0.0).to(1.0).ease(easeType).sameEaseBack(sameEaseBack).build());

    }

    /**
     * Reads the intent options; the local easeType shadows the field, so the mapped result is
     * written through this.easeType.
     */
    private void init() {
        sameEaseBack = getIntent().getBooleanExtra("useSameEaseTypeBack", true);
        int easeType = getIntent().getIntExtra("easeType", -1);
        // 将传入的序号转换为缓动类型编号
        switch (easeType) {
            case 0: this.easeType = 30; break;
            case 1: this.easeType = 0; break;
            case 2: this.easeType = 1; break;
            case 3: this.easeType = 2; break;
            case 4: this.easeType = 3; break;
            case 5: this.easeType = 4; break;
            case 6: this.easeType = 5; break;
            case 7: this.easeType = 6; break;
            case 8: this.easeType = 7; break;
            case 9: this.easeType = 8; break;
            case 10: this.easeType = 9; break;
            case 11: this.easeType = 10; break;
            case 12: this.easeType = 11; break;
            case 13: this.easeType = 12; break;
            case 14: this.easeType = 13; break;
            case 15: this.easeType = 14; break;
            case 16: this.easeType = 15; break;
            case 17: this.easeType = 16; break;
            case 18: this.easeType = 17; break;
            case 19: this.easeType = 18; break;
            case 20: this.easeType = 19; break;
            case 21: this.easeType = 20; break;
            case 22: this.easeType = 21; break;
            case 23: this.easeType = 22; break;
            case 24: this.easeType = 23; break;
            case 25: this.easeType = 24; break;
            case 26: this.easeType = 25; break;
            case 27: this.easeType = 26; break;
            case 28: this.easeType = 27; break;
            case 29: this.easeType = 28; break;
            case 30: this.easeType = 29; break;
        }
    }

    private void initView() {
        handImage = findViewById(R.id.hand_iv);
        redDotOne = findViewById(R.id.red_dot_one);
        redDotTwo = findViewById(R.id.red_dot_two);
        redDotThree = findViewById(R.id.red_dot_three);
        logoImage = findViewById(R.id.icon_pager_logo);

        // Gives the pager the third-page icon and the second and third backgrounds under position
        // 1, before any animation is added.
        viewPager.addTemporarilyInvisibleViews(1, findViewById(R.id.icon_pager_service),
                findViewById(R.id.bg_pager_two), findViewById(R.id.bg_pager_three));

        initAnimations();
    }

    /**
     * Helper for the page listener, which first hides all three dots and then shows only the
     * current one.
     */
    public void hideRedDots() {
        redDotOne.setVisibility(View.INVISIBLE);
        redDotTwo.setVisibility(View.INVISIBLE);
        redDotThree.setVisibility(View.INVISIBLE);
    }

    /**
     * One colour per page, all white; the array length matches fragmentNumber.
     */
    protected Integer[] fragmentColorsRes() {
        return new Integer[] {
                R.color.colorWhite,
                R.color.colorWhite,
                R.color.colorWhite
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, // 全屏
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);

        // The easing options must be read before initView builds the animations, because every
        // builder takes easeType and sameEaseBack.
        init();

        viewPager = findViewById(R.id.wowo_viewpager);
        // 翻页时切换小红点
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                DebugPrinter.print("pageselection " + position);
                // Only positions 0 to 2 exist, so each selected page shows exactly one dot.
                switch (position) {
                    case 0:
                        hideRedDots();
                        redDotOne.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        hideRedDots();
                        redDotTwo.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        hideRedDots();
                        redDotThree.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        initView();

        // The adapter is built from fragmentNumber and fragmentColorsRes, so changing the page
        // count means changing both, plus the animations and the dot cases.
        viewPager.setAdapter(WoWoViewPagerAdapter.builder()
                .fragmentManager(getSupportFragmentManager())
                .count(fragmentNumber())
                .colorsRes(fragmentColorsRes())
                .build());

        // The screen size is read once, after the pager is set up, and kept in the protected
        // fields.
        screenWidth = WoWoUtil.getScreenWidth(this);
        screenHeight = WoWoUtil.getScreenHeight(this);
    }

    protected int contentViewRes() {
        return R.layout.activity_guide;
    }

    protected int fragmentNumber() {
        // Three pages, matching the two swipe transitions in initAnimations and the three red
        // dots.
        return 3;
    }
}

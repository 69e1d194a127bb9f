/*
 * Makes an activity's status bar translucent or transparent on creation and places the toolbar
 * below it. onCreate reads the saved city and calls setColor, which adds or reuses a transparent
 * placeholder of status-bar height at the top of toolbar_container; setColor then calls
 * setRootView, which restyles the toolbar once it has a height. After that, onCreate chooses one
 * of two window setups, depending on whether isNavigationBarShow detects a virtual navigation bar.
 * Static helpers change the status-bar icon mode through the platform API on Android M and later,
 * and through reflection on MIUI and Flyme windows, and report which one worked.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.autolayout.AutoFrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

/**
 * Description : 处理沉浸式的BaseActivity
 */
public abstract class StatusActivity<P extends IPresenter> extends BaseActivity<P> {

    /**
     * Return codes of setStatusBarDarkMode, naming the mechanism that succeeded last; DEFAULT
     * means none succeeded or the SDK is below KITKAT.
     */
    public static final int STATUS_BAR_TYPE_DEFAULT = 0;
    public static final int STATUS_BAR_TYPE_MI_UI = 1;
    public static final int STATUS_BAR_TYPE_FLY_ME = 2;
    public static final int STATUS_BAR_TYPE_ANDROID_M = 3;

    /**
     * setColor looks for this id to reuse the placeholder instead of adding a second one.
     */
    public static final int FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view;
    /**
     * With 0, calculateStatusColor returns the color unchanged.
     */
    public static final int ALPHATOOLBAR = 0;  //状态栏默认透明度
    /**
     * Opaque white; getToolbarBg returns it by default, and any nonzero value makes setRootView
     * keep and restyle the toolbar image.
     */
    public static final int WHITE = 0xFFFFFFFF;  //默认颜色


    /**
     * StatusActivity_MembersInjector fills this; BaseActivity's own presenter field is filled by a
     * separate provider call.
     */
    @Inject
    protected P mPresenter;
    /**
     * Empty until onCreate reads it from PreferenceUtils after super.onCreate.
     */
    private String city = "";  //保存当前城市字段
    /**
     * Set in onCreate to the decor view's existing flags plus LAYOUT_FULLSCREEN.
     */
    private int systemUiVisibility;

    //创建假布局
    public static View createStatusBarView(Context context, @ColorInt int color, int alpha) {
        // The view fills the parent's width and is exactly as tall as the status bar reported by
        // QMUIStatusBarHelper, so adding it at index 0 moves the rest of the container below the
        // status bar.
        View statusBarView = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, QMUIStatusBarHelper.getStatusbarHeight(context));
        statusBarView.setLayoutParams(params);
        // The color is darkened toward black by alpha; with alpha 0 it stays as given.
        statusBarView.setBackgroundColor(calculateStatusColor(color, alpha));
        statusBarView.setId(FAKE_STATUS_BAR_VIEW_ID);
        return statusBarView;
    }

    //设置颜色
    private void setColor(StatusActivity<P> mActivity) {
        // Below KITKAT this does nothing at all: no placeholder and no setRootView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏，@颜色值包含透明度
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //获取toolbar容器
            ViewGroup mContentView = (ViewGroup) mActivity.getWindow().findViewById(R.id.toolbar_container);
            // Activities without a toolbar_container skip both the placeholder and the toolbar
            // styling.
            if (mContentView != null) {
                // 查找假布局，不存在时添加
                View mFakeStatusBarView = mContentView.findViewById(FAKE_STATUS_BAR_VIEW_ID);
                // Reusing the existing placeholder keeps repeated calls from stacking views, and a
                // hidden placeholder is made visible again.
                if (mFakeStatusBarView != null) {
                    if (mFakeStatusBarView.getVisibility() == View.GONE) {
                        mFakeStatusBarView.setVisibility(View.VISIBLE);
                    }
                    // #00ffffff has zero alpha, so the placeholder only takes up space and draws
                    // nothing.
                    mFakeStatusBarView.setBackgroundColor(calculateStatusColor(Color.parseColor("#00ffffff"), ALPHATOOLBAR));
                } else {
                    mContentView.addView(createStatusBarView(mActivity, Color.parseColor("#00ffffff"), ALPHATOOLBAR), 0);
                }
                //设置根布局及toolbar样式
                setRootView(mActivity);
            }
        }
    }

    //设置沉浸式状态栏
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean setImmersedWindow(Window window, boolean isImmersive) {
        // A null window returns false; on KITKAT and later only FLAG_TRANSLUCENT_STATUS is added
        // and isImmersive is ignored.
        if (window == null) {
            return false;
        }
        WindowManager.LayoutParams winParams = window.getAttributes();

        boolean success = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
        } else {
            // Below KITKAT a bit in the meizuFlags field is toggled by reflection; where that
            // field does not exist, the lookup throws, and the method logs and returns false.
            try {
                int value = 0;
                java.lang.reflect.Field lp = winParams.getClass().getDeclaredField("meizuFlags");
                lp.setAccessible(true);
                value = lp.getInt(winParams);
                if (isImmersive) {
                    value |= 0x00000040;
                } else {
                    value &= ~0x00000040;
                }
                lp.setInt(winParams, value);
                window.setAttributes(winParams);
            } catch (Exception e) {
                Log.e("StatusBar", "setImmersedWindow: failed");
                success = false;
            }
        }

        return success;
    }

    //设置根布局及toolbar样式
    public static void setRootView(StatusActivity<?> activity) {
        // Every direct child of the content frame is set to clip to its padding.
        ViewGroup parent = activity.findViewById(android.R.id.content);
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
        // toolbar_content is optional; without it, only the clipping above is applied.
        ViewGroup toolbarContent = activity.getWindow().findViewById(R.id.toolbar_content);
        if (toolbarContent != null) {
            final ImageView toolbarImg = toolbarContent.findViewById(R.id.toolbar_img);
            // When getToolbarBg returns zero, the toolbar image is hidden instead of restyled.
            if (activity.getToolbarBg() == 0) {
                toolbarImg.setVisibility(View.GONE);
            } else {
                // Posting waits until after layout, when toolbarContent.getHeight() is no longer
                // 0, so the image can be sized to the full toolbar height.
                toolbarContent.post(new Runnable() {
                    @Override
                    public void run() {
                        toolbarImg.setLayoutParams(new AutoFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarContent.getHeight()));
                        ImageView leftBtn = toolbarContent.findViewById(R.id.iv_left_logo);
                        if (leftBtn != null) {
                            // If tinting throws, the back button falls back to a fixed drawable.
                            try {
                                leftBtn.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                            } catch (Exception ex) {
                                leftBtn.setImageResource(R.drawable.h5_trans_titlebar_back);
                            }
                        }
                        TextView publicTitle = toolbarContent.findViewById(R.id.public_toolbar_title);
                        TextView title = toolbarContent.findViewById(R.id.toolbar_title);
                        TextView rightBtn = toolbarContent.findViewById(R.id.toolbar_right_text);
                        // Each text view is optional; those present are turned black to contrast
                        // with the white image background set below.
                        if (publicTitle != null) {
                            publicTitle.setTextColor(Color.BLACK);
                        }
                        if (title != null) {
                            title.setTextColor(Color.BLACK);
                        }
                        if (rightBtn != null) {
                            rightBtn.setTextColor(Color.BLACK);
                        }
                        // The image always gets public_white here, whatever nonzero value
                        // getToolbarBg returned.
                        toolbarImg.setBackgroundColor(activity.getResources().getColor(R.color.public_white));
                    }
                });
            }
        }
    }

    /**
     * 将状态栏字体及图标设置为浅色
     *
     * @param activity Activity
     * @return int 生效的状态栏类型
     */
    public static int setStatusBarDarkMode(Activity activity) {

        // The checks run in order and a later success overwrites type. For example, on a MIUI
        // device running M, both the M call and the MIUI call succeed, so the result is MI_UI;
        // Flyme is tried only when MIUI fails.
        int type = STATUS_BAR_TYPE_DEFAULT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // false asks each mechanism for light icons on the status bar.
            if (setStatusBarModeForAndroidM(activity.getWindow(), false)) {
                type = STATUS_BAR_TYPE_ANDROID_M;
            }
            //小米
            if (setStatusBarModeForMIUI(activity.getWindow(), false)) {
                type = STATUS_BAR_TYPE_MI_UI;
            } else //魅族
                if (setStatusBarModeForFlyMe(activity.getWindow(), false)) {
                    type = STATUS_BAR_TYPE_FLY_ME;
                }
        }

        return type;
    }

    private static boolean setStatusBarModeForAndroidM(Window window, boolean darkMode) {
        // setSystemUiVisibility replaces every decor flag instead of adding to them; both branches
        // keep LAYOUT_FULLSCREEN, and darkMode also adds LIGHT_STATUS_BAR for dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final View decor = window.getDecorView();// decorView是window中的最顶层view，可以从window中获取到decorView
            decor.setSystemUiVisibility(darkMode
                    ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return true;
        }
        return false;
    }

    /**
     * 设置魅族flyme系统的android:windowLightStatusBar
     */
    private static boolean setStatusBarModeForFlyMe(Window window, boolean darkMode) {
        if (window == null) {
            return false;
        }
        try {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            // If the class lacks either field, getDeclaredField throws, and the empty catch turns
            // that into a false result.
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The static constant is read with a null receiver; its bit is then set or cleared in
            // this window's meizuFlags.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(layoutParams);
            if (darkMode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(layoutParams, value);
            // The changed params take effect only once they are written back with setAttributes.
            window.setAttributes(layoutParams);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 设置小米MIUI系统的android:windowLightStatusBar
     */
    private static boolean setStatusBarModeForMIUI(Window window, boolean darkMode) {
        if (window == null) {
            return false;
        }
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            // If this class cannot be loaded, Class.forName throws and the method returns false
            // without touching the window.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (darkMode) {
                // The flag goes in as the second argument both times, and the first is the flag to
                // set it or 0 to clear it.
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /* 设置状态栏为透明 *
     * @param activity
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void transparentStatusBar(Activity activity) {
        // On KITKAT the translucent flag alone is used. From LOLLIPOP it is cleared again and
        // replaced by a transparent bar color, which needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        // LAYOUT_FULLSCREEN keeps content drawn beneath the bar.
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // ORing keeps the flags already set on the decor view.
            int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }



    //判断是否显示虚拟导航栏
    public boolean isNavigationBarShow() {
        // From JELLY_BEAN_MR1 the usable height is compared with the physical height. For example,
        // a real height of 1920 and a usable height of 1794 differ, so a bar is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;
        } else {
            // On older devices a bar is assumed only when there is neither a permanent menu key
            // nor a hardware back key.
            boolean menu = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !(menu || back);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //获取Build.VERSION.SDK_INT
        int version = Build.VERSION.SDK_INT;
        super.onCreate(savedInstanceState);
        city = PreferenceUtils.getCity();
        // Both branches call setColor first; this branch then sets up the window inline, while the
        // other also switches the icon mode and handles Flyme.
        if (isNavigationBarShow()) {
            setColor(StatusActivity.this);
            //获取到当前窗口
            final Window mWindow = getWindow();
            if (version >= Build.VERSION_CODES.KITKAT) {
                // The translucent flag is added and, from LOLLIPOP, cleared again, so only KITKAT
                // keeps it and newer systems end with a transparent bar color.
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (version >= Build.VERSION_CODES.LOLLIPOP) {
                    //取消设置透明状态栏
                    mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    //让布局延伸到状态栏下方
                    systemUiVisibility = mWindow.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    mWindow.getDecorView().setSystemUiVisibility(systemUiVisibility);
                    //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                    mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    //设置透明
                    mWindow.setStatusBarColor(Color.TRANSPARENT);
                }
            }
        } else {
            setColor(StatusActivity.this);
            // Below KITKAT the method returns early; since this is its last step, only the window
            // setup is skipped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return;
            } else {
                StatusActivity.transparentStatusBar(this);
                // The return value is ignored; the icons are made light by whichever mechanism
                // succeeds.
                StatusActivity.setStatusBarDarkMode(this);
                String flymeName = "FLYME";
                String display = android.os.Build.DISPLAY;
                // Flyme builds, detected from the display string, also get setImmersedWindow; on
                // LOLLIPOP and later this re-adds the translucent flag that transparentStatusBar
                // had cleared.
                if (display != null && display.toUpperCase().contains(flymeName)) {
                    StatusActivity.setImmersedWindow(getWindow(), true);
                }
            }
        }

    }

    /**
     * 混合 color 与 alpha
     *
     * @param color color 的值
     * @param alpha float [0-255]
     * @return int 的 color 值
     */
    public static int calculateStatusColor(@ColorInt int color, int alpha) {
        // Alpha 0 returns the input unchanged, its own alpha included. Otherwise each channel is
        // scaled by 1 - alpha/255, rounded by +0.5, and the result is made opaque. Example:
        // 0xFF8040 with alpha 51 gives a = 0.8, red 204, green 102, blue 51, so 0xFFCC6633.
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * 设置toolbar背景色
     *
     * @return toolbar背景色，返回0时隐藏toolbar背景图，默认白色
     */
    public int getToolbarBg() {
        // Subclasses can return 0 to hide the toolbar image; setRootView only checks whether the
        // value is zero.
        return WHITE;
    }

}

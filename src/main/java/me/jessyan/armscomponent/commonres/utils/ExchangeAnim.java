/*
 * Swaps the texts of two TextViews with a sliding animation. startExchange works out how far each
 * view must travel, then copies both views into bitmaps and shows each copy in its own small
 * window over the activity, and hides the real views. It then slides the two copies in opposite
 * directions for 300 ms while the arrow turns. When A's slide ends, the texts are swapped and view
 * A comes back; when B's slide ends, view B comes back. The floating ImageViews and the location
 * arrays are filled in captureAndCreateViews and read later by the animator callbacks, so they
 * must be set before the animations start.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class ExchangeAnim {

    private TextView viewA; // 第一个视图
    private TextView viewB;  // 第二个视图
    /**
     * Window coordinates of the two views, filled in by captureAndCreateViews; their x values are
     * the start positions of the two slides.
     */
    private int[] locationA;
    private int[] locationB;
    private ImageView arrowView;
    private RelativeLayout layoutA;
    private RelativeLayout layoutContainer;
    private LinearLayout linearLayout;
    private WindowManager windowManager;
    private ImageView floatViewA;
    private ImageView floatViewB;
    private Context context;
    /**
     * Chooses which distance formulas startExchange uses; set it before calling startExchange.
     */
    private boolean reversed = false;

    private Bitmap bitmapA;
    private Bitmap bitmapB;

    /**
     * 构造函数，初始化动画相关的视图和上下文
     *
     * @param context          上下文
     * @param viewA            第一个视图，用于展示内容
     * @param viewB            第二个视图，用于展示内容
     * @param arrowView        箭头视图，用于动画过程中旋转
     * @param layoutA          第一个视图所在的布局
     * @param lLayoutContainer 用于计算位移的外层布局
     * @param linearLayout     提供左侧内边距的布局
     */
    public ExchangeAnim(Context context, TextView viewA, TextView viewB, ImageView arrowView, RelativeLayout layoutA, RelativeLayout lLayoutContainer, LinearLayout linearLayout) {
        this.viewA = viewA;// 赋值第一个视图
        this.viewB = viewB;// 赋值第二个视图
        this.arrowView = arrowView;// 赋值箭头视图
        this.layoutA = layoutA; // 赋值 layoutA
        this.layoutContainer = lLayoutContainer; // 赋值 layoutContainer
        this.linearLayout = linearLayout;
        this.context = context;
        // The context is cast to Activity here and in getStatusBarHeight, so passing any other
        // Context fails with ClassCastException.
        this.windowManager = ((Activity) this.context).getWindowManager();// 初始化 WindowManager
    }

    /**
     * 启动箭头旋转动画
     */
    private void startArrowRotation() {
        // Turns the arrow half a turn about its own centre, the same 300 ms that the two slides
        // take.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);// 创建旋转动画对象，从0度旋转到180度
        rotateAnimation.setDuration(300);// 设置动画持续时间
        arrowView.setAnimation(rotateAnimation);// 将动画设置到箭头视图
        arrowView.startAnimation(rotateAnimation);// 启动动画
    }

    /**
     * 创建并显示悬浮视图
     *
     * @param x      悬浮视图的初始x坐标
     * @param y      悬浮视图的初始y坐标
     * @param bitmap 悬浮视图显示的图片
     * @return 创建的悬浮视图
     */
    private ImageView createFloatingView(int x, int y, Bitmap bitmap) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();// 创建窗口管理器的布局参数
        layoutParams.format = PixelFormat.TRANSLUCENT;// 设置窗口的透明度为半透明
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;// 设置窗口的重力为左上角
        layoutParams.x = x;// 设置窗口的x坐标
        // The status bar height is taken off y so that the floating copy lines up with the
        // captured view on screen.
        layoutParams.y = y - getStatusBarHeight(this.context);// 设置窗口的y坐标，减去状态栏高度
        layoutParams.alpha = 1.0f;// 设置窗口的透明度为完全不透明
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;// 设置窗口的宽度为包装内容
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置窗口的高度为包装内容
        // The floating copies take no focus or touches, so input goes to the activity underneath
        // while they move.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;// 设置窗口的标志为不可聚焦和不可触摸


        ImageView imageView = new ImageView(this.context);
        ImageView floatingView = new ImageView(this.context); // 创建悬浮视图
        floatingView.setImageBitmap(bitmap);// 设置悬浮视图的图片
        // Each copy is added as its own window through the activity's WindowManager; the animators
        // then move it by changing its LayoutParams.x.
        windowManager.addView(floatingView, layoutParams);
        return floatingView;// 返回创建的悬浮视图
    }


    /**
     * 捕获视图内容并创建悬浮视图
     */
    private void captureAndCreateViews() {
        locationA = new int[2];// 初始化视图A的位置数组
        locationB = new int[2];// 初始化视图B的位置数组

        // Positions are read before the views are hidden, and they stay in the fields for the two
        // slides.
        viewA.getLocationInWindow(locationA);// 获取视图A的在窗口中的位置
        viewB.getLocationInWindow(locationB);// 获取视图B的在窗口中的位置

        // 捕获视图A的内容
        viewA.setDrawingCacheEnabled(true);
        // The drawing cache is copied before destroyDrawingCache, because the floating view must
        // keep showing the image after the cache is dropped.
        bitmapA = Bitmap.createBitmap(viewA.getDrawingCache());
        viewA.destroyDrawingCache();

        // 捕获视图B的内容
        viewB.setDrawingCacheEnabled(true);
        bitmapB = Bitmap.createBitmap(viewB.getDrawingCache());
        viewB.destroyDrawingCache();

        floatViewA = createFloatingView(locationA[0], locationA[1], bitmapA);// 创建视图A的悬浮视图
        floatViewB = createFloatingView(locationB[0], locationB[1], bitmapB);// 创建视图B的悬浮视图

        // The ImageViews keep their own references to the bitmaps, so the fields are no longer
        // needed.
        bitmapA = null;// 释放视图A的内存
        bitmapB = null;// 释放视图B的内存
    }

    // 获取状态栏高度
    private static int getStatusBarHeight(Context context) {
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        // A frame top of 0 means the visible frame gave no status bar height, so the internal
        // dimension resource is read by reflection instead; if that fails too, the stack trace is
        // printed and 0 is returned.
        if (statusBarHeight == 0) {
            try {
                // 使用反射获取状态栏高度
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");

                Object object = clazz.newInstance();
                Field field = clazz.getField("status_bar_height");
                int id = Integer.parseInt(field.get(object).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(id);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    /**
     * 启动交换动画
     * <p>
     * 计算两个视图的位移距离，并捕获视图内容创建悬浮视图，然后启动动画。
     */
    public void startExchange() {
        // Left and right values are relative to each view's parent. The distances come from these
        // edges, the container's edges and the linear layout's start padding.
        int endCentreA = viewA.getRight();// 获取视图A的右边界
        int endCentreB = viewB.getLeft();// 获取视图B的左边界
        int endCentreTwoA = layoutContainer.getRight();
        int endCentreTwoB = layoutContainer.getLeft();
        int paddingStart = linearLayout.getPaddingStart();
        String TAG = "paddingStart:" + paddingStart;


        // 计算视图A和视图B的位移距离
        int distanceB;
        int distanceA;
        if (!reversed) {
            // Example: container right 1000 and viewA right 300 give distanceA 700, so A slides
            // 700 px right. Container left 0 and viewB left 700 give distanceB 700, so B slides
            // 700 px left.
            distanceA = endCentreTwoA - endCentreA - 0;
            distanceB = endCentreTwoB + endCentreB -0;
        } else {

            endCentreA = viewA.getLeft();
            endCentreB = viewB.getRight();

            // In reversed mode the results can be negative, which turns the slide the other way.
            // Example: container left 0, viewA left 700 and padding 40 give distanceA −740, so A
            // moves 740 px left.
            distanceA = endCentreTwoB - endCentreA -paddingStart;
            distanceB = endCentreTwoB - layoutA.getRight() + endCentreB -paddingStart;
        }

        // The views are captured while still visible and only hidden afterwards, so the floating
        // copies show their content and not blank space.
        captureAndCreateViews();// 捕获视图内容并创建悬浮视图
        viewA.setVisibility(View.INVISIBLE);// 隐藏视图A
        viewB.setVisibility(View.INVISIBLE);// 隐藏视图B

        // 启动A的动画
        animateViewALeft(distanceA, locationA[0]);
        // 启动B的动画
        animateViewBRight(distanceB, locationB[0]);
        startArrowRotation();
    }

    /**
     * 移动视图A的悬浮视图，结束后交换两个视图的文字
     *
     * @param location1 视图A的位移距离
     * @param startX    视图A的初始x坐标
     */
    private void animateViewALeft(final int location1, final int startX) {
        // Goes from 0 to the distance in 300 ms; each frame puts copy A at startX plus the current
        // value.
        ValueAnimator aAnim = ValueAnimator.ofInt(0, location1);
        aAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) floatViewA.getLayoutParams();
                lp.x = startX + value;
                windowManager.updateViewLayout(floatViewA, lp);
            }
        });
        aAnim.setDuration(300);
        aAnim.start();

        // The end listener is attached after start() but still runs, because the animation ends on
        // a later frame.
        aAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A placeholder text is not carried over: it becomes an empty string in the other
                // view. Example: A "北京" and B "选择目的地" give A "" and B "北京".
                String textA = viewA.getText().toString();
                String textB = viewB.getText().toString();

                //如果 viewB 是 "选择目的地" 或 "选择出发地"，则设置 viewA 为空字符串
                if (textB.equals("选择目的地") || textB.equals("选择出发地")) {
                    viewA.setText("");
                } else {
                    viewA.setText(textB);
                }

                //如果 viewA 是 "选择目的地" 或 "选择出发地"，则设置 viewB 为空字符串
                if (textA.equals("选择目的地") || textA.equals("选择出发地")) {
                    viewB.setText("");
                } else {
                    viewB.setText(textA);
                }

                // Only A's slide shows view A again, removes its overlay and re-enables the arrow;
                // B's end handler deals with B alone.
                viewA.setVisibility(View.VISIBLE);
                windowManager.removeView(floatViewA);
                floatViewA = null;
                arrowView.setEnabled(true);
            }
        });
    }

    /**
     * 移动视图B的悬浮视图
     *
     * @param location2 视图B的位移距离
     * @param startX    视图B的初始x坐标
     */
    private void animateViewBRight(final int location2, final int startX) {
        // Mirrors A but takes the value away from startX, so a positive distance moves copy B
        // left.
        ValueAnimator bAnim = ValueAnimator.ofInt(0, location2);
        bAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) floatViewB.getLayoutParams();
                lp.x = startX - value;
                windowManager.updateViewLayout(floatViewB, lp);
            }
        });
        bAnim.setDuration(300);
        bAnim.start();

        bAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Shows the real view B again and removes its floating window; the texts were
                // already swapped when A's slide ended.
                viewB.setVisibility(View.VISIBLE);
                windowManager.removeView(floatViewB);
                floatViewB = null;
            }
        });
    }
}

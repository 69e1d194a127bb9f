/*
 * Builds one shared drop-down popup that shows the pop_menu layout and reports which of five menu
 * rows was tapped as a fixed city-name string. getInstance creates the window lazily and returns
 * the same instance on every later call. The constructor inflates the layout, configures the
 * window and measures the content once, so its width and height are known before it is shown.
 * Callers register an OnPopItemClickListener with setContentViewClickListener, then place the
 * window under an anchor view with one of the three showAtDropDown methods, which differ only in
 * horizontal alignment.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jess.arms.utils.ArmsUtils;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.TestActivity;

public class DropdownMenuPopupwindow extends PopupWindow {
    private Context mContext;
    private View contentView;
    /**
     * Static instance returned by getInstance, so it outlives any single caller.
     */
    private static DropdownMenuPopupwindow sPopupwindow;
    /**
     * Measured content size, filled once by mandatoryDraw and used by the centre and right
     * placement arithmetic.
     */
    private int width,height;

    /**
     * Double-checked creation: the outer null check skips locking once the window exists, and the
     * inner check stops two threads that both saw null from each building a window. Only the first
     * caller's context is used.
     */
    public static DropdownMenuPopupwindow getInstance(Context context, View anchor) {
        if (sPopupwindow == null) {
            synchronized (DropdownMenuPopupwindow.class) {
                if (sPopupwindow == null) {
                    sPopupwindow = new DropdownMenuPopupwindow(context);
                }
            }
        }
        return sPopupwindow;
    }

    public DropdownMenuPopupwindow(Context context){
        // Stores the application context rather than the caller's, so the static instance does not
        // hold on to a particular activity.
        mContext= context.getApplicationContext();
        initPopupWindow();
    }



    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's root layout params are not applied; the window size is
        // set explicitly below.
        contentView = mLayoutInflater.inflate(R.layout.pop_menu, null);
        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        // Focusable together with outside-touchable lets a touch outside the window, or the back
        // key, dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimationPreview);
        // A transparent background drawable, so the window draws no frame of its own.
        setBackgroundDrawable(new ColorDrawable(0));

        // Must run after setContentView, so width and height hold real values before any show
        // call.
        mandatoryDraw();
    }

    private static void openTestActivity(View view){
        ArmsUtils.startActivity(TestActivity.class);
    }

    /**
     * 预先测量内容视图，以便在显示前得到其宽高
     */
    private void mandatoryDraw(){
        // Both specs are 0, which is MeasureSpec UNSPECIFIED, so the view reports its natural
        // wrap-content size.
        contentView.measure(0,0);
        width = contentView.getMeasuredWidth();
        height = contentView.getMeasuredHeight();
    }

    /**
     * Each call replaces the handlers on rows 3 to 7. A null callback is allowed: the rows still
     * dismiss the window but report nothing.
     */
    public void setContentViewClickListener(final OnPopItemClickListener callback) {
        LinearLayout ll3 = (LinearLayout) contentView.findViewById(R.id.ll_menu_item3);
        LinearLayout ll4 = (LinearLayout) contentView.findViewById(R.id.ll_menu_item4);
        LinearLayout ll5 = (LinearLayout) contentView.findViewById(R.id.ll_menu_item5);
        LinearLayout ll6 = (LinearLayout) contentView.findViewById(R.id.ll_menu_item6);
        LinearLayout ll7 = (LinearLayout) contentView.findViewById(R.id.ll_menu_item7);
        contentView.findViewById(R.id.tv_test);

        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dismissed before the callback runs, so the listener sees it
                // already closed.
                sPopupwindow.dismiss();
                if (callback != null) callback.onItemClick("南海");
            }
        });
        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sPopupwindow.dismiss();
                if (callback != null) callback.onItemClick("顺德");
            }
        });
        ll5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sPopupwindow.dismiss();
                if (callback != null) callback.onItemClick("禅城");
            }
        });
        ll6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sPopupwindow.dismiss();
                if (callback != null) callback.onItemClick("三水");
            }
        });
        ll7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sPopupwindow.dismiss();
                if (callback != null) callback.onItemClick("高明");
            }
        });
    }

    public void showAtDropDownCenter(View anchor){
        // A GONE anchor gives no position to align to, so the window is placed at the screen
        // origin instead.
        if(anchor.getVisibility() == View.GONE){
            this.showAtLocation(anchor,0,0,0);
        }else{
            int[] location =new int[2];
            anchor.getLocationOnScreen(location);
            // Vertically the window sits just below the anchor. For example, anchor x=400, anchor
            // width 200 and popup width 300 give x = 400 + 100 - 150 = 350.
            this.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    location[0] + anchor.getWidth() / 2 - width / 2,
                    location[1] + anchor.getHeight());
        }
    }

    public void showAtDropDownLeft(View anchor){
        if(anchor.getVisibility() == View.GONE){
            this.showAtLocation(anchor,0,0,0);
        }else{
            int[] location =new int[2];
            anchor.getLocationOnScreen(location);
            // Left edges line up: x is the anchor's screen x, and y is just below the anchor's
            // bottom.
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] ,
                    location[1] + anchor.getHeight());
        }
    }

    public void showAtDropDownRight(View anchor){
        if(anchor.getVisibility() == View.GONE){
            this.showAtLocation(anchor,0,0,0);
        }else{
            int[] location =new int[2];
            anchor.getLocationOnScreen(location);
            // Right edges line up: with anchor x 400, anchor width 200 and popup width 300, x =
            // 400 + 200 - 300 = 300.
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, (location[0] + anchor.getWidth() - width) ,
                    location[1] + anchor.getHeight());
        }
    }

    /**
     * 菜单按钮点击事件
     */
    public interface OnPopItemClickListener {
        /**
         * Receives the city-name string of the tapped row.
         */
        void onItemClick(String cityName);
    }
}

/*
 * Shows a drop-down list of four vehicle types under an anchor view and reports the chosen code
 * and label to a caller's listener. getInstance creates or reuses one shared window and shows it 2
 * dp below the anchor. addItemClickListener then binds the four rows, and each row reports its
 * pair and dismisses the window. Dismissal clears the shared instance, so the next getInstance
 * builds a new window.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jess.arms.utils.DeviceUtils;
import com.jalralia.rc.app.talentcard_fs.R;

public class VehicleTypePopupwindow extends PopupWindow {

    /**
     * There is one shared instance while it shows; it is let go when it is dismissed. Its layout
     * is inflated with the application context.
     */
    private static VehicleTypePopupwindow sPopupwindow;

    private Context mContext;
    private View contentView;
    private int width;
    private int height;

    public VehicleTypePopupwindow(Context context) {
        super(context);
        mContext = context.getApplicationContext();

        initPopupWindow();
    }

    /**
     * Reports code "02" with its label, then dismisses. The listener may be null, in which case
     * the window only closes.
     */
    private void onSmallCarSelected(OnPopItemClickListener itemClickListener,View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick("02","小型车");
        }
        dismiss();
    }

    /**
     * Reports code "01" with its label, then dismisses.
     */
    private void onLargeCarSelected(OnPopItemClickListener itemClickListener,View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick("01","大型车");
        }
        dismiss();
    }

    /**
     * Reports code "05" with its label, then dismisses.
     */
    private void onOverseasCarSelected(OnPopItemClickListener itemClickListener,View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick("05","境外汽车");
        }
        dismiss();
    }

    /**
     * Reports code "06" with its label, then dismisses.
     */
    private void onForeignCarSelected(OnPopItemClickListener itemClickListener,View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick("06","外籍汽车");
        }
        dismiss();
    }

    /**
     * 注意 该Popupwindow使用的是单例模式，传入的view应始终为统一个对象
     *
     * @param context  Context
     * @param view 锚view
     * @return VehicleTypePopupwindow
     */
    public static VehicleTypePopupwindow getInstance(Context context, View view) {
        // The window is created when none is held, with the calling screen's context. While it is
        // held, later contexts are used only for the drop-down offset.
        if (sPopupwindow == null) {
            // The second null check inside the lock stops two threads from both creating a window.
            synchronized (VehicleTypePopupwindow.class) {
                if (sPopupwindow == null) {
                    sPopupwindow = new VehicleTypePopupwindow(context);
                }
            }
        }

        // The window is shown before it is returned, so listeners added afterwards bind to a
        // window that is already visible.
        sPopupwindow.showAsDropDown(view, 0, (int) DeviceUtils.dpToPixel(context, 2));
        return sPopupwindow;
    }

    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = mLayoutInflater.inflate(R.layout.pop_vehicletype, null);

        // 初始化view
        initView();

        setContentView(contentView);

        // 设置宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        // Clearing the shared reference here is what lets the next call build a new window.
        setOnDismissListener(() -> sPopupwindow = null);

        // The background is fully transparent, so only the layout's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        mandatoryDraw();
    }

    /**
     * 调用后view的宽高为固定值
     */
    private void mandatoryDraw() {
        // Measures with unspecified specs to record the layout's natural size in width and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        width = contentView.getMeasuredWidth();
        height = contentView.getMeasuredHeight();
    }

    /**
     * Each call rebinds all four rows, so a later listener replaces an earlier one.
     */
    public void addItemClickListener(OnPopItemClickListener clickListener) {
        TextView tvSmallcar = contentView.findViewById(R.id.tv_type_1);
        tvSmallcar.setOnClickListener(view -> onSmallCarSelected(clickListener,view));

        TextView tvLargecar = contentView.findViewById(R.id.tv_type_2);
        tvLargecar.setOnClickListener(view -> onLargeCarSelected(clickListener,view));

        TextView tvOverseas = contentView.findViewById(R.id.tv_type_3);
        tvOverseas.setOnClickListener(view -> onOverseasCarSelected(clickListener,view));

        TextView tvForeign = contentView.findViewById(R.id.tv_type_4);
        tvForeign.setOnClickListener(view -> onForeignCarSelected(clickListener,view));
    }

    private void initView() {

    }

    public interface OnPopItemClickListener {
        void onItemClick(String carTypeCode, String carTypeName);
    }
}

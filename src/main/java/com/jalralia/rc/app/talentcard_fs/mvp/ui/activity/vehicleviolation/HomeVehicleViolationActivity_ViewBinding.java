/*
 * Binds the vehicle-list screen's views. The constructor finds the add button, the list and two
 * text views in the source tree and stores them on the activity, and it sends debounced clicks on
 * the add button to the no-argument onViewClicked. unbind clears those fields and the button
 * listener, and it may run only once.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class HomeVehicleViolationActivity_ViewBinding implements Unbinder {
    private HomeVehicleViolationActivity target;

    private View btnAddView;

    @UiThread
    public HomeVehicleViolationActivity_ViewBinding(HomeVehicleViolationActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeVehicleViolationActivity_ViewBinding(final HomeVehicleViolationActivity target, View source) {
        this.target = target;

        // Throws with this description if the id is missing, and the castView call that follows
        // throws if the view is not a Button.
        View view = Utils.findRequiredView(source, R.id.btn_traffic_trafficlist_add, "field 'mBtnTrafficTrafficlistAdd' and method 'onViewClicked'");
        target.mBtnTrafficTrafficlistAdd = Utils.castView(view, R.id.btn_traffic_trafficlist_add, "field 'mBtnTrafficTrafficlistAdd'", Button.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, which matches the handler's empty parameter
                // list.
                target.onViewClicked();
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traffic, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvNotMsg = Utils.findRequiredViewAsType(source, R.id.tv_notMsg, "field 'mTvNotMsg'", TextView.class);
        target.mTvTrafficCount = Utils.findRequiredViewAsType(source, R.id.tv_trafficCount, "field 'mTvTrafficCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeVehicleViolationActivity target = this.target;
        // A second unbind throws, and target is nulled first so the binding counts as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnTrafficTrafficlistAdd = null;
        target.mRecyclerView = null;
        target.mTvNotMsg = null;
        target.mTvTrafficCount = null;

        // Removing the listener drops its captured reference to the activity.
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}

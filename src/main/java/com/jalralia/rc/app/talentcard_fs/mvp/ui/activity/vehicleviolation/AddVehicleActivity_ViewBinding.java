/*
 * Wires the add-vehicle screen's views into its activity. The constructor finds each required view
 * in the source tree and stores it in the activity's fields. Clicks on the plate selector, the two
 * image icons, the vehicle-type text and the save button all go to one onViewClicked(View) method,
 * which tells them apart by the view it receives. The four text inputs are only stored and get no
 * listener. unbind drops these references and listeners, and it must run exactly once after
 * construction, because a second call throws.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class AddVehicleActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and held only until unbind; a null value afterwards marks the binding
     * as cleared.
     */
    private AddVehicleActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * own fields have been nulled.
     */
    private View selectCarNumView;
    private View engineNumView;
    private View bodyNumView;
    private View vehicleTypeView;
    private View saveView;

    @UiThread
    public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
        // Searches from the window's decor view, so the activity's content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_traffic_addvehicle_selectcarnum, "field 'mTvTrafficAddvehicleSelectcarnum' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, so the layout type and the field
        // type must agree.
        target.mTvTrafficAddvehicleSelectcarnum = Utils.castView(view, R.id.tv_traffic_addvehicle_selectcarnum, "field 'mTvTrafficAddvehicleSelectcarnum'", TextView.class);
        selectCarNumView = view;
        // The debounced listener turns a burst of taps into one onViewClicked call, and it passes
        // the clicked view on so the shared handler can branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_traffic_addvehicle_enginenum, "field 'mIvTrafficAddvehicleEnginenum' and method 'onViewClicked'");
        target.mIvTrafficAddvehicleEnginenum = Utils.castView(view, R.id.iv_traffic_addvehicle_enginenum, "field 'mIvTrafficAddvehicleEnginenum'", ImageView.class);
        engineNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_traffic_addvehicle_bodynum, "field 'mIvTrafficAddvehicleBodynum' and method 'onViewClicked'");
        target.mIvTrafficAddvehicleBodynum = Utils.castView(view, R.id.iv_traffic_addvehicle_bodynum, "field 'mIvTrafficAddvehicleBodynum'", ImageView.class);
        bodyNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_vehicle_type, "field 'mTvVehicleType' and method 'onViewClicked'");
        target.mTvVehicleType = Utils.castView(view, R.id.tv_vehicle_type, "field 'mTvVehicleType'", TextView.class);
        vehicleTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These inputs get no listener, so unbind only has to null them.
        target.mEtTrafficAddvehicleSelectcarnum = Utils.findRequiredViewAsType(source, R.id.et_traffic_addvehicle_selectcarnum, "field 'mEtTrafficAddvehicleSelectcarnum'", EditText.class);
        target.mEtTrafficAddvehicleEnginenum = Utils.findRequiredViewAsType(source, R.id.et_traffic_addvehicle_enginenum, "field 'mEtTrafficAddvehicleEnginenum'", EditText.class);
        target.mEtTrafficAddvehicleBodynum = Utils.findRequiredViewAsType(source, R.id.et_traffic_addvehicle_bodynum, "field 'mEtTrafficAddvehicleBodynum'", EditText.class);
        target.mEtTrafficPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_traffic_phone_no, "field 'mEtTrafficPhoneNo'", EditText.class);

        // The save button has no field in the activity: only its listener is bound, so saveView is
        // the only reference to it.
        view = Utils.findRequiredView(source, R.id.btn_traffic_addvehicle_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddVehicleActivity target = this.target;
        // Guards against a second unbind. target is cleared before anything else, so the binding
        // counts as cleared from this point on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTrafficAddvehicleSelectcarnum = null;
        target.mIvTrafficAddvehicleEnginenum = null;
        target.mIvTrafficAddvehicleBodynum = null;
        target.mTvVehicleType = null;
        target.mEtTrafficAddvehicleSelectcarnum = null;
        target.mEtTrafficAddvehicleEnginenum = null;
        target.mEtTrafficAddvehicleBodynum = null;
        target.mEtTrafficPhoneNo = null;

        // The listeners are removed as well as the fields, because each listener holds the
        // activity through the captured target.
        selectCarNumView.setOnClickListener(null);
        selectCarNumView = null;
        engineNumView.setOnClickListener(null);
        engineNumView = null;
        bodyNumView.setOnClickListener(null);
        bodyNumView = null;
        vehicleTypeView.setOnClickListener(null);
        vehicleTypeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}

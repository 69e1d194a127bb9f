/*
 * Traffic home screen: initView returns the layout resource id, initData then styles the add
 * button, and onViewClicked responds to taps on that button by calling its start method. initData
 * reads mBtnTrafficAdd, so it has to run after the view binding has filled that field.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.traffic;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TrafficHomePresenter;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.CustomButton;

public class TrafficHomeActivity extends StatusActivity<TrafficHomePresenter> {

    /**
     * Set by the view binding and reset to null when it unbinds, so it can only be used between
     * those two points.
     */
    @BindView(R.id.btn_traffic_add)
    CustomButton mBtnTrafficAdd;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_traffic_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The 5 dp value is converted to pixels for the screen's density, and both colors are
        // resolved from resources through this context.
        mBtnTrafficAdd.setBtnSelector(UiUtils.dip2px(this, 5),
                ContextCompat.getColor(this,R.color.colorBtnBackground),
                ContextCompat.getColor(this,R.color.colorClickBtnBackground),
                -2, false);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.btn_traffic_add,R.id.tv_trafficCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_traffic_add:
                mBtnTrafficAdd.start();
                break;
        }
    }
}

/*
 * Screen whose layout holds a recycler view. It only returns that layout from initView; initData
 * and setupActivityComponent are empty, so nothing is loaded or injected.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.address;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;

public class AddressActivity extends StatusActivity {
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}

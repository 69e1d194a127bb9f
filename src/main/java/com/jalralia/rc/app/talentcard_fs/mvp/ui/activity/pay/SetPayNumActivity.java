/*
 * Payment screen that only sets its title and returns its layout id. Its empty initData and
 * setupActivityComponent mean it loads no data and receives no injected presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;

public class SetPayNumActivity extends StatusActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("付款");
        return R.layout.activity_set_pay_number;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}

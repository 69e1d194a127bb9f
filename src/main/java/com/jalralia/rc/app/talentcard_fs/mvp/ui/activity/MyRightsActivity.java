/*
 * Shows the membership-benefits screen: initView sets the page title and returns the layout, and
 * two rows launch the data coupon screen and the sign card screen through UiUtils. The click
 * methods are attached by the matching ViewBinding class through their @OnClick ids. No presenter
 * or component is set up for this screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;

public class MyRightsActivity extends StatusActivity {

    /**
     * Left empty, so this activity receives no injected dependencies, unlike the screens that
     * build a Dagger component here.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        setTitle("尊享权益");
        return R.layout.activity_my_rights;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<Observable<OccupationAndTitle>> observables = new ArrayList();
        Observable<OccupationAndTitle> observable = Observable.just(new OccupationAndTitle());
        observables.add(observable);
        Observable<OccupationAndTitle> observable1 = Observable.just(new OccupationAndTitle());
        observables.add(observable1);
        Observable<OccupationAndTitle> observable2 = Observable.just(new OccupationAndTitle());
        observables.add(observable2);
        Observable.zip(observables, new Function<Object[], Object>() {
            @Override
            public Object apply(Object[] objects) throws Exception {

                return null;
            }
        });

    }


    @OnClick(R.id.rl_data_coupon)
    public void useDataCoupon() {
        UiUtils.startActivity(DataCouponActivity.class);
    }

    @OnClick(R.id.rl_sign_card)
    public void useSignCard() {
        UiUtils.startActivity(SignCardActivity.class);
    }
}

/*
 * Declares an activity-scoped component over AppComponent and GoodsInfoModule that injects both
 * GoodsInfoActivity and CouponInfoActivity. There are no inject overloads, so callers use the
 * named method for each.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsInfoModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CouponInfoActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GoodsInfoModule.class, dependencies = AppComponent.class)
public interface GoodsInfoComponent {
    void injectGoodsInfoActivity(GoodsInfoActivity activity);

    void injectCouponInfoActivity(CouponInfoActivity activity);
}

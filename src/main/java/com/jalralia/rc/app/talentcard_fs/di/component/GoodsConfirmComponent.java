/*
 * Declares an activity-scoped component that depends on an AppComponent and uses
 * GoodsConfirmModule to fill the injected members of a GoodsConfirmActivity.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsConfirmModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsConfirmActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GoodsConfirmModule.class, dependencies = AppComponent.class)
public interface GoodsConfirmComponent {
    void injectGoodsConfirmActivity(GoodsConfirmActivity activity);
}

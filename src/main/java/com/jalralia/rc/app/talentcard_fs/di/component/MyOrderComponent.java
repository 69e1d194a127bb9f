/*
 * Declares an ActivityScope component over AppComponent and MyOrderModule that fills a
 * MyOrderFragment's injected members; each built instance keeps its own scoped objects.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.MyOrderModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.MyOrderFragment;

import dagger.Component;

@ActivityScope
@Component(modules = MyOrderModule.class, dependencies = AppComponent.class)
public interface MyOrderComponent {
    void injectMyOrderFragment(MyOrderFragment fragment);
}

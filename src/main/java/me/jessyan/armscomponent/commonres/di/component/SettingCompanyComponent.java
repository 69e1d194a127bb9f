/*
 * Declares one activity-scoped injector shared by SettingCompanyActivity and
 * ChooseOrEditCompanyActivity, built from SettingCompanyModule plus AppComponent services.
 * DaggerSettingCompanyComponent implements it, so a single component instance used for both
 * activities hands them the same cached presenter.
 */
package me.jessyan.armscomponent.commonres.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

import me.jessyan.armscomponent.commonres.di.module.SettingCompanyModule;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.ChooseOrEditCompanyActivity;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity;

import org.jetbrains.annotations.NotNull;

@ActivityScope
@Component(modules = SettingCompanyModule.class, dependencies = AppComponent.class)
public interface SettingCompanyComponent {
    void inject(SettingCompanyActivity activity);
    void inject(@NotNull ChooseOrEditCompanyActivity activity);
}

package me.jessyan.armscomponent.commonres.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

import me.jessyan.armscomponent.commonres.di.module.AddDebitModule;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.AddDebitActivity;

/**
 * Requires an AppComponent and an AddDebitModule built with its view, because AddDebitModule has no
 * no-arg constructor.
 */
@ActivityScope
@Component(modules = AddDebitModule.class, dependencies = AppComponent.class)
public interface AddDebitComponent {
    void inject(AddDebitActivity activity);
}

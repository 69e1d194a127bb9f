/*
 * Fills FoCardApplyActivity's injected fields from two providers, one for the presenter and one
 * for the repository manager. injectMembers hands the presenter to the BaseActivity and
 * StatusActivity setters, then assigns repositoryManager straight to the field.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FoCardApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class FoCardApplyActivity_MembersInjector
        implements MembersInjector<FoCardApplyActivity> {
    private final Provider<FoCardApplyPresenter> presenterProvider;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FoCardApplyActivity_MembersInjector(
            Provider<FoCardApplyPresenter> presenterProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MembersInjector<FoCardApplyActivity> create(
            Provider<FoCardApplyPresenter> presenterProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FoCardApplyActivity_MembersInjector(presenterProvider, repositoryManagerProvider);
    }

    @Override
    public void injectMembers(FoCardApplyActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        // presenterProvider.get() is called a second time; whether both setters get the same
        // instance depends on the provider's scope.
        StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        injectRepositoryManager(instance, repositoryManagerProvider.get());
    }


    /**
     * Static, so this field can be set without an injector instance; it writes the package-visible
     * field directly.
     */
    public static void injectRepositoryManager(
            FoCardApplyActivity instance, IRepositoryManager repositoryManager) {
        instance.repositoryManager = repositoryManager;
    }
}

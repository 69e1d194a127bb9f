/*
 * Gives Dagger the BankBranchList view and model contracts: the view is the object passed to the
 * constructor, and the model is an injected BankBranchListModel returned as its contract.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BankBranchListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.BankBranchListModel;

import dagger.Provides;

@dagger.Module
public class BankBranchListModule {
    /**
     * Not checked for null here, and provideBankBranchListView returns it just as stored.
     */
    private BankBranchListContract.View view;

    /**
     * 构建BankBranchListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BankBranchListModule(BankBranchListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BankBranchListContract.View provideBankBranchListView() {
        return view;
    }

    @ActivityScope
    @Provides
    BankBranchListContract.Model provideBankBranchListModel(BankBranchListModel model) {
        return model;
    }
}

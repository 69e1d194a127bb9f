// Stand-in for MVPArms' BaseModel: a model that reaches the network through the IRepositoryManager.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;
    /** The same manager under the short name the app's Java models read it by. */
    protected IRepositoryManager a;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
        this.a = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
        a = null;
    }
}

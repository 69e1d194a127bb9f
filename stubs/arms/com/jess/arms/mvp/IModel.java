// Stand-in for MVPArms' IModel: the model layer of an MVP screen.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}

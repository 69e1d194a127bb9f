/*
 * Pairs a Model that pages a User list with a View that supplies RxPermissions and shows empty or
 * error states. The View also accepts an adapter from the presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.User;

import io.reactivex.Observable;

import java.util.List;

public interface UserContract {
    interface View extends IView {
        //提供给Presenter 配置本页特有的 Rxpermissions
        RxPermissions getRxPermissions();

        void showEmptyView();

        void showUserError();

        /**
         * Hands the list adapter to the View, so the presenter builds it and the View only
         * attaches it.
         */
        void setAdapter(DefaultAdapter defaultAdapter);
    }

    interface Model extends IModel {
        /**
         * Paging is driven by the last id already queried, together with a boolean update flag.
         */
        Observable<List<User>> getUserList(int lastIdQueried, boolean update);
    }
}

/*
 * Declares a Model with one generic POST call and an empty View.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface TrafficHomeContract {

    interface View extends IView {
    }

    interface Model extends IModel {

        /**
         * Returns the raw okhttp ResponseBody, so the caller must read and parse the body itself.
         */
        Observable<ResponseBody> executePost(String method, Map<String, String> parms);
    }
}

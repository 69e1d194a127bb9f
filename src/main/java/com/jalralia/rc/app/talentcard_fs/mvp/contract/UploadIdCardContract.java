/*
 * Defines the Model calls for ID-card upload: one sends an image file, and two send the card
 * details. The View is told when an upload completes and which image path to show.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.List;

public interface UploadIdCardContract {

    interface Model extends IModel {
        /**
         * Takes the same fields as submitIdCardInfo plus a trailing address.
         */
        Observable<BaseJson> uploadIdCardInfo(String userId, String username, String idcard,
                                              String name, String code, String frontimage,
                                              String backimage, String address);

        Observable<BaseJson> submitIdCardInfo(String userId, String username, String idcard,
                                              String name, String code, String frontimage,
                                              String backimage);

        /**
         * Returns an ObservableSource instead of an Observable, which fits directly as the result
         * of an RxJava flatMap mapper.
         */
        ObservableSource<List<String>> uploadIdCardImage(File imgFile);
    }


    interface View extends IView {
        void onUploadComplete();

        void showUploadedImage(String imgPath);
    }
}

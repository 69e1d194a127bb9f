/*
 * Pairs a View that shows recognized text and help-centre entries with a Model that fetches both
 * and uploads speech. Each Model method emits one result through an Observable.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.model.entity.SpeechEntity;

public interface SpeechHelperContract {
    interface View extends IView {

        void showSpeechText(String text);

        void showHelpCenters(List<SpeechEntity.HelpCenter> helpCenters);

    }

    interface Model extends IModel {
        /**
         * All three Model methods take a raw Map, so key and value types go unchecked.
         */
        Observable<String> getSpeechText(Map map);

        Observable<List<SpeechEntity.HelpCenter>> getHelpCenterList(Map map);

        Observable<BaseJson> uploadSpeech(Map map);
    }
}

/*
 * Loads rights in two steps: loadRightsList fetches the list entries, and loadRightsItems fetches
 * items for one rights id. Each emits a List that the matching View method displays. A single
 * Throwable callback, showRightsError, is declared alongside both.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RightsItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RightsListItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 全部权益 Contract
 * ================================================
 */
public interface AllRightsContract {

    interface View extends IView {
        void showRightsList(List<RightsListItem> rightsList);

        void showRightsItems(List<RightsItem> items);

        void showRightsError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<List<RightsListItem>> loadRightsList();

        Observable<List<RightsItem>> loadRightsItems(String rightsId);
    }
}

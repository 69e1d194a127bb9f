/*
 * Has the same shape as LevelUpdateContract but works with LevelUp.LevelContent: a raw Map goes
 * in, and a List of contents comes out for showLevelContents. The compiler does not check the
 * Map's keys or value types.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LevelUp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 升级说明 Contract
 * ================================================
 */
public interface LevelUpdateInstructionContract {

    interface View extends IView {
        void showLevelContents(List<LevelUp.LevelContent> levelContents);
    }

    interface Model extends IModel {
        Observable<List<LevelUp.LevelContent>> loadLevelContents(Map params);
    }
}

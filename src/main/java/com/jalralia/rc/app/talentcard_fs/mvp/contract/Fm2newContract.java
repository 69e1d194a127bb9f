/*
 * The Model loads the MediaType list, then MediaNews by a page string, a user type and a code.
 * showMediaNews receives the user type and a refresh boolean alongside the news. showMediaStatus
 * pairs a user type with a flag for needing two lists.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaType;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 资讯 Contract
 * ================================================
 */
public interface Fm2newContract {

  interface View extends IView {
    void showMediaTypes(List<MediaType> list);

    void showMediaNews(MediaNews mediaNews, String userType, boolean refresh);

    void showMediaStatus(String userType, boolean needTwoLists);

    void showMediaEmpty();

    void showMediaError(Throwable throwable);
  }

  interface Model extends IModel {
    Observable<List<MediaType>> loadMediaTypes();

    Observable<MediaNews> loadMediaNews(String page, String userType, String code);
  }
}

/*
 * The View declares nothing. The Model uploads an attachment file under a given name, yielding a
 * List of Strings, and submits either feedback or a service request. Both submissions take the
 * user id, message, phone, token and an image list; feedback adds a title and the request adds a
 * MallMainOrderVo.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MallMainOrderVo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * ================================================
 * 客服相关 Contract
 * ================================================
 */
public interface CustomerServiceContract {

    interface View extends IView {
    }

    interface Model extends IModel {
        Observable<BaseJson> submitServiceFeedback(String userId, String message, String phone, String token, String title, List<String> imageUrls);

        Observable<BaseJson> submitServiceRequest(String userId, String message, String phone, String token, List<String> imageUrls, MallMainOrderVo orderVo);

        Observable<List<String>> uploadServiceAttachments(File body, String imageName);
    }
}

/*
 * loadMessage needs both a talent id and an apply id and emits one Message for showMessage, with
 * showMessageError for Throwables. markMessageRead takes a message id, and its BaseJson matches
 * showMarkReadResult.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.http.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Message;

import io.reactivex.Observable;

/**
 * ================================================
 * 消息中心 Contract
 * ================================================
 */
public interface MsgCenterContract {

    interface View extends IView {
        void showMessage(Message message);

        void showMessageError(Throwable throwable);

        void showMarkReadResult(BaseJson baseJson);
    }

    interface Model extends IModel {
        Observable<Message> loadMessage(String talentId, String applyId);

        Observable<BaseJson> markMessageRead(String msgId);
    }
}

/*
 * Model with two POST requests. markMessageRead marks a message as read, and loadMessage fetches
 * one page of messages. Both go through NetUtils.getRequestForTSpringPost with a TreeMap of
 * parameters that always includes the stored user id.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MsgCenterContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Message;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

@ActivityScope
public class MsgCenterModel extends BaseModel implements MsgCenterContract.Model {

    private Application application;

    @Inject
    public MsgCenterModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    @Override
    public Observable<BaseJson> markMessageRead(String messageId) {
        // TreeMap iterates its keys in sorted order, so userId follows id when both are present.
        Map<String, String> map = new TreeMap<>();
        // TextUtils.isEmpty is true for a null or empty id; in that case the id key is left out
        // and only userId is sent.
        if (!TextUtils.isEmpty(messageId)) {
            map.put("id", messageId);
        }
        map.put("userId", PreferenceUtils.getUserId());
        return NetUtils.getRequestForTSpringPost(
                mRepositoryManager,
                ApiConfiguration.Method.READ_MESSAGE,
                map,
                BaseJson.class);
    }

    @Override
    public Observable<Message> loadMessage(String pageNo, String pageSize) {
        Map<String, String> map = new TreeMap<>();
        // Page values go in as given, with no checks; with these four keys the map iterates as
        // pageNo, pageSize, userId, username.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("username", PreferenceUtils.getUserName());
        map.put("userId", PreferenceUtils.getUserId());
        return NetUtils.getRequestForTSpringPost(
                mRepositoryManager,
                ApiConfiguration.Method.MESSAGE_LIST,
                map,
                Message.class);
    }
}

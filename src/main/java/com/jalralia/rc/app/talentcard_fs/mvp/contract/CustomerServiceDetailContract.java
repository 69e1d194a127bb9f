/*
 * loadServiceDetail resolves a service id to an Observable of CustomerServiceDetailVo, the exact
 * type showServiceDetail displays. No failure callback is declared here, so errors are left to
 * whoever subscribes.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CustomerServiceDetailVo;

import io.reactivex.Observable;

/**
 * ================================================
 * 客服详情 Contract
 * ================================================
 */
public interface CustomerServiceDetailContract {

    interface View extends IView {
        void showServiceDetail(CustomerServiceDetailVo detailVo);
    }

    interface Model extends IModel {
        Observable<CustomerServiceDetailVo> loadServiceDetail(String serviceId);
    }
}

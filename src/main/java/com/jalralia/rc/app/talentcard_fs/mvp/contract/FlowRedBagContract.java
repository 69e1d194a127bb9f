/*
 * loadRedBag takes a raw, untyped Map, so key names and value types are not checked at compile
 * time. The View separates a loaded FlowRedBagBean from two argument-free outcomes, empty and
 * claimed.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRedBagBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ================================================
 * 流量红包 Contract
 * ================================================
 */
public interface FlowRedBagContract {

    interface View extends IView {
        void showRedBag(FlowRedBagBean flowRedBagBean);

        void showRedBagEmpty();

        void showRedBagClaimed();
    }

    interface Model extends IModel {
        Observable<FlowRedBagBean> loadRedBag(Map params);
    }
}

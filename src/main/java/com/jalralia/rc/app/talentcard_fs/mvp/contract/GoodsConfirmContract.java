/*
 * loadGoodsAddresses emits the nested AddressBean list that showGoodsAddresses displays.
 * submitGoodsOrder takes goods and address ids, an int quantity and an address string, and emits a
 * String. No View method receives that String; only separate order and address error callbacks
 * exist.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 商品确认 Contract
 * ================================================
 */
public interface GoodsConfirmContract {

    interface View extends IView {
        void showGoodsAddresses(List<GoodsDetail.AddressBean> addressList);

        void showOrderError(Throwable e);

        void showAddressError(Throwable e);
    }

    interface Model extends IModel {

        Observable<String> submitGoodsOrder(String goodsId, String addressId, int quantity, String goodsAddress);

        Observable<List<GoodsDetail.AddressBean>> loadGoodsAddresses();
    }
}

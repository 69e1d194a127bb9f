/*
 * Event object wrapping one goods photo entry from the goods detail data; the accessors named
 * getGoodsIntroduce and setGoodsIntroduce both read and write that single goodsPhoto field.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail;

public class ShowPhotoEvent {
    private GoodsDetail.GoodsDetailBean.GoodsPhotoVoListBean goodsPhoto;

    public ShowPhotoEvent(GoodsDetail.GoodsDetailBean.GoodsPhotoVoListBean goodsPhoto) {
        this.goodsPhoto = goodsPhoto;
    }

    public GoodsDetail.GoodsDetailBean.GoodsPhotoVoListBean getGoodsIntroduce() {
        return goodsPhoto;
    }

    public void setGoodsIntroduce(GoodsDetail.GoodsDetailBean.GoodsPhotoVoListBean goodsIntroduce) {
        this.goodsPhoto = goodsIntroduce;
    }
}

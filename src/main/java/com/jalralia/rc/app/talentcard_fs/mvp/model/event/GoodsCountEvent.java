/*
 * Event object carrying one int goods count, given at construction and replaceable afterwards
 * through its setter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

public class GoodsCountEvent {
    private int goodsCount;

    public GoodsCountEvent(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}

/*
 * A product bean of one String and two int price fields with plain accessors; an absent price
 * reads as 0, the same as a real zero.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

/**
 * A merchant's product for sale; prices are in cents.
 */
public class MerchantProductEntity {
    private String subtitle;
    /**
     * Integer division by 100 drops the remainder: 1999 / 100 is 19, so divide as a decimal to
     * show 19.99.
     */
    private int sellPrice;
    private int levelPrice;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getLevelPrice() {
        return levelPrice;
    }

    public void setLevelPrice(int levelPrice) {
        this.levelPrice = levelPrice;
    }
}

/*
 * Holds one item as five String fields with plain getters and setters. faceValue and sellPrice are
 * Strings, not numbers, so arithmetic or ordering needs parsing first; compared as text, "100"
 * sorts before "20". Unset fields are null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class QQVIPSortItem {

    private String faceValue;
    private String id;
    private String recommend;
    private String sellPrice;
    private String title;

    public String getFaceValue() {
        return faceValue;
    }

    public String getId() {
        return id;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

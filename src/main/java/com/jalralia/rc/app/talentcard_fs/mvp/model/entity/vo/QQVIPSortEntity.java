package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

/**
 * A QQ membership product of the charge list: its name and cover image.
 */
public class QQVIPSortEntity {
    private String productName;
    private String coverImageUrl;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }
}

package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

/**
 * A video-membership product type; isLevelPrice "00" marks a talent price.
 */
public class VIPProductType {
    private String memberTypeName;
    private String memberTypeImageUrl;
    private String isLevelPrice;
    private String playContentDescribe;
    private String iconUrl;

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public String getMemberTypeImageUrl() {
        return memberTypeImageUrl;
    }

    public void setMemberTypeImageUrl(String memberTypeImageUrl) {
        this.memberTypeImageUrl = memberTypeImageUrl;
    }

    public String getIsLevelPrice() {
        return isLevelPrice;
    }

    public void setIsLevelPrice(String isLevelPrice) {
        this.isLevelPrice = isLevelPrice;
    }

    public String getPlayContentDescribe() {
        return playContentDescribe;
    }

    public void setPlayContentDescribe(String playContentDescribe) {
        this.playContentDescribe = playContentDescribe;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}

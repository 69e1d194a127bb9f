/*
 * Carries one content entry (title, cover, links, an HTML body, ordering and view counters) and
 * turns it into a share description. Apart from plain accessors, getShareWebItem is the only
 * logic. It builds a new ShareWebItem on every call from cover, clickType, mediaHtml, id, linkUrl,
 * shareRemark and title, so changing this object afterwards does not alter an item already built.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import android.text.TextUtils;

import com.jess.arms.utils.DataHelper;

import java.io.Serializable;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing
 * fields or methods makes earlier serialized instances unreadable.
 */
public class Marquee implements Serializable {

    /**
     * Only the value "03" gets special handling, in getShareWebItem; every other value takes the
     * linkUrl branch.
     */
    private String clickType;
    private String cover;
    private String id;
    private String title;
    private String isHot;
    private String isNew;
    private String linkUrl;
    private String mediaHtml;
    private String needLogin;
    private String remark;
    private String sender;
    private String shareRemark;
    /**
     * Primitive ints, so unset sort and views read as 0.
     */
    private int sort;
    private String status;
    private String type;
    private int views;

    public String getClickType() {
        return clickType;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMediaHtml() {
        return mediaHtml;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    public String getRemark() {
        return remark;
    }

    public String getSender() {
        return sender;
    }

    public String getShareRemark() {
        return shareRemark;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Cover and title are copied only when non-empty; otherwise the new item keeps whatever
     * ShareWebItem holds by default.
     */
    public ShareWebItem getShareWebItem() {
        ShareWebItem shareWebItem = new ShareWebItem();
        if (!TextUtils.isEmpty(cover)) {
            shareWebItem.setCover(cover == null ? "" : cover);
        }
        // click type "03": share the embedded HTML via the information page
        if (DataHelper.isEqual(clickType, "03")) {
            shareWebItem.setHtml(mediaHtml);
            // With id "42" the share URL becomes API_BASE_URL followed by
            // /apiComponent/webapp/informationInfoUI?id=42; the id is appended unencoded, and a
            // null id becomes the text null.
            shareWebItem.setShareUrl(ApiConfiguration.Domain.API_BASE_URL + "/apiComponent/webapp/informationInfoUI?id=" + id);
        } else {
            // For every other click type, linkUrl serves as both the opened URL and the shared
            // URL, and no HTML is set.
            shareWebItem.setUrl(linkUrl);
            shareWebItem.setShareUrl(linkUrl);
        }
        // TextUtils.isEmpty treats null and "" alike, so either value of shareRemark falls back to
        // the fixed default text.
        shareWebItem.setShareContent(!TextUtils.isEmpty(shareRemark) ? shareRemark : "我在人才卡APP看到一篇好文章");
        if (!TextUtils.isEmpty(title)) {
            shareWebItem.setShareTitle(title);
        }
        return shareWebItem;
    }

    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public int getViews() {
        return views;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMediaHtml(String mediaHtml) {
        this.mediaHtml = mediaHtml;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setShareRemark(String shareRemark) {
        this.shareRemark = shareRemark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViews(int views) {
        this.views = views;
    }

}

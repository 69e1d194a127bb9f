/*
 * Holds one page of activity entries and a flag marking whether this page ends the list. Each
 * entry is a mutable ListBean made of string fields and one int. Nothing here checks the values or
 * links one field to another. A caller fills the object through the setters and reads it back
 * through the getters. Any field left unset stays null, false or 0.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class ActivitySummaryListVo {

    /**
     * Defaults to false, so a page whose flag was never set reads as not being the last page.
     */
    private boolean pageEnd;
    /**
     * Stays null until setList is called, so readers should not assume they will get an empty
     * list.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public boolean isPageEnd() {
        return pageEnd;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageEnd(boolean pageEnd) {
        this.pageEnd = pageEnd;
    }

    /**
     * Mutable record for one list entry; each setter writes only its own field, so setting one
     * value never changes another.
     */
    public static class ListBean {

        private String id;
        private String type;
        /**
         * The only numeric field; an int defaults to 0, so an unset status cannot be told apart
         * from a status set to 0.
         */
        private int status;
        private String activityTitle;
        private String activityNo;
        /**
         * beginDate and beginDateStr are stored separately and nothing here keeps them in step;
         * setting one leaves the other as it was, and the same holds for endDate and endDateStr.
         */
        private String beginDate;
        private String endDate;
        private String beginDateStr;
        private String endDateStr;
        /**
         * clickType and clickTarget are plain strings with no checks; any value, including null,
         * is accepted.
         */
        private String clickType;
        private String clickTarget;
        /**
         * The five share fields are set and read one by one, and nothing here checks that they are
         * filled together.
         */
        private String shareTitle;
        private String shareContent;
        private String shareUrl;
        private String shareImageUrl;
        private String shareType;
        private String coverUrl;

        public String getActivityNo() {
            return activityNo;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getBeginDateStr() {
            return beginDateStr;
        }

        public String getClickTarget() {
            return clickTarget;
        }

        public String getClickType() {
            return clickType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEndDateStr() {
            return endDateStr;
        }

        public String getId() {
            return id;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareType() {
            return shareType;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public void setActivityNo(String activityNo) {
            this.activityNo = activityNo;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setBeginDateStr(String beginDateStr) {
            this.beginDateStr = beginDateStr;
        }

        public void setClickTarget(String clickTarget) {
            this.clickTarget = clickTarget;
        }

        public void setClickType(String clickType) {
            this.clickType = clickType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEndDateStr(String endDateStr) {
            this.endDateStr = endDateStr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

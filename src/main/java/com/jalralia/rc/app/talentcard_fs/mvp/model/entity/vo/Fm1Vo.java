/*
 * Describes one page as plain data: page-level fields such as pageNo, pageName, deviceType and
 * sort, plus a list of MoudleListBean entries. Each MoudleListBean carries size, click, share and
 * login fields and its own subList. Its SubListBean type extends MoudleListBean, so it has the
 * same fields and a subList of its own, letting entries nest to any depth. Getters and setters
 * store and return values unchanged with no checks; sort is only a stored int, and nothing here
 * orders any list by it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class Fm1Vo {
    private String deviceType;
    private String id;
    private String pageName;
    /**
     * A String page number; MoudleListBean has its own pageNo, and nothing enforces that a
     * module's value matches the page it is listed under.
     */
    private String pageNo;
    private String remark;
    /**
     * Primitive int that reads 0 until set, so unsorted entries all tie at 0 if a caller sorts by
     * it.
     */
    private int sort;
    /**
     * Null until setMoudleList runs and held by reference, like every list in this file.
     */
    private List<MoudleListBean> moudleList;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this page.
     */
    public List<MoudleListBean> getMoudleList() {
        return moudleList;
    }

    public void setMoudleList(List<MoudleListBean> moudleList) {
        this.moudleList = moudleList;
    }

    /**
     * Static nested class; instances are built on their own, and the same class also serves as the
     * parent type of SubListBean.
     */
    public static class MoudleListBean {
        private String clickTarget;
        private String clickType;
        private String createTime;
        private String deviceType;
        /**
         * height and width are floats that read 0.0 until set, so a module with no size set
         * reports zero in both dimensions.
         */
        private float height;
        private String id;
        private String imgUrl;
        private String moduleName;
        private String moduleNo;
        private String moduleSubTitle;
        private String moduleTitle;
        private String moudleType;
        /**
         * A String rather than a boolean, so callers decide what text means true; nothing here
         * converts it.
         */
        private String needLogin;
        private String pageNo;
        /**
         * Declared as Object while moduleNo is a String, so comparing a parent reference with a
         * moduleNo needs a type check and conversion first.
         */
        private Object parentMoudleNo;
        private String plugInContent;
        private String shareContent;
        private String shareImageUrl;
        private String shareTitle;
        /**
         * The share fields are set one by one and nothing checks that they are filled together.
         */
        private String shareType;
        private String shareUrl;
        /**
         * Like the page-level sort, only a stored int that defaults to 0.
         */
        private int sort;
        private String styleNo;
        private float width;
        /**
         * Each entry's children; since SubListBean inherits this field, every child can hold its
         * own children, and the list is null wherever no setter ran.
         */
        private List<SubListBean> subList;

        public String getClickTarget() {
            return clickTarget;
        }

        public void setClickTarget(String clickTarget) {
            this.clickTarget = clickTarget;
        }

        public String getClickType() {
            return clickType;
        }

        public void setClickType(String clickType) {
            this.clickType = clickType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getModuleNo() {
            return moduleNo;
        }

        public void setModuleNo(String moduleNo) {
            this.moduleNo = moduleNo;
        }

        public String getModuleSubTitle() {
            return moduleSubTitle;
        }

        public void setModuleSubTitle(String moduleSubTitle) {
            this.moduleSubTitle = moduleSubTitle;
        }

        public String getModuleTitle() {
            return moduleTitle;
        }

        public void setModuleTitle(String moduleTitle) {
            this.moduleTitle = moduleTitle;
        }

        public String getMoudleType() {
            return moudleType;
        }

        public void setMoudleType(String moudleType) {
            this.moudleType = moudleType;
        }

        public String getNeedLogin() {
            return needLogin;
        }

        public void setNeedLogin(String needLogin) {
            this.needLogin = needLogin;
        }

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public Object getParentMoudleNo() {
            return parentMoudleNo;
        }

        public void setParentMoudleNo(Object parentMoudleNo) {
            this.parentMoudleNo = parentMoudleNo;
        }

        public String getPlugInContent() {
            return plugInContent;
        }

        public void setPlugInContent(String plugInContent) {
            this.plugInContent = plugInContent;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareType() {
            return shareType;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getStyleNo() {
            return styleNo;
        }

        public void setStyleNo(String styleNo) {
            this.styleNo = styleNo;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        /**
         * Code that walks the tree through this getter must stop on null, since nothing gives a
         * leaf an empty list.
         */
        public List<SubListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }

        /**
         * Adds no members, so it inherits every field and accessor of MoudleListBean, including
         * subList. A SubListBean can be stored wherever a MoudleListBean is expected, but a
         * List<SubListBean> cannot be passed where a List<MoudleListBean> is required, because
         * Java generics do not follow the subclass relation.
         */
        public static class SubListBean extends MoudleListBean {

        }
    }
}

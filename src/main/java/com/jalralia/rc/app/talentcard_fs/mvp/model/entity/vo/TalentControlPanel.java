/*
 * Response holders for the control panel: each Welfare is one activity with its coupon list and
 * two flags, and each CouponListBean carries a coupon's texts, amount, dates and colour as strings
 * plus one boolean. Accessors only store and return references, so setting a field on a coupon
 * reached through getCouponList changes the object that every holder of that list sees. Booleans
 * start false and strings start null until the response or a list fills them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

/**
 * The talent control panel's welfare activities; each Welfare holds its coupons. activityTitle,
 * property and property2 of a coupon and select of a welfare are filled in by the lists that show them.
 */
public class TalentControlPanel {

    public static class Welfare {
        private String activityId;
        private String activityTitle;
        /**
         * Null when the activity sends no coupons; check before iterating or counting.
         */
        private List<CouponListBean> couponList;
        /**
         * receive and select are independent flags: setting one leaves the other unchanged.
         */
        private boolean receive;
        private boolean select;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        public boolean isReceive() {
            return receive;
        }

        public void setReceive(boolean receive) {
            this.receive = receive;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * One coupon of a Welfare; it holds no reference back to its Welfare.
         */
        public static class CouponListBean {
            /**
             * couponId is the only identifier here; with no equals defined, two beans compare by
             * reference.
             */
            private String couponId;
            private String title;
            private String subTitle;
            private String content;
            /**
             * content and couponContent are stored separately; neither falls back to the other.
             */
            private String couponContent;
            private String couponType;
            /**
             * The amount is kept as text, so arithmetic or comparison needs parsing first; as
             * strings, "10" sorts before "9".
             */
            private String couponAmount;
            /**
             * Three date-like strings kept as sent; none is parsed or checked against the others
             * here, so an end before its start passes through unchanged.
             */
            private String startTime;
            private String endTime;
            private String effectiveDateEnd;
            /**
             * The colour is kept as text; turning it into a colour int is left to the code that
             * shows it, which must handle null.
             */
            private String fontColor;
            /**
             * A boolean named get, so its accessors are isGet and setGet; bean tools that derive
             * property names from them see a property called get.
             */
            private boolean get;
            /**
             * Separate from Welfare.activityTitle; changing one does not change the other.
             */
            private String activityTitle;
            private String property;
            private String property2;

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCouponContent() {
                return couponContent;
            }

            public void setCouponContent(String couponContent) {
                this.couponContent = couponContent;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getEffectiveDateEnd() {
                return effectiveDateEnd;
            }

            public void setEffectiveDateEnd(String effectiveDateEnd) {
                this.effectiveDateEnd = effectiveDateEnd;
            }

            public String getFontColor() {
                return fontColor;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }

            public boolean isGet() {
                return get;
            }

            public void setGet(boolean get) {
                this.get = get;
            }

            public String getActivityTitle() {
                return activityTitle;
            }

            public void setActivityTitle(String activityTitle) {
                this.activityTitle = activityTitle;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public String getProperty2() {
                return property2;
            }

            public void setProperty2(String property2) {
                this.property2 = property2;
            }
        }
    }
}

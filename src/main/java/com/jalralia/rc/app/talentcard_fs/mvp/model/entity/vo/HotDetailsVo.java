/*
 * Only the nested AdvertisementsBean carries data: five String fields with plain accessors, each
 * null until set, so code acting on a tap must cope with a missing type or target.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

/**
 * An article's detail; AdvertisementsBean is one of its adverts: a cover and where a tap leads
 * (clickType "03" opens targetHtml, others targetUrl).
 */
public class HotDetailsVo {

    public static class AdvertisementsBean {
        private String advertisementCover;
        private String clickType;
        /**
         * A String flag rather than a boolean, so callers compare its text and must treat null as
         * well.
         */
        private String needLogin;
        private String targetHtml;
        /**
         * Both targets are kept although a tap uses only one; the unused one may be null.
         */
        private String targetUrl;

        public String getAdvertisementCover() {
            return advertisementCover;
        }

        public void setAdvertisementCover(String advertisementCover) {
            this.advertisementCover = advertisementCover;
        }

        public String getClickType() {
            return clickType;
        }

        public void setClickType(String clickType) {
            this.clickType = clickType;
        }

        public String getNeedLogin() {
            return needLogin;
        }

        public void setNeedLogin(String needLogin) {
            this.needLogin = needLogin;
        }

        public String getTargetHtml() {
            return targetHtml;
        }

        public void setTargetHtml(String targetHtml) {
            this.targetHtml = targetHtml;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }
    }
}

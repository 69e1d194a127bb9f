/*
 * Wraps the banner list; each entry pairs an image address with a link, both plain strings.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity;

import java.util.List;

/**
 * 扶持首页轮播图
 */
public class SupportHomeBannerEntity {
    public List<BannerBean> list;

    public static class BannerBean {
        public String imageUrl;
        public String linkUrl;
    }
}

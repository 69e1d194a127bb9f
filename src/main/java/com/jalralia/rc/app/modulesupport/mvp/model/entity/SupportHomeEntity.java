/*
 * One titled group with an info link and its subList of items; in each item, status is an int that
 * reads 0 when absent, and the other fields are strings left null.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity;

import java.util.List;

/**
 * 扶持首页的一个政策分类及其政策项目
 */
public class SupportHomeEntity {
    public String title;
    public String infoUrl;
    public List<SubListBean> subList;

    public static class SubListBean {
        public String code;
        public String name;
        public String title;
        public String iconUrl;
        public int status;
        public String targetType;
        public String limitLevel;
        public String tip;
        public String appContent;
    }
}

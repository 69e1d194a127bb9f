/*
 * Here list is a single object, not a collection; the notices sit one level deeper in
 * list.dataList, each carrying only id and title.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity;

import java.util.List;

/**
 * 新政信息(公告)分页数据
 */
public class SupportNoticeVo {
    public ListBean list;

    public static class ListBean {
        public List<DataListBean> dataList;

        public static class DataListBean {
            public String id;
            public String title;
        }
    }
}

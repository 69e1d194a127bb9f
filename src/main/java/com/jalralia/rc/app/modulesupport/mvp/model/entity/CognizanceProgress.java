package com.jalralia.rc.app.modulesupport.mvp.model.entity;

/**
 * 认定进度的一个节点
 */
public class CognizanceProgress {
    public String title;
    public String remark;
    public String insertTime;
}

/*
 * A single int count that reads 0 if the response leaves it out.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity;

/**
 * 未阅读的扶持进度数量
 */
public class UnReadPolicyCountEntity {
    public int unReadCount;
}

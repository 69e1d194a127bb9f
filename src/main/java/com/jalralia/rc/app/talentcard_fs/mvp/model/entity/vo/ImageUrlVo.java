/*
 * Describes one attachment record through public mutable fields: ids that tie it to a user, family
 * member, policy application and process instance, a type code and name, and a list of image URLs
 * that stays null until assigned.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class ImageUrlVo {
    public String attachmentId;
    /**
     * 图片类型
     */
    public String attachmentType;
    /**
     * 图片类型名字
     */
    public String attachmentTypeName;
    public String id;
    /**
     * 身份证
     */
    public String identityNo;
    public String name;
    public String policyApplyId;
    public String processInstanceId;
    public String talentFamilyMenberId;
    /**
     * 图片地址
     */
    public List<String> url;
    public String userId;
}

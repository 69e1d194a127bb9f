/*
 * Plain holder with public fields. Each String starts as an empty string and each list as an empty
 * ArrayList, so a fresh instance never reads null unless a field is reassigned.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.ImageBean;

public class ServiceUpVo {   /*
 processInstanceId:流程实例id
 attachmentType:附件类型
 attachmentTypeName:附件类型名称
 attachmentId:附件id
 url:附件url地址
 policyApplyId:保单id
 userId:上传用户ID*/

    public String id ="";
    public String talentFamilyMenberId ="";
    public String processInstanceId="";
    public String  attachmentType="";
    public String attachmentTypeName="";
    public String attachmentId="";
    public String policyApplyId="";
    public String userId="";
    public List<ImageBean> url=new ArrayList<>();
    public List<String> list=new ArrayList<>();
}

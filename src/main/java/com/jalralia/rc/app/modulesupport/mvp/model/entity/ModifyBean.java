/*
 * Generic holder in which the caller's parse target decides the params type, while talentPersonVo
 * is always a TalentInfo. Attachments stay a raw fastjson JSONObject, so their entries are read by
 * key rather than mapped onto a class.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity;

import com.alibaba.fastjson.JSONObject;

import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo;

/**
 * Description:扶持申请回显/修改数据:申请参数 params,申请人人才信息 talentPersonVo,附件 attachments
 */
public class ModifyBean<T> {
    private T params;
    private TalentInfo talentPersonVo;
    private JSONObject attachments;

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }

    public TalentInfo getTalentPersonVo() {
        return talentPersonVo;
    }

    public void setTalentPersonVo(TalentInfo talentPersonVo) {
        this.talentPersonVo = talentPersonVo;
    }

    public JSONObject getAttachments() {
        return attachments;
    }

    public void setAttachments(JSONObject attachments) {
        this.attachments = attachments;
    }
}

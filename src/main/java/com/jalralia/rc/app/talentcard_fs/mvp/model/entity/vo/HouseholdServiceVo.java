/*
 * Carries address, area, client type, policy type and user id strings, plus a list of ImageUrlVo
 * attachments that starts empty rather than null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.ArrayList;
import java.util.List;

public class HouseholdServiceVo {
    public List<ImageUrlVo> attachmentDataList = new ArrayList<>();
    public String address;
    public String areaCode;
    public String areaName;
    public String clientType;
    public String policyType;
    public String userId;

}

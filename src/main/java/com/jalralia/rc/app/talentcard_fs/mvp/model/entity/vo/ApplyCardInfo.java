/*
 * Public string fields with no methods; branchCode, branchName, outlets, address and remark start
 * as empty strings, while every other field starts null until assigned.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class ApplyCardInfo {
    public String userId;
    public String idCard;
    public String certType;
    public String phone;
    public String cardType;
    public String handleType;
    public String handleTime;
    public String bankCode;
    public String bankName;
    public String branchCode = "";
    public String branchName = "";
    public String outlets = "";
    public String address = "";
    public String remark = "";
}

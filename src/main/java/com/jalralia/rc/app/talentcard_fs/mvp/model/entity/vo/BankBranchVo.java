package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

/**
 * These are public fields with no accessors. All of them are null until assigned.
 */
public class BankBranchVo {
    public String bankCode;
    public String bankName;
    public String address;
    public String phone;

}

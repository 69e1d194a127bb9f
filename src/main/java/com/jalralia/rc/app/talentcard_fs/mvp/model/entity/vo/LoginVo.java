/*
 * Wraps a login response: an int code, a message, a success flag and the UserInfoPo user payload
 * from the common SDK module.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo;

public class LoginVo {
    private int code;
    private UserInfoPo data;
    private String msg;
    /**
     * Defaults to false, so an object whose flag was never set reads as unsuccessful, and data
     * stays null.
     */
    private boolean success;



    public int getCode() {
        return code;
    }

    public UserInfoPo getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(UserInfoPo data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

/*
 * Holds a telephone number, a code and a codeId as serializable strings. The two-argument
 * constructor takes codeId before code and leaves telephone null. Swapping its arguments silently
 * stores each value in the other's field.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.io.Serializable;

public class VerifyCode implements Serializable {
    private String telephone;
    private String code;
    private String codeId;

    /**
     * Leaves all three fields null.
     */
    public VerifyCode() {
    }

    public String getCode() {
        return code;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public VerifyCode(String codeId, String code) {
        this.codeId = codeId;
        this.code = code;
    }
}

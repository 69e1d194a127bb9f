/*
 * Extends BusinessOrderVo with the ids, numbers and title of a main order and a list of
 * HealthOrderRechargeVo sub-orders. Each field is exposed through a direct getter and setter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.health;

import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.order.BusinessOrderVo;

import java.util.ArrayList;
import java.util.List;

public class HealthMealMainOrderVo extends BusinessOrderVo {

    /**
     * 用户主表ID
     */
    private String userId;
    /**
     * 业务主表订单主键ID
     */
    private String mainOrderId;
    /**
     * 业务主表订单编码
     */
    private String mainOrderNo;
    /**
     * 业务包订单标题
     */
    private String businessOrderTitle;
    /**
     * 业务包订单编码
     */
    private String businessOrderNo;
    private String businessStatus;
    private String exceptionRecharge;
    private String personUsername;
    /**
     * A boxed Integer, so it reads null when unset rather than 0, and unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer personNum;
    private String logoSign;
    /**
     * 子订单列表
     */
    private List<HealthOrderRechargeVo> subOrderList=new ArrayList<>();


    public String getUserId() {
        return userId;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public String getBusinessOrderTitle() {
        return businessOrderTitle;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public String getExceptionRecharge() {
        return exceptionRecharge;
    }

    public String getPersonUsername() {
        return personUsername;
    }

    public Integer getPersonNum() {
        return personNum;
    }

    public String getLogoSign() {
        return logoSign;
    }

    /**
     * Returns the live list, not a copy. Because the field starts as an empty ArrayList, this is
     * never null on a fresh instance, and items added through the returned list stay in the order.
     */
    public List<HealthOrderRechargeVo> getSubOrderList() {
        return subOrderList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    public void setBusinessOrderTitle(String businessOrderTitle) {
        this.businessOrderTitle = businessOrderTitle;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setExceptionRecharge(String exceptionRecharge) {
        this.exceptionRecharge = exceptionRecharge;
    }

    public void setPersonUsername(String personUsername) {
        this.personUsername = personUsername;
    }

    public void setPersonNum(Integer personNum) {
        this.personNum = personNum;
    }

    public void setLogoSign(String logoSign) {
        this.logoSign = logoSign;
    }

    /**
     * Replaces the initial empty list with the given reference; passing null makes getSubOrderList
     * return null from then on.
     */
    public void setSubOrderList(List<HealthOrderRechargeVo> subOrderList) {
        this.subOrderList = subOrderList;
    }
}

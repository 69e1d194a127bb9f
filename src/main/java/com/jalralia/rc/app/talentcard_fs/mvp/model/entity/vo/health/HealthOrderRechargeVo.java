/*
 * Serializable holder for one sub-order row. It carries the row's main and business order keys,
 * the product's id, name, category and two prices, a status pair, and the person's identity and
 * contact fields. Each field has a getter and setter that read or write it directly, and
 * HealthMealMainOrderVo keeps a list of these rows as its sub-orders. healthMealTitle can be
 * written through either of two differently spelled setters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.health;

import java.io.Serializable;

/**
 *  健康大礼包 充值管理类    ---   列表对象类
 *
 */
public class HealthOrderRechargeVo implements Serializable {

    /**
     * Java serialization compares this value when reading. A stream written under a different
     * value fails with InvalidClassException, so changing the value breaks reading instances that
     * were serialized earlier.
     */
    private static final long serialVersionUID = -7432964160025238457L;

    /**
     * id
     */
    private String id;
    /**
     * 用户主表ID
     */
    private String userId;
    /**
     * 业务主订单ID
     */
    private String mainOrderId;
    /**
     * 业务主订单编码
     */
    private String mainOrderNo;
    /**
     * 业务订单标题
     */
    private String businessOrderTitle;
    /**
     * 业务订单编码
     */
    private String businessOrderNo;
    /**
     * 业务产品ID
     */
    private String healthMealId;
    /**
     * 业务产品主题
     */
    private String healthMealTitle;
    /**
     * 业务产品编码
     */
    private String healthMealCode;
    /**
     * 业务产品名称
     */
    private String healthMealName;
    /**
     * 业务产品分类编码
     */
    private String healthMealBusiness;
    /**
     * 业务产品分类
     */
    private String healthMealMode;
    /**
     * 产品市场销售价
     */
    private float healthMealSellPrice;
    /**
     * 产品实际销售价格
     */
    private float healthMealCost;
    /**
     * 当前状态
     */
    private String businessStatus;
    /**
     * 当前状态str
     */
    private String businessStatusStr;
    /**
     * 经销商下单动作
     */
    private String actionType;
    /**
     * 流水号
     */
    private String businessCode;
    /**
     * 个人ID
     */
    private String personId;
    /**
     * 个人姓名
     */
    private String personName;
    /**
     * 个人身份证号码
     */
    private String personIdcard;
    /**
     * 个人手机号码
     */
    private String personPhoneNum;
    /**
     * 个人用户名
     */
    private String personUsername;
    /**
     * 大礼包封面
     */
    private String healthMealCover;
    /**
     * 生效日期
     */
    private String effectiveDate;

    /**
     * 包裹类型
     */
    private String packageType;


    public String getId() {
        return id;
    }

    /**
     * userId through businessOrderNo repeat fields that HealthMealMainOrderVo also holds. This
     * class keeps no link to its parent order, so nothing keeps the copies equal.
     */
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

    public String getHealthMealId() {
        return healthMealId;
    }

    public String getHealthMealTitle() {
        return healthMealTitle;
    }

    public String getHealthMealCode() {
        return healthMealCode;
    }

    public String getHealthMealName() {
        return healthMealName;
    }

    public String getHealthMealBusiness() {
        return healthMealBusiness;
    }

    public String getHealthMealMode() {
        return healthMealMode;
    }

    /**
     * Both prices are floats that default to 0.0f when unset. Float keeps about seven significant
     * digits, so a value such as 19.9 is stored only approximately.
     */
    public float getHealthMealSellPrice() {
        return healthMealSellPrice;
    }

    public float getHealthMealCost() {
        return healthMealCost;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    /**
     * Set separately from businessStatus. Nothing here derives one from the other, so the two
     * disagree if only one setter is called.
     */
    public String getBusinessStatusStr() {
        return businessStatusStr;
    }

    public String getActionType() {
        return actionType;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    /**
     * Name, identity card number and phone number are plain Strings with no format checks. Because
     * the class is Serializable, all of them are written into any serialized form.
     */
    public String getPersonIdcard() {
        return personIdcard;
    }

    public String getPersonPhoneNum() {
        return personPhoneNum;
    }

    public String getPersonUsername() {
        return personUsername;
    }

    public String getHealthMealCover() {
        return healthMealCover;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setHealthMealId(String healthMealId) {
        this.healthMealId = healthMealId;
    }

    /**
     * Writes the same field as setHealthMealTitle below, so whichever of the two is called last
     * decides what getHealthMealTitle returns.
     */
    public void setHealthMealTittle(String healthMealTitle) {
        this.healthMealTitle = healthMealTitle;
    }

    public void setHealthMealTitle(String healthMealTitle) {
        this.healthMealTitle = healthMealTitle;
    }

    public void setHealthMealCode(String healthMealCode) {
        this.healthMealCode = healthMealCode;
    }

    public void setHealthMealName(String healthMealName) {
        this.healthMealName = healthMealName;
    }

    public void setHealthMealBusiness(String healthMealBusiness) {
        this.healthMealBusiness = healthMealBusiness;
    }

    public void setHealthMealMode(String healthMealMode) {
        this.healthMealMode = healthMealMode;
    }

    public void setHealthMealSellPrice(float healthMealSellPrice) {
        this.healthMealSellPrice = healthMealSellPrice;
    }

    public void setHealthMealCost(float healthMealCost) {
        this.healthMealCost = healthMealCost;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setBusinessStatusStr(String businessStatusStr) {
        this.businessStatusStr = businessStatusStr;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonIdcard(String personIdcard) {
        this.personIdcard = personIdcard;
    }

    public void setPersonPhoneNum(String personPhoneNum) {
        this.personPhoneNum = personPhoneNum;
    }

    public void setPersonUsername(String personUsername) {
        this.personUsername = personUsername;
    }

    public void setHealthMealCover(String healthMealCover) {
        this.healthMealCover = healthMealCover;
    }

    /**
     * Kept as text, so any date comparison needs the caller to parse it first.
     */
    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }
}

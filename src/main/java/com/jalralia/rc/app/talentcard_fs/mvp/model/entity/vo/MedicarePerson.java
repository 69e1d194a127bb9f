/*
 * Holds one person record with identity, contact, age and meal-related fields, plus a position
 * number and a selection flag. Every member is a plain accessor that stores or returns a value
 * unchanged, with no validation, parsing or formatting.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming any field breaks reading earlier serialized records.
 */
public class MedicarePerson implements Serializable {

    private String businessMark;
    /**
     * Times are kept as text, so comparing or sorting them compares strings, not dates.
     */
    private String createTime;
    private String healthMealBusiness;
    private String id;
    private String mealMark;
    private String mealTitle;
    /**
     * An int, so an age that was never set reads as 0, which cannot be told apart from a real
     * zero.
     */
    private int personAge;
    private String personId;
    /**
     * Identification and phone numbers stay strings, so leading zeros and any letters survive
     * unchanged.
     */
    private String personIdentificationNum;
    private String personName;
    private String personPhonenum;
    private String personSex;
    private String personType;
    private String personUserId;
    /**
     * A primitive int that reads as 0 until setPosition is called.
     */
    private int position;
    private String status;
    private String updateTime;
    /**
     * Defaults to false. Its accessors are isSelected() and setSelected, so bean-style tools see a
     * property named selected, while Java serialization records the field name isSelected.
     */
    private boolean isSelected;

    public String getBusinessMark() {
        return businessMark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHealthMealBusiness() {
        return healthMealBusiness;
    }

    public String getId() {
        return id;
    }

    public String getMealMark() {
        return mealMark;
    }

    public String getMealTitle() {
        return mealTitle;
    }

    public int getPersonAge() {
        return personAge;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonIdentificationNum() {
        return personIdentificationNum;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonPhonenum() {
        return personPhonenum;
    }

    public String getPersonSex() {
        return personSex;
    }

    public String getPersonType() {
        return personType;
    }

    public String getPersonUserId() {
        return personUserId;
    }

    public int getPosition() {
        return position;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBusinessMark(String businessMark) {
        this.businessMark = businessMark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHealthMealBusiness(String healthMealBusiness) {
        this.healthMealBusiness = healthMealBusiness;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMealMark(String mealMark) {
        this.mealMark = mealMark;
    }

    public void setMealTitle(String mealTitle) {
        this.mealTitle = mealTitle;
    }

    public void setPersonAge(int personAge) {
        this.personAge = personAge;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonIdentificationNum(String personIdentificationNum) {
        this.personIdentificationNum = personIdentificationNum;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonPhonenum(String personPhonenum) {
        this.personPhonenum = personPhonenum;
    }

    public void setPersonSex(String personSex) {
        this.personSex = personSex;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public void setPersonUserId(String personUserId) {
        this.personUserId = personUserId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

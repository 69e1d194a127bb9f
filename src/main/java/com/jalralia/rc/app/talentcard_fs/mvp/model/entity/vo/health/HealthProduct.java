/*
 * Describes one product entry as a mutable bean: each getter returns its field and each setter
 * replaces it, with no validation or derived values. Besides the data fields it carries a
 * selection flag that starts false and changes only through setSelected, so the selection state
 * lives on the object itself and is seen by every holder of the same instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.health;

public class HealthProduct {
    private String id;
    private String title;
    private String healthMealName;
    private String healthMealCode;
    /**
     * costPrice is a String while sellPrice and levelPrice are float, so comparing or subtracting
     * prices needs costPrice converted to a number first.
     */
    private String costPrice;
    /**
     * A float holds most decimal prices only approximately, for example 0.1f is stored as about
     * 0.100000001490116, so sums of several prices can show small differences when printed; an
     * unset price reads as 0.0.
     */
    private float sellPrice;
    private float levelPrice;
    private String effectiveDate;
    /**
     * An int that reads 0 when never set, so an absent count cannot be told apart from zero.
     */
    private int mealPeople;
    private String mealMode;
    private String typeId;
    private String createTime;
    private Object updateTime;
    private String typeContent;
    private String description;
    private String introImg;
    private String publishTime;
    private String beginTime;
    private String status;
    private String healthMealBusiness;
    /**
     * Declared Object, so any structure may be stored; readers must check its runtime type before
     * casting.
     */
    private Object healthArticlesIdMap;
    private String endTime;
    /**
     * The field is named isSelected but its accessors are isSelected() and setSelected(boolean),
     * so bean-style tools see the property as selected.
     */
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHealthMealName() {
        return healthMealName;
    }

    public String getHealthMealCode() {
        return healthMealCode;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public float getSellPrice() {
        return sellPrice;
    }

    public float getLevelPrice() {
        return levelPrice;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public int getMealPeople() {
        return mealPeople;
    }

    public String getMealMode() {
        return mealMode;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getTypeContent() {
        return typeContent;
    }

    public String getDescription() {
        return description;
    }

    public String getIntroImg() {
        return introImg;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getStatus() {
        return status;
    }

    public String getHealthMealBusiness() {
        return healthMealBusiness;
    }

    public Object getHealthArticlesIdMap() {
        return healthArticlesIdMap;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHealthMealName(String healthMealName) {
        this.healthMealName = healthMealName;
    }

    public void setHealthMealCode(String healthMealCode) {
        this.healthMealCode = healthMealCode;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setSellPrice(float sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setLevelPrice(float levelPrice) {
        this.levelPrice = levelPrice;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setMealPeople(int mealPeople) {
        this.mealPeople = mealPeople;
    }

    public void setMealMode(String mealMode) {
        this.mealMode = mealMode;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setTypeContent(String typeContent) {
        this.typeContent = typeContent;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIntroImg(String introImg) {
        this.introImg = introImg;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHealthMealBusiness(String healthMealBusiness) {
        this.healthMealBusiness = healthMealBusiness;
    }

    public void setHealthArticlesIdMap(Object healthArticlesIdMap) {
        this.healthArticlesIdMap = healthArticlesIdMap;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The parameter is named selected, so the field can be assigned without this., and the value
     * stays until the next call.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

/*
 * Carries the fields of one record together with a list of article entries, each field read and
 * written by a plain getter and setter with no checks. Nested HealthArticlesVoListBean instances
 * make up healthArticlesVoList, and nothing in the class builds, filters or orders that list. Most
 * time values are Strings, but updateTime is an Object, and the prices mix int and float types.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.health;

import java.util.List;

public class HealthMealAllListVo {

    private String beginTime;
    /**
     * costPrice and sellPrice are ints while levelPrice is a float. Arithmetic that mixes them is
     * done in float: for example 10 + 9.9f gives 19.9f, which float holds only approximately.
     */
    private int costPrice;
    private String createTime;
    private String description;
    private String effectiveDate;
    private String endTime;
    /**
     * Untyped holder: the getter returns whatever was set, and nothing ties its contents to the
     * ids in healthArticlesVoList.
     */
    private Object healthArticlesIdMap;
    private String healthMealBusiness;
    private String healthMealCode;
    private String healthMealName;
    private String id;
    private String introImg;
    private float levelPrice;
    private String mealMode;
    /**
     * Reads 0 when never set, and no lower or upper bound is enforced.
     */
    private int mealPeople;
    private String publishTime;
    private int sellPrice;
    private String status;
    private String title;
    private String typeContent;
    private String typeId;
    /**
     * Unlike createTime, which is a String, this is an Object, so code that formats both times has
     * to handle its runtime type separately.
     */
    private Object updateTime;
    /**
     * Starts null, not empty. getHealthArticlesVoList returns null until setHealthArticlesVoList
     * is called, and the setter keeps the caller's list reference rather than a copy.
     */
    private List<HealthArticlesVoListBean> healthArticlesVoList;


    public String getBeginTime() {
        return beginTime;
    }

    public int getCostPrice() {
        return costPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public Object getHealthArticlesIdMap() {
        return healthArticlesIdMap;
    }

    public List<HealthArticlesVoListBean> getHealthArticlesVoList() {
        return healthArticlesVoList;
    }

    public String getHealthMealBusiness() {
        return healthMealBusiness;
    }

    public String getHealthMealCode() {
        return healthMealCode;
    }

    public String getHealthMealName() {
        return healthMealName;
    }

    public String getId() {
        return id;
    }

    public String getIntroImg() {
        return introImg;
    }

    public float getLevelPrice() {
        return levelPrice;
    }

    public String getMealMode() {
        return mealMode;
    }

    public int getMealPeople() {
        return mealPeople;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeContent() {
        return typeContent;
    }

    public String getTypeId() {
        return typeId;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHealthArticlesIdMap(Object healthArticlesIdMap) {
        this.healthArticlesIdMap = healthArticlesIdMap;
    }

    public void setHealthArticlesVoList(List<HealthArticlesVoListBean> healthArticlesVoList) {
        this.healthArticlesVoList = healthArticlesVoList;
    }

    public void setHealthMealBusiness(String healthMealBusiness) {
        this.healthMealBusiness = healthMealBusiness;
    }

    public void setHealthMealCode(String healthMealCode) {
        this.healthMealCode = healthMealCode;
    }

    public void setHealthMealName(String healthMealName) {
        this.healthMealName = healthMealName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroImg(String introImg) {
        this.introImg = introImg;
    }

    public void setLevelPrice(float levelPrice) {
        this.levelPrice = levelPrice;
    }

    public void setMealMode(String mealMode) {
        this.mealMode = mealMode;
    }

    public void setMealPeople(int mealPeople) {
        this.mealPeople = mealPeople;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeContent(String typeContent) {
        this.typeContent = typeContent;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * Entry of healthArticlesVoList. sort is an int that defaults to 0 and is only stored: the
     * outer class never reorders the list by it, so the list keeps exactly the order it was set
     * in, and equal or unset sort values tie.
     */
    public static class HealthArticlesVoListBean {
        private String articlesTitle;
        private String id;
        private int sort;
        private String status;

        public String getArticlesTitle() {
            return articlesTitle;
        }

        public String getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public void setArticlesTitle(String articlesTitle) {
            this.articlesTitle = articlesTitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}

/*
 * Wraps a response with code, msg and success around a DataBean, which holds mobileNo, operator
 * and province plus a list of DefinitionsBean choices. Each DefinitionsBean is a mutable item with
 * amounts, descriptive Strings and an isSelected flag that no constructor sets. Every getter
 * returns the stored field and every setter replaces it, and nothing checks success before data is
 * read.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class PhoneCharge {

    private String code;
    /**
     * Null until setData is called, and nothing links it to success, so check it for null even
     * when success is true.
     */
    private DataBean data;
    private String msg;
    /**
     * A primitive boolean, so a missing value reads false. It is independent of code, and nothing
     * here checks that the two agree.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String mobileNo;
        private String operator;
        /**
         * This province belongs to DataBean. DefinitionsBean declares its own province field, and
         * setting either one leaves the other unchanged.
         */
        private String province;
        private List<DefinitionsBean> definitions;

        public List<DefinitionsBean> getDefinitions() {
            return definitions;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getOperator() {
            return operator;
        }

        public String getProvince() {
            return province;
        }

        public void setDefinitions(List<DefinitionsBean> definitions) {
            this.definitions = definitions;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public static class DefinitionsBean {

            private String id;
            /**
             * cost is an int while rechargeAmount and sellPrice are floats. A float holds most
             * decimals only approximately, so 0.1f is not exactly 0.1, and display or comparison
             * needs rounding.
             */
            private float rechargeAmount;
            private float sellPrice;
            private int cost;
            private String carrieroperator;
            private String unit;

            /**
             * Leaves every String null, the numbers 0 and isSelected false; setters fill the rest.
             */
            public DefinitionsBean() {

            }

            /**
             * Sets only rechargeAmount and unit. id, sellPrice, cost and every other field stay
             * null or 0.
             */
            public DefinitionsBean(float rechargeAmount, String unit) {
                this.rechargeAmount = rechargeAmount;
                this.unit = unit;
            }

            /**
             * Assigns every field except isSelected. province and the later fields are declared
             * below this constructor, which Java permits, and because they have no initialisers
             * the values assigned here are kept.
             */
            public DefinitionsBean(String id, float rechargeAmount, float sellPrice, int cost, String carrieroperator, String unit, String province, String businessType, String remark, String createTime, String updateTime, String status) {
                this.id = id;
                this.rechargeAmount = rechargeAmount;
                this.sellPrice = sellPrice;
                this.cost = cost;
                this.carrieroperator = carrieroperator;
                this.unit = unit;
                this.province = province;
                this.businessType = businessType;
                this.remark = remark;
                this.createTime = createTime;
                this.updateTime = updateTime;
                this.status = status;
            }

            private String province;
            private String businessType;
            private String remark;
            private String createTime;
            private String updateTime;
            private String status;
            /**
             * No constructor sets this, so every new item starts unselected. setSelected is the
             * only way to change it, and nothing here clears the flag on other items in the list.
             */
            private boolean isSelected;

            public String getBusinessType() {
                return businessType;
            }

            public String getCarrieroperator() {
                return carrieroperator;
            }

            public int getCost() {
                return cost;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getProvince() {
                return province;
            }

            public float getRechargeAmount() {
                return rechargeAmount;
            }

            public String getRemark() {
                return remark;
            }

            public float getSellPrice() {
                return sellPrice;
            }

            public String getStatus() {
                return status;
            }

            public String getUnit() {
                return unit;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public void setCarrieroperator(String carrieroperator) {
                this.carrieroperator = carrieroperator;
            }

            public void setCost(int cost) {
                this.cost = cost;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setRechargeAmount(float rechargeAmount) {
                this.rechargeAmount = rechargeAmount;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setSellPrice(float sellPrice) {
                this.sellPrice = sellPrice;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}

/*
 * Holds a three-level tree of plain data for one mobile number: the top object keeps the number,
 * operator and province plus a list of DefinitionsBeanX entries, each of which keeps its own price
 * fields and a list of DefinitionsBean entries. Every member is a field with a matching getter and
 * setter. No method checks, converts or copies anything, so values leave exactly as they were set.
 * The middle level also carries a boolean selection flag that starts false and is changed only
 * through its setter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class FlowRate {

    private String mobileNo;
    private String operator;
    private String province;
    /**
     * The list is held by reference and stays null until setDefinitions runs, so readers must
     * handle null before iterating.
     */
    private List<DefinitionsBeanX> definitions;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOperator() {
        return operator;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this object's contents.
     */
    public List<DefinitionsBeanX> getDefinitions() {
        return definitions;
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

    /**
     * Keeps the caller's list reference with no null check; later changes the caller makes to that
     * list show up through getDefinitions.
     */
    public void setDefinitions(List<DefinitionsBeanX> definitions) {
        this.definitions = definitions;
    }

    /**
     * Static nested class, so instances are created without an enclosing FlowRate; the outer list
     * only holds references to them.
     */
    public static class DefinitionsBeanX {

        private String createTime;
        /**
         * Numeric here, while the inner DefinitionsBean keeps its flowNum as a String, so
         * comparing the two levels needs a parse such as Integer.parseInt on the inner value,
         * which throws NumberFormatException on non-numeric text.
         */
        private int flowNum;
        private String id;
        /**
         * Kept as a String even though price on the same object is an int, so any arithmetic with
         * it needs a conversion first.
         */
        private String lowestPrice;
        /**
         * As a primitive it reads 0 until set, so an unset price cannot be told apart from a real
         * price of 0.
         */
        private int price;
        private String remark;
        private String status;
        private String updateTime;
        /**
         * Innermost entries for this item; like the outer list it is null until set and is shared
         * by reference.
         */
        private List<DefinitionsBean> definitions;
        /**
         * Starts false for every new instance, and nothing in this class ties it to any other
         * entry, so whether one or many entries are selected at once is up to the caller.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getFlowNum() {
            return flowNum;
        }

        public String getId() {
            return id;
        }

        public String getLowestPrice() {
            return lowestPrice;
        }

        public int getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public List<DefinitionsBean> getDefinitions() {
            return definitions;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFlowNum(int flowNum) {
            this.flowNum = flowNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLowestPrice(String lowestPrice) {
            this.lowestPrice = lowestPrice;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setDefinitions(List<DefinitionsBean> definitions) {
            this.definitions = definitions;
        }

        /**
         * Innermost level of the tree, again static so it can be built on its own; its pricing
         * numbers come in three types (int, float and String), which callers must convert before
         * combining.
         */
        public static class DefinitionsBean {

            private String createTime;
            private String expirationType;
            private int faceValue;
            private String flowDesc;
            private String flowNum;
            private String id;
            /**
             * Single-precision float beside int prices, so an expression such as levelPrice -
             * sellPrice promotes the int side to float; with levelPrice 9.5f and sellPrice 9 the
             * result is 0.5f.
             */
            private float levelPrice;
            private String optCode;
            private String proCode;
            private String productName;
            private int saleCost;
            /**
             * Text rather than a number, so it is returned exactly as set and nothing here parses
             * it.
             */
            private String saleTariff;
            private int sellPrice;
            /**
             * Declared as Object, so any value type can be stored and readers must check with
             * instanceof before casting it.
             */
            private Object updateTime;
            private String userArea;
            /**
             * Primitive int that reads 0 until set.
             */
            private int version;

            public String getCreateTime() {
                return createTime;
            }

            public String getExpirationType() {
                return expirationType;
            }

            public int getFaceValue() {
                return faceValue;
            }

            public String getFlowDesc() {
                return flowDesc;
            }

            public String getFlowNum() {
                return flowNum;
            }

            public String getId() {
                return id;
            }

            public float getLevelPrice() {
                return levelPrice;
            }

            public String getOptCode() {
                return optCode;
            }

            public String getProCode() {
                return proCode;
            }

            public String getProductName() {
                return productName;
            }

            public int getSaleCost() {
                return saleCost;
            }

            public String getSaleTariff() {
                return saleTariff;
            }

            public int getSellPrice() {
                return sellPrice;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public String getUserArea() {
                return userArea;
            }

            public int getVersion() {
                return version;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExpirationType(String expirationType) {
                this.expirationType = expirationType;
            }

            public void setFaceValue(int faceValue) {
                this.faceValue = faceValue;
            }

            public void setFlowDesc(String flowDesc) {
                this.flowDesc = flowDesc;
            }

            public void setFlowNum(String flowNum) {
                this.flowNum = flowNum;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLevelPrice(float levelPrice) {
                this.levelPrice = levelPrice;
            }

            public void setOptCode(String optCode) {
                this.optCode = optCode;
            }

            public void setProCode(String proCode) {
                this.proCode = proCode;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setSaleCost(int saleCost) {
                this.saleCost = saleCost;
            }

            public void setSaleTariff(String saleTariff) {
                this.saleTariff = saleTariff;
            }

            public void setSellPrice(int sellPrice) {
                this.sellPrice = sellPrice;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserArea(String userArea) {
                this.userArea = userArea;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}

/*
 * Groups two nested holder classes, each pairing a province, an operator and a mobile number with
 * a list of priced entries. ChargeFlow nests two levels deep: each of its DefinitionsBeanX entries
 * carries its own list of DefinitionsBean items. ChargeTalk keeps a single flat list of its own
 * DefinitionsBean. Every accessor reads or writes one field directly, with no checks, copies or
 * derived values, so whatever a caller stores, null included, is exactly what later reads return.
 * The outer class has no fields and serves only as a namespace for the two.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.chargecenter;

import java.util.List;

public class PhoneRechargeListEntity {

    /**
     * Header of the two-level list. Unset String and Object fields read back as null, and
     * definitions stays null until setDefinitions is called, so code that walks the entries has to
     * guard against null.
     */
    public static class ChargeFlow {

        private String province;
        private String operator;
        /**
         * Typed as Object, so any value can be stored and getMobileNo hands it back untyped; a
         * caller that wants a String must check the runtime type before casting, or a
         * ClassCastException follows.
         */
        private Object mobileNo;
        private List<DefinitionsBeanX> definitions;


        public String getProvince() {
            return province;
        }

        public String getOperator() {
            return operator;
        }

        public Object getMobileNo() {
            return mobileNo;
        }

        public List<DefinitionsBeanX> getDefinitions() {
            return definitions;
        }



        public void setProvince(String province) {
            this.province = province;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setMobileNo(Object mobileNo) {
            this.mobileNo = mobileNo;
        }

        /**
         * Keeps the list reference itself, not a copy, so adding to or clearing the caller's list
         * after this call changes what getDefinitions returns.
         */
        public void setDefinitions(List<DefinitionsBeanX> definitions) {
            this.definitions = definitions;
        }



        /**
         * Middle level of ChargeFlow. It holds flowNum and creation and update times that its
         * nested DefinitionsBean items also carry, and nothing here keeps the two levels' values
         * in step.
         */
        public static class DefinitionsBeanX {

            private String id;
            private String status;
            /**
             * A primitive int, unlike lowestPrice, which is a String. An entry never given a price
             * reports 0 rather than null, so a real price of 0 cannot be told apart from an unset
             * one.
             */
            private int price;
            private String flowNum;
            /**
             * Held as text, so comparing it with price needs the caller to parse it first;
             * Integer.parseInt throws on null or on non-numeric text such as "9.5".
             */
            private String lowestPrice;
            private String remark;
            private String createTime;
            private String updateTime;
            /**
             * The second list level; like the outer definitions it starts null, and it is stored
             * by reference.
             */
            private List<DefinitionsBean> definitions;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public int getPrice() {
                return price;
            }

            public String getFlowNum() {
                return flowNum;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public List<DefinitionsBean> getDefinitions() {
                return definitions;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setFlowNum(String flowNum) {
                this.flowNum = flowNum;
            }

            public void setLowestPrice(String lowestPrice) {
                this.lowestPrice = lowestPrice;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setDefinitions(List<DefinitionsBean> definitions) {
                this.definitions = definitions;
            }

            /**
             * Innermost item of ChargeFlow. Its simple name matches ChargeTalk.DefinitionsBean,
             * but the two are unrelated types with different fields, so code that uses both has to
             * name them through their enclosing classes.
             */
            public static class DefinitionsBean {
                private String flowNum;
                /**
                 * sellPrice, faceValue and saleCost are ints that read 0 when never set, while
                 * integral and levelPrice are Strings that read null.
                 */
                private int sellPrice;
                private int faceValue;

                private String expirationType;
                /**
                 * Stored as given; nothing in this class increments or compares it.
                 */
                private int version;
                private String id;
                private String integral;
                private String proCode;
                private String optCode;
                private int saleCost;
                private String userArea;
                private String saleTariff;
                private String productName;
                private String levelPrice;
                private String createTime;
                private String updateTime;

                /**
                 * Free text kept beside flowNum; the class never derives one from the other, so
                 * the two can disagree.
                 */
                private String flowDesc;

                public String getFlowNum() {
                    return flowNum;
                }

                public int getSellPrice() {
                    return sellPrice;
                }

                public int getFaceValue() {
                    return faceValue;
                }

                public String getExpirationType() {
                    return expirationType;
                }

                public int getVersion() {
                    return version;
                }

                public String getId() {
                    return id;
                }

                public String getIntegral() {
                    return integral;
                }

                public String getProCode() {
                    return proCode;
                }

                public String getOptCode() {
                    return optCode;
                }

                public int getSaleCost() {
                    return saleCost;
                }

                public String getUserArea() {
                    return userArea;
                }

                public String getSaleTariff() {
                    return saleTariff;
                }

                public String getProductName() {
                    return productName;
                }

                public String getLevelPrice() {
                    return levelPrice;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getFlowDesc() {
                    return flowDesc;
                }

                public void setFlowNum(String flowNum) {
                    this.flowNum = flowNum;
                }

                public void setSellPrice(int sellPrice) {
                    this.sellPrice = sellPrice;
                }

                public void setFaceValue(int faceValue) {
                    this.faceValue = faceValue;
                }

                public void setExpirationType(String expirationType) {
                    this.expirationType = expirationType;
                }

                public void setVersion(int version) {
                    this.version = version;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public void setProCode(String proCode) {
                    this.proCode = proCode;
                }

                public void setOptCode(String optCode) {
                    this.optCode = optCode;
                }

                public void setSaleCost(int saleCost) {
                    this.saleCost = saleCost;
                }

                public void setUserArea(String userArea) {
                    this.userArea = userArea;
                }

                public void setSaleTariff(String saleTariff) {
                    this.saleTariff = saleTariff;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setLevelPrice(String levelPrice) {
                    this.levelPrice = levelPrice;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setFlowDesc(String flowDesc) {
                    this.flowDesc = flowDesc;
                }
            }
        }
    }

    /**
     * Carries the same header fields as ChargeFlow but only one level of entries: each item in
     * definitions is a ChargeTalk.DefinitionsBean with no nested list. The two classes share no
     * supertype, so a method declared to take one cannot accept the other.
     */
    public static class ChargeTalk {

        private String province;
        private String operator;
        private Object mobileNo;
        private List<DefinitionsBean> definitions;


        public String getProvince() {
            return province;
        }

        public String getOperator() {
            return operator;
        }

        public Object getMobileNo() {
            return mobileNo;
        }

        public List<DefinitionsBean> getDefinitions() {
            return definitions;
        }



        public void setProvince(String province) {
            this.province = province;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setMobileNo(Object mobileNo) {
            this.mobileNo = mobileNo;
        }

        /**
         * As in ChargeFlow, the reference is stored as given and may be null.
         */
        public void setDefinitions(List<DefinitionsBean> definitions) {
            this.definitions = definitions;
        }



        /**
         * Flat entry whose amounts sellPrice, cost and rechargeAmount are ints that default to 0.
         * unit and carrieroperator are free text that the class neither checks nor combines with
         * rechargeAmount.
         */
        public static class DefinitionsBean {

            private String id;
            private String carrieroperator;
            private String unit;
            private int sellPrice;
            private int cost;
            private String province;
            private String status;
            private int rechargeAmount;
            private String createTime;
            private String updateTime;
            private String remark;
            private String businessType;
            /**
             * Declared as Object here, whereas the ChargeFlow item declares integral as a String,
             * so values cannot be moved between the two without a type check or a conversion.
             */
            private Object integral;
            /**
             * Stored as text, as in the ChargeFlow item but unlike the float levelPrice in
             * HealthMealAllListVo, so copying it across needs a parse.
             */
            private String levelPrice;

            public String getId() {
                return id;
            }

            public String getCarrieroperator() {
                return carrieroperator;
            }

            public String getUnit() {
                return unit;
            }

            public int getSellPrice() {
                return sellPrice;
            }

            public int getCost() {
                return cost;
            }

            public String getProvince() {
                return province;
            }

            public String getStatus() {
                return status;
            }

            public int getRechargeAmount() {
                return rechargeAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getRemark() {
                return remark;
            }

            public String getBusinessType() {
                return businessType;
            }

            public Object getIntegral() {
                return integral;
            }

            public String getLevelPrice() {
                return levelPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCarrieroperator(String carrieroperator) {
                this.carrieroperator = carrieroperator;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setSellPrice(int sellPrice) {
                this.sellPrice = sellPrice;
            }

            public void setCost(int cost) {
                this.cost = cost;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setRechargeAmount(int rechargeAmount) {
                this.rechargeAmount = rechargeAmount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public void setIntegral(Object integral) {
                this.integral = integral;
            }

            public void setLevelPrice(String levelPrice) {
                this.levelPrice = levelPrice;
            }
        }
    }
}

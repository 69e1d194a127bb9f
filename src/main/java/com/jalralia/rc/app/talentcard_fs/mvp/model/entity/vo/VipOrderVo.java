/*
 * Holds one page of order records together with a credit summary, as nested getter-and-setter
 * beans with no logic of their own. The outer object pairs a CreditInfoBean with a ListBean and a
 * pageEnd flag. ListBean carries paging counters and a list of DataListBean rows, and each row
 * carries its own list of SubListBean line items. Nothing is computed, validated or copied: every
 * getter returns exactly the value or reference last set, so callers share any list they pass in
 * or read out.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class VipOrderVo {

    /**
     * Credit summary for this page; it stays null until set, so readers must check before
     * dereferencing it.
     */
    private CreditInfoBean creditInfo;
    /**
     * Paging wrapper that holds the rows; it is null until set, just like creditInfo.
     */
    private ListBean list;
    /**
     * Defaults to false when never set, so a missing value cannot be told apart from an explicit
     * false.
     */
    private boolean pageEnd;

    public CreditInfoBean getCreditInfo() {
        return creditInfo;
    }

    public void setCreditInfo(CreditInfoBean creditInfo) {
        this.creditInfo = creditInfo;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public boolean isPageEnd() {
        return pageEnd;
    }

    public void setPageEnd(boolean pageEnd) {
        this.pageEnd = pageEnd;
    }

    /**
     * Three credit amounts kept as strings exactly as supplied. No parsing or arithmetic happens
     * here, so any sum or comparison must first parse them and handle null or non-numeric text.
     */
    public static class CreditInfoBean {

        private String creditAmountLine;
        private String nowCreditAmount;
        private String usedCreditAmount;

        public String getCreditAmountLine() {
            return creditAmountLine;
        }

        public void setCreditAmountLine(String creditAmountLine) {
            this.creditAmountLine = creditAmountLine;
        }

        public String getNowCreditAmount() {
            return nowCreditAmount;
        }

        public void setNowCreditAmount(String nowCreditAmount) {
            this.nowCreditAmount = nowCreditAmount;
        }

        public String getUsedCreditAmount() {
            return usedCreditAmount;
        }

        public void setUsedCreditAmount(String usedCreditAmount) {
            this.usedCreditAmount = usedCreditAmount;
        }
    }

    /**
     * Paging counters and the rows of one page. The four int counters default to zero when unset,
     * and nothing ties them together: dataCount, totalPage and the size of dataList are stored
     * independently, so dataList may be shorter than pageSize, or null, even when dataCount is
     * positive.
     */
    public static class ListBean {

        private int dataCount;
        private int pageIndex;
        private int pageSize;
        private int totalPage;
        /**
         * Rows of this page; it may be null rather than empty, so iterate only after a null check.
         */
        private List<DataListBean> dataList;

        public int getDataCount() {
            return dataCount;
        }

        public void setDataCount(int dataCount) {
            this.dataCount = dataCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the live list, not a copy, so adding or removing through it changes this
         * object's rows.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Stores the caller's list reference as is; later changes made by the caller show through
         * the getter.
         */
        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One order row, with its header fields and nested line items. Most identifiers and times
         * are strings taken as given. Several fields are typed Object, so their runtime type
         * depends on whatever was stored, and callers must test with instanceof or fall back to
         * toString before using them.
         */
        public static class DataListBean {

            private String createTime;
            private String demandContent;
            private String demandId;
            private String demandNo;
            private String demandTitle;
            private String id;
            private String mainServiceType;
            /**
             * A whole-number amount: an int cannot hold a fraction, and a row whose amount was
             * never set reports zero.
             */
            private int orderAmount;
            /**
             * payStatus, payStatusStr, payType and remark are untyped, unlike status and
             * statusStr, which are strings; a stored null and an unset field look the same here.
             */
            private Object payStatus;
            private Object payStatusStr;
            private Object payType;
            private String realName;
            private Object remark;
            private String serviceMainNo;
            private String serviceType;
            private String status;
            private String statusStr;
            /**
             * Typed Object while createTime is a String, so the two times cannot be compared
             * directly without conversion.
             */
            private Object updateTime;
            private String userId;
            private String userName;
            /**
             * Line items of this order; like dataList, it may be null rather than empty.
             */
            private List<SubListBean> subList;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDemandContent() {
                return demandContent;
            }

            public void setDemandContent(String demandContent) {
                this.demandContent = demandContent;
            }

            public String getDemandId() {
                return demandId;
            }

            public void setDemandId(String demandId) {
                this.demandId = demandId;
            }

            public String getDemandNo() {
                return demandNo;
            }

            public void setDemandNo(String demandNo) {
                this.demandNo = demandNo;
            }

            public String getDemandTitle() {
                return demandTitle;
            }

            public void setDemandTitle(String demandTitle) {
                this.demandTitle = demandTitle;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMainServiceType() {
                return mainServiceType;
            }

            public void setMainServiceType(String mainServiceType) {
                this.mainServiceType = mainServiceType;
            }

            /**
             * Returns zero when no amount was set, which is indistinguishable from a genuine zero
             * amount.
             */
            public int getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(int orderAmount) {
                this.orderAmount = orderAmount;
            }

            public Object getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(Object payStatus) {
                this.payStatus = payStatus;
            }

            public Object getPayStatusStr() {
                return payStatusStr;
            }

            public void setPayStatusStr(Object payStatusStr) {
                this.payStatusStr = payStatusStr;
            }

            public Object getPayType() {
                return payType;
            }

            public void setPayType(Object payType) {
                this.payType = payType;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public String getServiceMainNo() {
                return serviceMainNo;
            }

            public void setServiceMainNo(String serviceMainNo) {
                this.serviceMainNo = serviceMainNo;
            }

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Returns the live nested list, not a copy.
             */
            public List<SubListBean> getSubList() {
                return subList;
            }

            public void setSubList(List<SubListBean> subList) {
                this.subList = subList;
            }

            /**
             * One line item of an order row. itemAmount, itemCount and itemPrice are independent
             * ints, and nothing here checks that the amount equals price times count. For example,
             * a price of 50 with a count of 2 may sit beside any itemAmount, so recompute it if
             * consistency matters.
             */
            public static class SubListBean {

                private String businessStatus;
                private String id;
                private int itemAmount;
                private String itemContent;
                /**
                 * itemCost and itemFee are untyped, unlike the int price and amount fields, so
                 * they need a type check before any arithmetic.
                 */
                private Object itemCost;
                private int itemCount;
                private Object itemFee;
                private int itemPrice;
                private String itemTitle;
                private String serviceMainId;
                /**
                 * Repeats the field of the same name on the parent row, but nothing here keeps the
                 * two values equal.
                 */
                private String serviceMainNo;

                public String getBusinessStatus() {
                    return businessStatus;
                }

                public void setBusinessStatus(String businessStatus) {
                    this.businessStatus = businessStatus;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getItemAmount() {
                    return itemAmount;
                }

                public void setItemAmount(int itemAmount) {
                    this.itemAmount = itemAmount;
                }

                public String getItemContent() {
                    return itemContent;
                }

                public void setItemContent(String itemContent) {
                    this.itemContent = itemContent;
                }

                public Object getItemCost() {
                    return itemCost;
                }

                public void setItemCost(Object itemCost) {
                    this.itemCost = itemCost;
                }

                public int getItemCount() {
                    return itemCount;
                }

                public void setItemCount(int itemCount) {
                    this.itemCount = itemCount;
                }

                public Object getItemFee() {
                    return itemFee;
                }

                public void setItemFee(Object itemFee) {
                    this.itemFee = itemFee;
                }

                public int getItemPrice() {
                    return itemPrice;
                }

                public void setItemPrice(int itemPrice) {
                    this.itemPrice = itemPrice;
                }

                public String getItemTitle() {
                    return itemTitle;
                }

                public void setItemTitle(String itemTitle) {
                    this.itemTitle = itemTitle;
                }

                public String getServiceMainId() {
                    return serviceMainId;
                }

                public void setServiceMainId(String serviceMainId) {
                    this.serviceMainId = serviceMainId;
                }

                public String getServiceMainNo() {
                    return serviceMainNo;
                }

                public void setServiceMainNo(String serviceMainNo) {
                    this.serviceMainNo = serviceMainNo;
                }
            }
        }
    }
}

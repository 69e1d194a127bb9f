/*
 * Wraps a paged list of orders in two levels: MyOrderVo pairs a pageEnd flag with a ListBean, and
 * ListBean carries the paging numbers and a list of DataListBean rows, one per order. Every field
 * is stored and returned as set with no computation, so getList().getDataList() can hit null at
 * either step. Amounts in the rows are float, unlike the int amounts of MerchantOrderDetail, and
 * businessOrder is a plain String here rather than a nested record.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class MyOrderVo {

    private ListBean list;
    /**
     * pageEnd sits on the outer object while the page counters sit in ListBean. Nothing links
     * them, so pageEnd can be true even when pageIndex is below totalPage.
     */
    private boolean pageEnd;

    /**
     * Returns the same ListBean instance, not a copy; it is null until setList is called.
     */
    public ListBean getList() {
        return list;
    }

    public boolean isPageEnd() {
        return pageEnd;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setPageEnd(boolean pageEnd) {
        this.pageEnd = pageEnd;
    }

    /**
     * This is a static nested class, so it can be created without an enclosing MyOrderVo, as new
     * MyOrderVo.ListBean().
     */
    public static class ListBean {

        /**
         * dataCount, pageSize and totalPage are independent ints. With dataCount 25 and pageSize
         * 10, totalPage is not computed as 3 here; it stays 0 until set.
         */
        private int dataCount;
        private int pageIndex;
        private int pageSize;
        private int totalPage;
        private List<DataListBean> dataList;

        public int getDataCount() {
            return dataCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Returns the stored list itself, so adding rows to it changes this page. It is null until
         * setDataList is called.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataCount(int dataCount) {
            this.dataCount = dataCount;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * This static nested class sits two levels deep and is created as new
         * MyOrderVo.ListBean.DataListBean(). Each instance is one order row with no link back to
         * its ListBean.
         */
        public static class DataListBean {

            private String businessOrder;
            private String businessOrderNo;
            private String createTime;
            /**
             * Amount fields here are float, which keeps 24 bits of precision. Not every whole
             * value above 16777216 can be held exactly (16777217 is stored as 16777216), and
             * decimals such as 0.1 are stored as the nearest binary fraction. This matters when
             * summing or comparing amounts.
             */
            private float discountAmount;
            private String id;
            private String logoSign;
            /**
             * Float fields read 0.0 until set, the same as a real zero amount.
             */
            private float orderAmount;
            private String orderNo;
            /**
             * orderStatus and orderStatusStr, like payStatus, are separate Strings, and setting
             * one does not update the other.
             */
            private String orderStatus;
            private String orderStatusStr;
            private String orderType;
            private float payAmount;
            private String payOrderNo;
            private String paySerialNo;
            private String payStatus;
            /**
             * payTime is a String here, while the matching field in MerchantOrderDetail is Object,
             * so moving data between the two needs a conversion.
             */
            private String payTime;
            private String payType;
            private float refundAmount;
            private String title;
            private String updateTime;
            private String userId;

            /**
             * businessOrder is a String here, whereas MerchantOrderDetail keeps a
             * BusinessOrderBean under the same name, so the two cannot be assigned to each other
             * directly.
             */
            public String getBusinessOrder() {
                return businessOrder;
            }

            public String getBusinessOrderNo() {
                return businessOrderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public float getDiscountAmount() {
                return discountAmount;
            }

            public String getId() {
                return id;
            }

            public String getLogoSign() {
                return logoSign;
            }

            public float getOrderAmount() {
                return orderAmount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusStr() {
                return orderStatusStr;
            }

            public String getOrderType() {
                return orderType;
            }

            public float getPayAmount() {
                return payAmount;
            }

            public String getPayOrderNo() {
                return payOrderNo;
            }

            public String getPaySerialNo() {
                return paySerialNo;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getPayType() {
                return payType;
            }

            public float getRefundAmount() {
                return refundAmount;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setBusinessOrder(String businessOrder) {
                this.businessOrder = businessOrder;
            }

            public void setBusinessOrderNo(String businessOrderNo) {
                this.businessOrderNo = businessOrderNo;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDiscountAmount(float discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLogoSign(String logoSign) {
                this.logoSign = logoSign;
            }

            public void setOrderAmount(float orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderStatusStr(String orderStatusStr) {
                this.orderStatusStr = orderStatusStr;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setPayAmount(float payAmount) {
                this.payAmount = payAmount;
            }

            public void setPayOrderNo(String payOrderNo) {
                this.payOrderNo = payOrderNo;
            }

            public void setPaySerialNo(String paySerialNo) {
                this.paySerialNo = paySerialNo;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setRefundAmount(float refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}

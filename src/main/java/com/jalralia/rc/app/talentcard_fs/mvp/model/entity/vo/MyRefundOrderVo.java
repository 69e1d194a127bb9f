/*
 * Holds one page of records as plain mutable objects. The outer object carries a ListBean and a
 * pageEnd flag, ListBean carries the paging numbers and the list of DataListBean rows, and each
 * row is a flat set of fields. No method computes or checks anything: every getter returns the
 * stored field and every setter overwrites it, so the values are only as consistent as whatever
 * fills them. Nothing ties pageEnd to pageIndex and totalPage here, so a caller deciding whether
 * to load more must pick which one it trusts.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class MyRefundOrderVo {

    /**
     * Null until setList is called, so callers that reach into getList().getDataList() need a null
     * check at each step.
     */
    private ListBean list;
    /**
     * Defaults to false when never set, and is stored on its own rather than derived from the page
     * numbers in ListBean.
     */
    private boolean pageEnd;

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
     * Paging envelope with four counters and the row list. The ints default to 0 when never set,
     * so a page with pageIndex 0 and totalPage 0 cannot be told apart from one that was never
     * filled.
     */
    public static class ListBean {

        private int dataCount;
        private int pageIndex;
        private int pageSize;
        private int totalPage;
        /**
         * getDataList returns this same list reference, not a copy, so adding to or clearing the
         * returned list changes this object's rows.
         */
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
         * One row. Several fields are typed Object, so they accept any value, including null, and
         * code reading them must check the runtime type before casting, for example with
         * instanceof before treating actualDrawbackMoney as a Number.
         */
        public static class DataListBean {

            private Object actualDrawbackMoney;
            private Object actualDrawbackTime;
            /**
             * Stored as an int, so unlike actualDrawbackMoney it reads as 0, never null, when not
             * set; the two money fields cannot be compared without first converting the Object
             * one.
             */
            private int applyDrawbackMoney;
            /**
             * The time fields here are raw Strings or Objects, and nothing in this class parses or
             * validates them, so any formatting or ordering must be done by the caller.
             */
            private String createTime;
            private String drawbackInitiatingTime;
            private String drawbackReason;
            private Object drawbackSerialNo;
            private String drawbackType;
            private String id;
            private String mainOrderImg;
            private String mainOrderNo;
            private String mallBatchOrderNo;
            private String mallSubOrderId;
            private Object merchantNo;
            private Object originalPayNo;
            /**
             * status and statusStr are set separately; nothing here keeps the text in step with
             * the code value, so changing one does not update the other.
             */
            private String status;
            private String statusStr;
            private String title;
            private Object updateTime;
            private String userId;

            public Object getActualDrawbackMoney() {
                return actualDrawbackMoney;
            }

            public Object getActualDrawbackTime() {
                return actualDrawbackTime;
            }

            public int getApplyDrawbackMoney() {
                return applyDrawbackMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDrawbackInitiatingTime() {
                return drawbackInitiatingTime;
            }

            public String getDrawbackReason() {
                return drawbackReason;
            }

            public Object getDrawbackSerialNo() {
                return drawbackSerialNo;
            }

            public String getDrawbackType() {
                return drawbackType;
            }

            public String getId() {
                return id;
            }

            public String getMainOrderImg() {
                return mainOrderImg;
            }

            public String getMainOrderNo() {
                return mainOrderNo;
            }

            public String getMallBatchOrderNo() {
                return mallBatchOrderNo;
            }

            public String getMallSubOrderId() {
                return mallSubOrderId;
            }

            public Object getMerchantNo() {
                return merchantNo;
            }

            public Object getOriginalPayNo() {
                return originalPayNo;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public String getTitle() {
                return title;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setActualDrawbackMoney(Object actualDrawbackMoney) {
                this.actualDrawbackMoney = actualDrawbackMoney;
            }

            public void setActualDrawbackTime(Object actualDrawbackTime) {
                this.actualDrawbackTime = actualDrawbackTime;
            }

            public void setApplyDrawbackMoney(int applyDrawbackMoney) {
                this.applyDrawbackMoney = applyDrawbackMoney;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDrawbackInitiatingTime(String drawbackInitiatingTime) {
                this.drawbackInitiatingTime = drawbackInitiatingTime;
            }

            public void setDrawbackReason(String drawbackReason) {
                this.drawbackReason = drawbackReason;
            }

            public void setDrawbackSerialNo(Object drawbackSerialNo) {
                this.drawbackSerialNo = drawbackSerialNo;
            }

            public void setDrawbackType(String drawbackType) {
                this.drawbackType = drawbackType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMainOrderImg(String mainOrderImg) {
                this.mainOrderImg = mainOrderImg;
            }

            public void setMainOrderNo(String mainOrderNo) {
                this.mainOrderNo = mainOrderNo;
            }

            public void setMallBatchOrderNo(String mallBatchOrderNo) {
                this.mallBatchOrderNo = mallBatchOrderNo;
            }

            public void setMallSubOrderId(String mallSubOrderId) {
                this.mallSubOrderId = mallSubOrderId;
            }

            public void setMerchantNo(Object merchantNo) {
                this.merchantNo = merchantNo;
            }

            public void setOriginalPayNo(Object originalPayNo) {
                this.originalPayNo = originalPayNo;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}

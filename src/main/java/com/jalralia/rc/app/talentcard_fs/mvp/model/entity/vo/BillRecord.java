/*
 * Holds one page of transaction entries together with its page number and an end-of-pages flag.
 * The flag and number are set separately from the list, so nothing keeps them consistent with it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class BillRecord {

    /**
     * Defaults to 0 if never set, and pageEnd to false, so an unfilled record reads as page 0 with
     * more pages left.
     */
    private int pageNo;
    private boolean pageEnd;
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, and returns null if setList was never called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public boolean isPageEnd() {
        return pageEnd;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageEnd(boolean pageEnd) {
        this.pageEnd = pageEnd;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public static class ListBean {

        /**
         * amount is kept as a string, so callers must parse it themselves before any arithmetic.
         */
        private String amount;
        private String logo;
        private String orderNo;
        private String payNo;
        private String remark;
        private String transTime;
        /**
         * The only int field of the entry; it reads 0 when never set.
         */
        private int transType;

        public String getAmount() {
            return amount;
        }

        public String getLogo() {
            return logo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayNo() {
            return payNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getTransTime() {
            return transTime;
        }

        public int getTransType() {
            return transType;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }
    }
}

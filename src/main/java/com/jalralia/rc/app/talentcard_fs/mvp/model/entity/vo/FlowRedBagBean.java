/*
 * Holds one page of a listing: a list of ListBean rows, a pageEnd flag, and a RecordBean with two
 * whole-number totals. Callers page through results by reading the list and checking isPageEnd.
 * Because the flag starts false, a page object built without setting it reads as not being the
 * last page. All members are plain fields with getters and setters that store and return
 * references unchanged, so the list and the record are shared with whoever set them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class FlowRedBagBean {

    /**
     * Null until setList runs; an empty page and an unset list differ, so readers must check for
     * null before iterating.
     */
    private List<ListBean> list;
    /**
     * Defaults to false, so a caller that loops until isPageEnd returns true needs this set on the
     * final page or the loop never ends.
     */
    private boolean pageEnd;
    /**
     * May be null if never set; the totals it holds are not derived from the rows in the list.
     */
    private RecordBean record;

    public List<ListBean> getList() {
        return list;
    }

    public RecordBean getRecord() {
        return record;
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

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    /**
     * Static nested row type; each instance is independent and can be built without a
     * FlowRedBagBean.
     */
    public static class ListBean {

        private String backgroudImg;
        private String businessStatus;
        /**
         * The plain status and its Str counterpart are separate fields with separate setters, so
         * nothing keeps them consistent.
         */
        private String businessStatusStr;
        private String carrieroperator;
        private String createTime;
        private int flowNum;
        private String id;
        private String logoSign;
        private String mainOrderNo;
        /**
         * Whole numbers here, whereas FlowRateOrder keeps orderAmount as a float, so copying a
         * value from there into setOrderAmount needs an explicit cast that drops the fraction;
         * (int) 9.9f gives 9.
         */
        private int orderAmount;
        private String orderStatus;
        private String orderStatusStr;
        private String orderType;
        private String phoneNumber;
        private String phoneProvince;
        /**
         * Also an int defaulting to 0, so an unset price reads as zero.
         */
        private int sellPrice;
        private String title;
        /**
         * Declared as Object, unlike the String createTime beside it, so readers must check its
         * type before casting.
         */
        private Object transTime;
        private String unit;

        public String getBackgroudImg() {
            return backgroudImg;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public String getBusinessStatusStr() {
            return businessStatusStr;
        }

        public String getCarrieroperator() {
            return carrieroperator;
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

        public String getLogoSign() {
            return logoSign;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public int getOrderAmount() {
            return orderAmount;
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

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhoneProvince() {
            return phoneProvince;
        }

        public int getSellPrice() {
            return sellPrice;
        }

        public String getTitle() {
            return title;
        }

        public Object getTransTime() {
            return transTime;
        }

        public String getUnit() {
            return unit;
        }

        public void setBackgroudImg(String backgroudImg) {
            this.backgroudImg = backgroudImg;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }

        public void setBusinessStatusStr(String businessStatusStr) {
            this.businessStatusStr = businessStatusStr;
        }

        public void setCarrieroperator(String carrieroperator) {
            this.carrieroperator = carrieroperator;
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

        public void setLogoSign(String logoSign) {
            this.logoSign = logoSign;
        }

        public void setMainOrderNo(String mainOrderNo) {
            this.mainOrderNo = mainOrderNo;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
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

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPhoneProvince(String phoneProvince) {
            this.phoneProvince = phoneProvince;
        }

        public void setSellPrice(int sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTransTime(Object transTime) {
            this.transTime = transTime;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Static nested holder for two totals; as ints they read 0 until set, so a missing record
     * field and a true zero look the same.
     */
    public static class RecordBean {

        private int flowCount;
        private int sellAmount;

        public int getFlowCount() {
            return flowCount;
        }

        public int getSellAmount() {
            return sellAmount;
        }

        public void setFlowCount(int flowCount) {
            this.flowCount = flowCount;
        }

        public void setSellAmount(int sellAmount) {
            this.sellAmount = sellAmount;
        }
    }
}

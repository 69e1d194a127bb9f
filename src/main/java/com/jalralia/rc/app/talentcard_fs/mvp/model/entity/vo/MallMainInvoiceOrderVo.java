/*
 * Holds one main order as a three-level tree of mutable beans. The outer object carries the
 * order's identifiers, status strings, delivery address fields, a single InvoiceBean and a list of
 * BatchsBean entries, and each batch holds its own list of SubOrdersBean line items. None of the
 * types computes anything: every method either returns a field or overwrites it. Any consistency
 * between levels is left to whoever fills the objects, such as the repeated mainOrderId and
 * mainOrderNo values or the per-level businessOrderAmount figures. Reference fields start as null
 * and int fields as 0 until a setter runs.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts empty and is populated
 * field by field through the setters.
 */
public class MallMainInvoiceOrderVo {

    /**
     * Kept apart from mainOrderId; the class stores and returns the two independently and never
     * compares them.
     */
    private String id;
    private String mainOrderId;
    private String mainOrderNo;
    /**
     * An int, so an unset value reads as 0 and cannot be told apart from a real zero. The
     * same-named ints in BatchsBean and SubOrdersBean are separate fields, and nothing here sums
     * them into this one.
     */
    private int businessOrderAmount;
    private String businessStatusStr;
    private String mallAfterSaleMark;
    private String invoiceMark;
    private String businessOrderNo;
    private String businessMainOrderStatus;
    private String receiver;
    private String receiverPhoneNumber;
    private String province;
    private String city;
    private String area;
    private String address;
    private String postCode;
    /**
     * Stored as a plain String with no parsing or format check, so sorting or comparing by time
     * needs the caller to parse it first.
     */
    private String createTime;
    /**
     * Typed Object rather than String, unlike createTime beside it, so a caller must check the
     * runtime type before treating it as text; it may also be null.
     */
    private Object updateTime;
    private String logoSign;
    /**
     * Single nested invoice record, null until setInvoice is called with an instance.
     */
    private InvoiceBean invoice;
    /**
     * Each element is a BatchsBean whose own subOrders list holds the line items, giving the
     * order-to-batch-to-item nesting.
     */
    private List<BatchsBean> batchs;

    public String getId() {
        return id;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public int getBusinessOrderAmount() {
        return businessOrderAmount;
    }

    public String getBusinessStatusStr() {
        return businessStatusStr;
    }

    public String getMallAfterSaleMark() {
        return mallAfterSaleMark;
    }

    public String getInvoiceMark() {
        return invoiceMark;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo;
    }

    public String getBusinessMainOrderStatus() {
        return businessMainOrderStatus;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverPhoneNumber() {
        return receiverPhoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getLogoSign() {
        return logoSign;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object; null if setBatchs was never called or was given null.
     */
    public List<BatchsBean> getBatchs() {
        return batchs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    /**
     * No validation: negative values, or values that disagree with the batch or item amounts, are
     * stored unchanged.
     */
    public void setBusinessOrderAmount(int businessOrderAmount) {
        this.businessOrderAmount = businessOrderAmount;
    }

    public void setBusinessStatusStr(String businessStatusStr) {
        this.businessStatusStr = businessStatusStr;
    }

    public void setMallAfterSaleMark(String mallAfterSaleMark) {
        this.mallAfterSaleMark = mallAfterSaleMark;
    }

    public void setInvoiceMark(String invoiceMark) {
        this.invoiceMark = invoiceMark;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public void setBusinessMainOrderStatus(String businessMainOrderStatus) {
        this.businessMainOrderStatus = businessMainOrderStatus;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverPhoneNumber(String receiverPhoneNumber) {
        this.receiverPhoneNumber = receiverPhoneNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Accepts any object or null, matching the Object type of the field.
     */
    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setLogoSign(String logoSign) {
        this.logoSign = logoSign;
    }

    /**
     * Replaces the reference outright; passing null clears the invoice, and the previous
     * InvoiceBean is not altered.
     */
    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    /**
     * Keeps the caller's list instance, so later edits the caller makes to that list are visible
     * through getBatchs().
     */
    public void setBatchs(List<BatchsBean> batchs) {
        this.batchs = batchs;
    }

    /**
     * Static nested, so it can be created without an outer MallMainInvoiceOrderVo. It repeats
     * mainOrderId and mainOrderNo as its own fields, which no code here keeps in step with the
     * outer object's copies.
     */
    public static class InvoiceBean {

        private String id;
        private String userId;
        private String username;
        private String mainOrderId;
        private String mainOrderNo;
        private String mainOrderTitle;
        private String titleType;
        private String invoiceTitle;
        private String taxNum;
        private String bank;
        private String bankAccount;
        private String companyAddress;
        private String companyPhone;
        private String email;
        private String phone;
        private String remark;
        private String createTime;
        /**
         * Object-typed like the outer updateTime, while createTime and payTime next to it are
         * Strings.
         */
        private Object updateTime;
        /**
         * A String here, whereas the amount fields elsewhere in this file are int, so comparing or
         * adding them needs a conversion done by the caller.
         */
        private String payAmount;
        /**
         * Kept as text like createTime; nothing in the class relates it to payAmount or checks
         * that both are set together.
         */
        private String payTime;
        private String orderType;
        private String status;
        private String invoiceType;
        private String merchantName;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getMainOrderId() {
            return mainOrderId;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public String getMainOrderTitle() {
            return mainOrderTitle;
        }

        public String getTitleType() {
            return titleType;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getTaxNum() {
            return taxNum;
        }

        public String getBank() {
            return bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getStatus() {
            return status;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setMainOrderId(String mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public void setMainOrderNo(String mainOrderNo) {
            this.mainOrderNo = mainOrderNo;
        }

        public void setMainOrderTitle(String mainOrderTitle) {
            this.mainOrderTitle = mainOrderTitle;
        }

        public void setTitleType(String titleType) {
            this.titleType = titleType;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setTaxNum(String taxNum) {
            this.taxNum = taxNum;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Stores any object or null; callers reading it back through getUpdateTime must handle
         * both.
         */
        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Stores the text as given; no numeric format check is made, so a value that cannot be
         * parsed as a number is accepted.
         */
        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }
    }

    /**
     * One batch within the main order, carrying merchant identity, postage details and its own
     * item list. Being static nested, it keeps no link back to the outer object beyond the copied
     * mainOrderId and mainOrderNo strings.
     */
    public static class BatchsBean {

        private String id;
        private String mainOrderId;
        private String mainOrderNo;
        private String batchOrderNo;
        private String merchantName;
        private String merchantCode;
        private String merchantId;
        private String businessOrderNo;
        private String businessOrderStatus;
        /**
         * Defaults to 0 when never set; nothing here derives it from the subOrders amounts or
         * checks it against them.
         */
        private int businessOrderAmount;
        /**
         * Another independent int; no method adds it to businessOrderAmount or to any outer total.
         */
        private int postFee;
        private String postOrderNo;
        private String postOrderCompany;
        /**
         * A String, so any countdown arithmetic must parse it first.
         */
        private String postRemainingTime;
        private String createTime;
        /**
         * Typed String in this class, whereas the outer object and InvoiceBean type their
         * updateTime as Object.
         */
        private String updateTime;
        /**
         * postTime and receiveTime are Object, so they can hold null or a value of any type, and
         * readers must cast.
         */
        private Object postTime;
        private Object receiveTime;
        /**
         * Line items of this batch, stored and returned by reference just like the outer batchs
         * list.
         */
        private List<SubOrdersBean> subOrders;
        /**
         * Wildcard element type: elements read from it are only known to be Object, and the
         * compiler rejects adding anything but null through this List<?> reference.
         */
        private List<?> expressList;

        public String getId() {
            return id;
        }

        public String getMainOrderId() {
            return mainOrderId;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public String getBatchOrderNo() {
            return batchOrderNo;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public String getBusinessOrderStatus() {
            return businessOrderStatus;
        }

        public int getBusinessOrderAmount() {
            return businessOrderAmount;
        }

        public int getPostFee() {
            return postFee;
        }

        public String getPostOrderNo() {
            return postOrderNo;
        }

        public String getPostOrderCompany() {
            return postOrderCompany;
        }

        public String getPostRemainingTime() {
            return postRemainingTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Object getPostTime() {
            return postTime;
        }

        public Object getReceiveTime() {
            return receiveTime;
        }

        /**
         * Returns the stored list reference; null until setSubOrders is given a list.
         */
        public List<SubOrdersBean> getSubOrders() {
            return subOrders;
        }

        /**
         * Returns the stored wildcard list itself; callers must cast its elements to use them as a
         * specific type.
         */
        public List<?> getExpressList() {
            return expressList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMainOrderId(String mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public void setMainOrderNo(String mainOrderNo) {
            this.mainOrderNo = mainOrderNo;
        }

        public void setBatchOrderNo(String batchOrderNo) {
            this.batchOrderNo = batchOrderNo;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public void setBusinessOrderStatus(String businessOrderStatus) {
            this.businessOrderStatus = businessOrderStatus;
        }

        /**
         * Stores the value as given, with no check against the sum of the line items.
         */
        public void setBusinessOrderAmount(int businessOrderAmount) {
            this.businessOrderAmount = businessOrderAmount;
        }

        public void setPostFee(int postFee) {
            this.postFee = postFee;
        }

        public void setPostOrderNo(String postOrderNo) {
            this.postOrderNo = postOrderNo;
        }

        public void setPostOrderCompany(String postOrderCompany) {
            this.postOrderCompany = postOrderCompany;
        }

        public void setPostRemainingTime(String postRemainingTime) {
            this.postRemainingTime = postRemainingTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setPostTime(Object postTime) {
            this.postTime = postTime;
        }

        public void setReceiveTime(Object receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setSubOrders(List<SubOrdersBean> subOrders) {
            this.subOrders = subOrders;
        }

        /**
         * Accepts a list of any element type, which is why the field is declared List<?>.
         */
        public void setExpressList(List<?> expressList) {
            this.expressList = expressList;
        }

        /**
         * One line item of a batch, nested static inside BatchsBean, so outside code refers to it
         * as MallMainInvoiceOrderVo.BatchsBean.SubOrdersBean and can create it without a batch
         * instance.
         */
        public static class SubOrdersBean {

            private String id;
            /**
             * Copies of the owning batch's id and number plus the main order's identifiers; the
             * beans hold no object references upward, only these strings.
             */
            private String batchOrderId;
            private String batchOrderNo;
            private String mainOrderId;
            private String mainOrderNo;
            private String itemId;
            private String itemNo;
            private String itemTitile;
            private String itemSubTitile;
            private String brand;
            private String itemStandard;
            private String itemUnit;
            /**
             * Three separate int prices are kept side by side; nothing here derives one from
             * another or checks their relative order.
             */
            private int itemOriginalPrice;
            private int itemTalentPrice;
            private int itemPrice;
            private String itemCover;
            private String itemThumbnail;
            private String itemType;
            /**
             * count and businessOrderAmount are independent ints. No method multiplies count by a
             * price, so count 2 with itemPrice 50 yields a businessOrderAmount of 100 only if
             * whoever fills the object sets it that way.
             */
            private int count;
            private int businessOrderAmount;

            public String getId() {
                return id;
            }

            public String getBatchOrderId() {
                return batchOrderId;
            }

            public String getBatchOrderNo() {
                return batchOrderNo;
            }

            public String getMainOrderId() {
                return mainOrderId;
            }

            public String getMainOrderNo() {
                return mainOrderNo;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemNo() {
                return itemNo;
            }

            public String getItemTitile() {
                return itemTitile;
            }

            public String getItemSubTitile() {
                return itemSubTitile;
            }

            public String getBrand() {
                return brand;
            }

            public String getItemStandard() {
                return itemStandard;
            }

            public String getItemUnit() {
                return itemUnit;
            }

            public int getItemOriginalPrice() {
                return itemOriginalPrice;
            }

            public int getItemTalentPrice() {
                return itemTalentPrice;
            }

            public int getItemPrice() {
                return itemPrice;
            }

            public String getItemCover() {
                return itemCover;
            }

            public String getItemThumbnail() {
                return itemThumbnail;
            }

            public String getItemType() {
                return itemType;
            }

            public int getCount() {
                return count;
            }

            /**
             * Returns the stored value as set, or 0 if the setter never ran.
             */
            public int getBusinessOrderAmount() {
                return businessOrderAmount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setBatchOrderId(String batchOrderId) {
                this.batchOrderId = batchOrderId;
            }

            public void setBatchOrderNo(String batchOrderNo) {
                this.batchOrderNo = batchOrderNo;
            }

            public void setMainOrderId(String mainOrderId) {
                this.mainOrderId = mainOrderId;
            }

            public void setMainOrderNo(String mainOrderNo) {
                this.mainOrderNo = mainOrderNo;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemNo(String itemNo) {
                this.itemNo = itemNo;
            }

            public void setItemTitile(String itemTitile) {
                this.itemTitile = itemTitile;
            }

            public void setItemSubTitile(String itemSubTitile) {
                this.itemSubTitile = itemSubTitile;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setItemStandard(String itemStandard) {
                this.itemStandard = itemStandard;
            }

            public void setItemUnit(String itemUnit) {
                this.itemUnit = itemUnit;
            }

            public void setItemOriginalPrice(int itemOriginalPrice) {
                this.itemOriginalPrice = itemOriginalPrice;
            }

            public void setItemTalentPrice(int itemTalentPrice) {
                this.itemTalentPrice = itemTalentPrice;
            }

            public void setItemPrice(int itemPrice) {
                this.itemPrice = itemPrice;
            }

            public void setItemCover(String itemCover) {
                this.itemCover = itemCover;
            }

            public void setItemThumbnail(String itemThumbnail) {
                this.itemThumbnail = itemThumbnail;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            /**
             * No range check, so zero or negative counts are stored as given.
             */
            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Stores the value as given; no check rejects negative numbers or a value at odds with
             * count and the prices.
             */
            public void setBusinessOrderAmount(int businessOrderAmount) {
                this.businessOrderAmount = businessOrderAmount;
            }
        }
    }
}

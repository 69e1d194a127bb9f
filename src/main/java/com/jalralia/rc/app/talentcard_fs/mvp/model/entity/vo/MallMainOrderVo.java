/*
 * Holds one mall order as a three-level tree. The main order carries the delivery address, the
 * receiver, a payment link and a list of batch orders; each batch carries merchant and shipping
 * data and a list of sub-orders; each sub-order describes one item line. It extends
 * BusinessOrderVo and inherits its fields. All three types only store and return values through
 * plain getters and setters, with no computing or checking. Batches and sub-orders repeat the ids
 * and numbers of their parents, so whoever fills them must keep those links consistent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.order.BusinessOrderVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MallMainOrderVo extends BusinessOrderVo {
    private String address;
    private String area;
    /**
     * Stored as a float exactly as set, with about seven significant digits and no unit or
     * rounding applied here.
     */
    private float businessOrderAmount;
    private String businessOrderNo;
    private String city;
    private String logoSign;
    private String mainOrderId;
    private String mainOrderNo;
    private String mallAfterSaleMark;
    private String payUrl;
    private String postCode;
    private String province;
    private String receiver;
    private String receiverPhoneNumber;
    /**
     * Starts as an empty list, so getBatchs returns a non-null list on a freshly built order until
     * setBatchs replaces it.
     */
    private List<MallBatchOrderVo> batchs = new ArrayList<>();


    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing batches through it changes
     * this order directly.
     */
    public List<MallBatchOrderVo> getBatchs() {
        return batchs;
    }

    public float getBusinessOrderAmount() {
        return businessOrderAmount;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo;
    }

    public String getCity() {
        return city;
    }

    public String getLogoSign() {
        return logoSign;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public String getMallAfterSaleMark() {
        return mallAfterSaleMark;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getProvince() {
        return province;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverPhoneNumber() {
        return receiverPhoneNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that list show
     * up here; passing null makes getBatchs return null.
     */
    public void setBatchs(List<MallBatchOrderVo> batchs) {
        this.batchs = batchs;
    }

    public void setBusinessOrderAmount(float businessOrderAmount) {
        this.businessOrderAmount = businessOrderAmount;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLogoSign(String logoSign) {
        this.logoSign = logoSign;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    public void setMallAfterSaleMark(String mallAfterSaleMark) {
        this.mallAfterSaleMark = mallAfterSaleMark;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverPhoneNumber(String receiverPhoneNumber) {
        this.receiverPhoneNumber = receiverPhoneNumber;
    }

    /**
     * Static nested, so a batch holds no reference to an enclosing main order and can be
     * serialized on its own; its only link back is the mainOrderId and mainOrderNo strings.
     */
    public static class MallBatchOrderVo implements Serializable {
        /**
         * Java serialization compares this number when reading; a mismatch fails with
         * InvalidClassException, so keep it unchanged while previously serialized batches must
         * still load, even if fields are added or removed.
         */
        private static final long serialVersionUID = -4176853621715057696L;
        private String batchOrderNo;
        private float businessOrderAmount;
        private String businessOrderNo;
        /**
         * Kept as free text; no set of allowed statuses is enforced here.
         */
        private String businessOrderStatus;
        private String id;
        private String mainOrderId;
        private String mainOrderNo;
        private String merchantCode;
        private String merchantId;
        /**
         * Separate from businessOrderAmount; nothing here adds the fee into the amount or checks
         * either value.
         */
        private float postFee;
        private String postOrderCompany;
        private String postOrderNo;
        /**
         * A primitive long, so a value that was never set reads as 0, which cannot be told apart
         * from a real zero.
         */
        private long postRemainingTime;

        public String getBatchOrderNo() {
            return batchOrderNo;
        }

        public float getBusinessOrderAmount() {
            return businessOrderAmount;
        }

        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public String getBusinessOrderStatus() {
            return businessOrderStatus;
        }

        public String getId() {
            return id;
        }

        public String getMainOrderId() {
            return mainOrderId;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public float getPostFee() {
            return postFee;
        }

        public String getPostOrderCompany() {
            return postOrderCompany;
        }

        public String getPostOrderNo() {
            return postOrderNo;
        }

        public long getPostRemainingTime() {
            return postRemainingTime;
        }

        /**
         * Hands out the live list, so adding sub-orders through it changes this batch.
         */
        public List<MallSubOrderVo> getSubOrders() {
            return subOrders;
        }

        public void setBatchOrderNo(String batchOrderNo) {
            this.batchOrderNo = batchOrderNo;
        }

        public void setBusinessOrderAmount(float businessOrderAmount) {
            this.businessOrderAmount = businessOrderAmount;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public void setBusinessOrderStatus(String businessOrderStatus) {
            this.businessOrderStatus = businessOrderStatus;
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

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setPostFee(float postFee) {
            this.postFee = postFee;
        }

        public void setPostOrderCompany(String postOrderCompany) {
            this.postOrderCompany = postOrderCompany;
        }

        public void setPostOrderNo(String postOrderNo) {
            this.postOrderNo = postOrderNo;
        }

        public void setPostRemainingTime(long postRemainingTime) {
            this.postRemainingTime = postRemainingTime;
        }

        public void setSubOrders(List<MallSubOrderVo> subOrders) {
            this.subOrders = subOrders;
        }

        /**
         * Declared after the accessors, yet field initializers run on every construction, so a new
         * batch starts with an empty sub-order list; setSubOrders stores the given list as is,
         * including null.
         */
        private List<MallSubOrderVo> subOrders = new ArrayList<>();
    }

    /**
     * One item line of a batch. It points up to its batch through batchOrderId and batchOrderNo
     * and to the main order through mainOrderId and mainOrderNo, holding no object references
     * upward, so the tree can only be walked downward from MallMainOrderVo.
     */
    public static class MallSubOrderVo implements Serializable {
        /**
         * Same role as the batch class's version number; changing it makes earlier serialized
         * sub-orders unreadable.
         */
        private static final long serialVersionUID = 160270650168805501L;
        private String batchOrderId;
        private String batchOrderNo;
        private String brand;
        /**
         * Nothing here ties businessOrderAmount to count times any of the three prices below; each
         * value is stored exactly as set, and an unset price reads as 0.
         */
        private float businessOrderAmount;
        /**
         * An int, so a count that was never set reads as 0.
         */
        private int count;
        private String id;
        private String itemCover;
        private String itemId;
        private String itemNo;
        private float itemOriginalPrice;
        private float itemPrice;
        private String itemStandard;
        /**
         * The accessors repeat this spelling, so renaming the field alone leaves getItemSubTitile
         * and setItemSubTitile unchanged.
         */
        private String itemSubTitile;
        private float itemTalentPrice;
        private String itemThumbnail;
        private String itemTitile;
        private String itemType;
        private String itemUnit;
        private String mainOrderId;
        private String mainOrderNo;

        public String getBatchOrderId() {
            return batchOrderId;
        }

        public String getBatchOrderNo() {
            return batchOrderNo;
        }

        public String getBrand() {
            return brand;
        }

        public float getBusinessOrderAmount() {
            return businessOrderAmount;
        }

        public int getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getItemCover() {
            return itemCover;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemNo() {
            return itemNo;
        }

        public float getItemOriginalPrice() {
            return itemOriginalPrice;
        }

        public float getItemPrice() {
            return itemPrice;
        }

        public String getItemStandard() {
            return itemStandard;
        }

        public String getItemSubTitile() {
            return itemSubTitile;
        }

        public float getItemTalentPrice() {
            return itemTalentPrice;
        }

        public String getItemThumbnail() {
            return itemThumbnail;
        }

        public String getItemTitile() {
            return itemTitile;
        }

        public String getItemType() {
            return itemType;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public String getMainOrderId() {
            return mainOrderId;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public void setBatchOrderId(String batchOrderId) {
            this.batchOrderId = batchOrderId;
        }

        public void setBatchOrderNo(String batchOrderNo) {
            this.batchOrderNo = batchOrderNo;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBusinessOrderAmount(float businessOrderAmount) {
            this.businessOrderAmount = businessOrderAmount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemCover(String itemCover) {
            this.itemCover = itemCover;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public void setItemOriginalPrice(float itemOriginalPrice) {
            this.itemOriginalPrice = itemOriginalPrice;
        }

        public void setItemPrice(float itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setItemStandard(String itemStandard) {
            this.itemStandard = itemStandard;
        }

        public void setItemSubTitile(String itemSubTitile) {
            this.itemSubTitile = itemSubTitile;
        }

        public void setItemTalentPrice(float itemTalentPrice) {
            this.itemTalentPrice = itemTalentPrice;
        }

        public void setItemThumbnail(String itemThumbnail) {
            this.itemThumbnail = itemThumbnail;
        }

        public void setItemTitile(String itemTitile) {
            this.itemTitile = itemTitile;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        public void setMainOrderId(String mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public void setMainOrderNo(String mainOrderNo) {
            this.mainOrderNo = mainOrderNo;
        }
    }
}

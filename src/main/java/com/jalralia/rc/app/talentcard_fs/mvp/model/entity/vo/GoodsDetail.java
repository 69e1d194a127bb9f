/*
 * Serializable holders for one goods-detail response: the outer object pairs a GoodsDetailBean,
 * with its photo and recommendation lists, with the list of AddressBean rows. Accessors store and
 * return references without copying, and fields read as null, 0 or 0.0 until set. Because each
 * class here is Serializable, the whole tree can be written out as one object.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A mall goods' detail (prices in hundredths of a yuan, photos, stock) and the user's delivery
 * addresses; isDefault 1 marks the default address.
 */
public class GoodsDetail implements Serializable {
    /**
     * Null when the response has no goods block; callers must check before reading prices.
     */
    private GoodsDetailBean goodsDetail;
    /**
     * May be null or empty when there are no addresses; a scan for the default row then finds
     * none.
     */
    private List<AddressBean> address;

    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    /**
     * Declares no serialVersionUID, so Java derives one from the members; a serialized copy reads
     * back only into a class with the same fields.
     */
    public static class GoodsDetailBean implements Serializable {
        private String id;
        private String title;
        private String subTitle;
        private String cover;
        private String detail;
        /**
         * A float keeps 24 bits of mantissa, so 16777217 is stored as 16777216, and decimal
         * fractions such as 19.99 are not exact; format with a fixed number of places before
         * showing or comparing.
         */
        private float sellPrice;
        /**
         * Read separately from sellPrice; nothing here ties the two together or orders them.
         */
        private float levelPrice;
        private int salesVolume;
        /**
         * Both counts read as 0 when omitted, the same as a real 0, so zero stock can't be told
         * from a missing value.
         */
        private int availableStoreCount;
        private int integral;
        private String itemUnit;
        private String status;
        /**
         * entityType and invoiceMark are bare int codes that read as 0 when missing, so a check
         * against 0 also matches an omitted field.
         */
        private int entityType;
        private int invoiceMark;
        /**
         * Photos in response order; null when absent, and each entry's url may itself be null.
         */
        private List<GoodsPhotoVoListBean> goodsPhotoVoList;
        /**
         * Serializing this bean with a non-empty list fails with NotSerializableException unless
         * RecommendVo is Serializable.
         */
        private List<RecommendVo> recommendVoList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public float getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(float sellPrice) {
            this.sellPrice = sellPrice;
        }

        public float getLevelPrice() {
            return levelPrice;
        }

        public void setLevelPrice(float levelPrice) {
            this.levelPrice = levelPrice;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public int getAvailableStoreCount() {
            return availableStoreCount;
        }

        public void setAvailableStoreCount(int availableStoreCount) {
            this.availableStoreCount = availableStoreCount;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getEntityType() {
            return entityType;
        }

        public void setEntityType(int entityType) {
            this.entityType = entityType;
        }

        public int getInvoiceMark() {
            return invoiceMark;
        }

        public void setInvoiceMark(int invoiceMark) {
            this.invoiceMark = invoiceMark;
        }

        /**
         * Returns the stored list itself; sorting or removing from it changes this bean.
         */
        public List<GoodsPhotoVoListBean> getGoodsPhotoVoList() {
            return goodsPhotoVoList;
        }

        public void setGoodsPhotoVoList(List<GoodsPhotoVoListBean> goodsPhotoVoList) {
            this.goodsPhotoVoList = goodsPhotoVoList;
        }

        public List<RecommendVo> getRecommendVoList() {
            return recommendVoList;
        }

        public void setRecommendVoList(List<RecommendVo> recommendVoList) {
            this.recommendVoList = recommendVoList;
        }

        /**
         * One photo: an id and an image url, both strings that may be null.
         */
        public static class GoodsPhotoVoListBean implements Serializable {
            private String id;
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * A delivery address split into province, city, district and a detail line, plus the contact
     * person and phone.
     */
    public static class AddressBean implements Serializable {
        private String id;
        private String province;
        private String city;
        private String district;
        private String detail;
        private String person;
        private String telephone;
        /**
         * Reads 0 when omitted, the same as an explicit 0; if no row carries the default mark, a
         * scan for it comes back empty.
         */
        private int isDefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        /**
         * Kept as text, so leading zeros and formatting survive.
         */
        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}

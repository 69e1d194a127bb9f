/*
 * Holds one page of nearby entries. The top level has an address string, a pageEnd flag and a
 * ListBean; ListBean holds the paging counters and the DataListBean rows; and each row may carry a
 * list of LabelListBean tags. All classes are plain mutable holders whose getters return the
 * stored field and whose setters replace it, with no validation or derived values. A reader walks
 * getList(), then getDataList(), then each row's getLabelList(), and any of these can be null if
 * it was never set.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class NearbyVo {

    /**
     * Separate from the address in each DataListBean; setting one never touches the other.
     */
    private String address;
    private ListBean list;
    /**
     * Defaults to false and is not computed from pageIndex or totalPage, so it stays whatever was
     * last set.
     */
    private boolean pageEnd;

    public String getAddress() {
        return address;
    }

    public ListBean getList() {
        return list;
    }

    public boolean isPageEnd() {
        return pageEnd;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setPageEnd(boolean pageEnd) {
        this.pageEnd = pageEnd;
    }

    /**
     * Paging envelope whose int counters default to 0 when unset, so a dataCount of 0 may mean
     * either an empty result or that no value was supplied.
     */
    public static class ListBean {

        private int dataCount;
        private int pageIndex;
        private int pageSize;
        private int totalPage;
        /**
         * getDataList hands back this very list object, so a caller that mutates it alters the
         * rows held here.
         */
        private List<DataListBean> dataList;

        public int getDataCount() {
            return dataCount;
        }

        public List<DataListBean> getDataList() {
            return dataList;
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

        public void setDataCount(int dataCount) {
            this.dataCount = dataCount;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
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

        /**
         * One entry. Most fields are Strings stored as given, and only distance, latitude and
         * longitude are numeric. imgList and merchatId are typed Object, so readers must check
         * their runtime type before casting.
         */
        public static class DataListBean {

            private String activityContent;
            private String activityTime;
            private String activityTitle;
            private String address;
            private String banner;
            private String businessHours;
            private String content;
            /**
             * Held as an int, so it holds whole numbers only and reads 0 when never set, which
             * looks the same as a genuine zero.
             */
            private int distance;
            private String id;
            /**
             * Typed Object rather than List, so iterating it requires first checking that it is a
             * List; when unset it is null.
             */
            private Object imgList;
            /**
             * Stays null when never set, and the getter returns the stored list itself, so edits
             * made through it reach this row.
             */
            private List<LabelListBean> labelList;
            /**
             * latitude and longitude are doubles that default to 0.0, so an unset pair reads as
             * 0.0, 0.0 rather than null; check for that before using them as a position.
             */
            private double latitude;
            private String linkMan;
            private double  longitude;
            private String merchantCover;
            private String merchantTitle;
            private Object merchatId;
            private String merchatName;
            /**
             * phone and telephone are two independent fields, and nothing here falls back from one
             * to the other when either is null.
             */
            private String phone;
            private String postCode;
            /**
             * A String, so ordering rows by score needs parsing first; comparing the Strings
             * directly puts "10" before "9".
             */
            private String score;
            private String telephone;

            public String getActivityContent() {
                return activityContent;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public String getActivityTitle() {
                return activityTitle;
            }

            public String getAddress() {
                return address;
            }

            public String getBanner() {
                return banner;
            }

            public String getBusinessHours() {
                return businessHours;
            }

            public String getContent() {
                return content;
            }

            public int getDistance() {
                return distance;
            }

            public String getId() {
                return id;
            }

            public Object getImgList() {
                return imgList;
            }

            public List<LabelListBean> getLabelList() {
                return labelList;
            }

            public double getLatitude() {
                return latitude;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getMerchantCover() {
                return merchantCover;
            }

            public String getMerchantTitle() {
                return merchantTitle;
            }

            public Object getMerchatId() {
                return merchatId;
            }

            public String getMerchatName() {
                return merchatName;
            }

            public String getPhone() {
                return phone;
            }

            public String getPostCode() {
                return postCode;
            }

            public String getScore() {
                return score;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setActivityContent(String activityContent) {
                this.activityContent = activityContent;
            }

            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
            }

            public void setActivityTitle(String activityTitle) {
                this.activityTitle = activityTitle;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public void setBusinessHours(String businessHours) {
                this.businessHours = businessHours;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgList(Object imgList) {
                this.imgList = imgList;
            }

            public void setLabelList(List<LabelListBean> labelList) {
                this.labelList = labelList;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLinkMan(String linkMan) {
                this.linkMan = linkMan;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setMerchantCover(String merchantCover) {
                this.merchantCover = merchantCover;
            }

            public void setMerchantTitle(String merchantTitle) {
                this.merchantTitle = merchantTitle;
            }

            public void setMerchatId(Object merchatId) {
                this.merchatId = merchatId;
            }

            public void setMerchatName(String merchatName) {
                this.merchatName = merchatName;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPostCode(String postCode) {
                this.postCode = postCode;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            /**
             * Tag attached to a row. sort is typed Object, so its value may be a number, a String
             * or null, and any ordering by it needs a type check and a conversion first.
             */
            public static class LabelListBean {

                private String id;
                private String labelContent;
                private String labelName;
                /**
                 * A String id; nothing in this class links it to the enclosing row's merchatId,
                 * which is an Object.
                 */
                private String relatedMerchatId;
                private Object sort;

                public String getId() {
                    return id;
                }

                public String getLabelContent() {
                    return labelContent;
                }

                public String getLabelName() {
                    return labelName;
                }

                public String getRelatedMerchatId() {
                    return relatedMerchatId;
                }

                public Object getSort() {
                    return sort;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLabelContent(String labelContent) {
                    this.labelContent = labelContent;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public void setRelatedMerchatId(String relatedMerchatId) {
                    this.relatedMerchatId = relatedMerchatId;
                }

                public void setSort(Object sort) {
                    this.sort = sort;
                }
            }
        }
    }
}

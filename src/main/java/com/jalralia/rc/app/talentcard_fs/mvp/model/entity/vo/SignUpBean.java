/*
 * Response holders nested three deep for the records, DataBean to ListBean to DataListBean rows
 * that hold only a sign date, plus a DateState with no members and a GradesBean score; accessors
 * store and return references.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

/**
 * Daily sign-in: the user's sign-in records (DataBean), the day's sign-in state
 * (DateState) and the score a sign-in earns (GradesBean).
 */
public class SignUpBean {

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            private List<DataListBean> dataList;

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            public static class DataListBean {
                /**
                 * Kept as text; comparing or sorting dates needs parsing, since string order
                 * matches date order only for fixed-width formats.
                 */
                private String signDate;

                public String getSignDate() {
                    return signDate;
                }

                public void setSignDate(String signDate) {
                    this.signDate = signDate;
                }
            }
        }
    }

    public static class DateState {
    }

    public static class GradesBean {
        /**
         * Kept as a String; Integer.parseInt on null or on non-digits throws
         * NumberFormatException.
         */
        private String score;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}

/*
 * Groups a nested DoctorSelection holder; the outer class itself has no fields or methods.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class ProductionIntroduction {

    public static class DoctorSelection {

        private String doctorImgUrl;
        private String doctorName;
        private boolean bought;

        public String getDoctorImgUrl() {
            return doctorImgUrl;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public boolean isBought() {
            return bought;
        }

        public void setBought(boolean bought) {
            this.bought = bought;
        }

        public void setDoctorImgUrl(String doctorImgUrl) {
            this.doctorImgUrl = doctorImgUrl;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        /**
         * Builds a one-line description from all three fields. With doctorImgUrl "a.png",
         * doctorName "x" and bought false it gives DoctorSelection{doctorImgUrl='a.png',
         * doctorName='x', bought=false}, and a null String prints as null inside the quotes.
         */
        @Override
        public String toString() {
            return "DoctorSelection{" +
                    "doctorImgUrl='" + doctorImgUrl + '\'' +
                    ", doctorName='" + doctorName + '\'' +
                    ", bought=" + bought +
                    '}';
        }
    }
}

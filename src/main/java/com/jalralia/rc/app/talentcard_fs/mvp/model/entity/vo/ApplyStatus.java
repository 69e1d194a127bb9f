/*
 * Groups two application states in one object. A TalentApplyBean carries a status code and its
 * text. A CertificationApplyBeanX carries the same pair plus a nested CertificationApplyBean
 * holding the certification record itself. Every type here is a mutable holder with getters and
 * setters. The two top-level parts are independent, so either may be null while the other is set.
 * A reader reaching the record must check certificationApply at both levels before calling its
 * getters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class ApplyStatus {
    /**
     * Null until setTalentApply is called; getTalentApply returns this same object, so edits made
     * through it change this ApplyStatus.
     */
    private TalentApplyBean talentApply;
    private CertificationApplyBeanX certificationApply;

    public CertificationApplyBeanX getCertificationApply() {
        return certificationApply;
    }

    public TalentApplyBean getTalentApply() {
        return talentApply;
    }

    public void setCertificationApply(CertificationApplyBeanX certificationApply) {
        this.certificationApply = certificationApply;
    }

    public void setTalentApply(TalentApplyBean talentApply) {
        this.talentApply = talentApply;
    }

    /**
     * applyStatus and applyStatusStr are stored separately; setting one never updates the other.
     */
    public static class TalentApplyBean{
        private String applyStatus;
        private String applyStatusStr;

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getApplyStatusStr() {
            return applyStatusStr;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setApplyStatusStr(String applyStatusStr) {
            this.applyStatusStr = applyStatusStr;
        }
    };

    /**
     * Repeats the status pair of TalentApplyBean and adds the certification record; the record
     * stays null until setCertificationApply is called, whatever the status values hold.
     */
    public static class CertificationApplyBeanX {

        private CertificationApplyBean certificationApply;
        private String applyStatus;
        private String applyStatusStr;

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getApplyStatusStr() {
            return applyStatusStr;
        }

        public CertificationApplyBean getCertificationApply() {
            return certificationApply;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setApplyStatusStr(String applyStatusStr) {
            this.applyStatusStr = applyStatusStr;
        }

        public void setCertificationApply(CertificationApplyBean certificationApply) {
            this.certificationApply = certificationApply;
        }

        public static class CertificationApplyBean {

            private String id;
            private String userId;
            private String realname;
            private String telephone;
            /**
             * idcardView is stored and returned exactly as given; nothing here formats or checks
             * it.
             */
            private String idcardView;
            /**
             * The two photo fields are independent strings; neither setter looks at the other
             * field.
             */
            private String afrontIdPhoto;
            private String behindIdPhoto;
            /**
             * Defaults to 0 when never set, so 0 cannot mark a missing status.
             */
            private int status;
            private String insertTime;
            /**
             * Typed as Object, so it holds whatever was assigned, and callers must check its
             * runtime type before casting.
             */
            private Object remark;

            public String getAfrontIdPhoto() {
                return afrontIdPhoto;
            }

            public String getBehindIdPhoto() {
                return behindIdPhoto;
            }

            public String getId() {
                return id;
            }

            public String getIdcardView() {
                return idcardView;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getRealname() {
                return realname;
            }

            public Object getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getUserId() {
                return userId;
            }

            public void setAfrontIdPhoto(String afrontIdPhoto) {
                this.afrontIdPhoto = afrontIdPhoto;
            }

            public void setBehindIdPhoto(String behindIdPhoto) {
                this.behindIdPhoto = behindIdPhoto;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIdcardView(String idcardView) {
                this.idcardView = idcardView;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}

/*
 * Plain mutable data holder with no logic beyond getters and setters. The outer object carries
 * top-level flags, links, counts and texts, one ApplyBean with the application record, and a list
 * of ProgressListBean entries. Some outer fields are public and others private, so callers read
 * many values straight from fields, while apply, remark and progressList are reached only through
 * accessors. Nothing is validated or copied: unset references stay null, ints stay 0 and booleans
 * stay false.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity;

import java.util.List;

/**
 * 流程化政策 进度查询返回实体
 */
public class ApplyProgressV2 {

    /**
     * No accessor is declared for this field, nor for isUpdateFile, describe or tips, so these are
     * read and written only through the public fields.
     */
    public String styleTyle;
    /**
     * Exposed both as a public field and through isIsUpdate/setIsUpdate, which read and write this
     * same field. The neighbouring isUpdateFile is a separate String and is not linked to it.
     */
    public boolean isUpdate;
    public String isUpdateFile;
    /**
     * Private, so reachable only via getApply and setApply. It is null until set, so callers must
     * check it before reading any ApplyBean field.
     */
    private ApplyBean apply;
    /**
     * Both URL fields are plain Strings, public and with accessors, and neither has its format
     * checked.
     */
    public String processUrl;
    public String offlineUrl;
    /**
     * Separate from ProgressListBean.remark; setting one never changes the other.
     */
    private String remark;
    /**
     * A String, so any month format passes through unparsed; it is null when unset.
     */
    public String allowanceMonth;
    public String targetType;
    /**
     * Defaults to 0, so an unset count cannot be told apart from a real count of zero.
     */
    public int policyApplyedCount;
    /**
     * Independent of ApplyBean.flowVersion: the outer and nested values are separate fields and
     * may differ, and the setter below updates only this one.
     */
    public int flowVersion;

    public int getFlowVersion() {
        return flowVersion;
    }

    public void setFlowVersion(int flowVersion) {
        this.flowVersion = flowVersion;
    }

    /**
     * Defaults to false when never set; isCanCreateNew reads this same public field.
     */
    public boolean canCreateNew;
    public String describe;
    public String tips;
    /**
     * Private list of ProgressListBean entries, null until setProgressList is called.
     */
    private List<ProgressListBean> progressList;

    public String getAllowanceMonth() {
        return allowanceMonth;
    }

    public void setAllowanceMonth(String allowanceMonth) {
        this.allowanceMonth = allowanceMonth;
    }

    public boolean isCanCreateNew() {
        return canCreateNew;
    }

    public void setCanCreateNew(boolean canCreateNew) {
        this.canCreateNew = canCreateNew;
    }

    public int getPolicyApplyedCount() {
        return policyApplyedCount;
    }

    public void setPolicyApplyedCount(int policyApplyedCount) {
        this.policyApplyedCount = policyApplyedCount;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }


    /**
     * Returns the same value as reading the public isUpdate field.
     */
    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Returns the stored ApplyBean itself, so changes made through it show up in this object.
     */
    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public String getProcessUrl() {
        return processUrl;
    }

    public void setProcessUrl(String processUrl) {
        this.processUrl = processUrl;
    }

    public String getOfflineUrl() {
        return offlineUrl;
    }

    public void setOfflineUrl(String offlineUrl) {
        this.offlineUrl = offlineUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, not a copy. It may be null, an empty list comes back as is,
     * and edits to the returned list change this object.
     */
    public List<ProgressListBean> getProgressList() {
        return progressList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here too.
     */
    public void setProgressList(List<ProgressListBean> progressList) {
        this.progressList = progressList;
    }

    /**
     * Record of one application holding payee, certificate, policy, amount, status and time
     * fields, all private with a getter and setter each. Numeric fields default to 0 and
     * references to null when unset.
     */
    public static class ApplyBean {

        private String payeeRealName;
        private String certificateNo;
        private String processInstanceId;
        private String id;
        private String payeeAccount;
        /**
         * This and the other Object-typed fields (flowApplyTime, terminalType, unReadCount,
         * personalImg, policyContent, areaCode, grantTime) accept any value, so readers must check
         * the runtime type before casting.
         */
        private Object talentPersonVo;
        private Object flowApplyTime;
        private Object terminalType;
        private Object unReadCount;
        /**
         * An int defaulting to 0; the set of valid status codes is not defined in this class.
         */
        private int status;
        /**
         * The nested bean types used here declare no fields, so an instance carries no data. Only
         * whether the reference is null can be observed.
         */
        private SupplementParametersBean supplementParameters;
        private Object personalImg;
        private String talentLevel;
        /**
         * createTime and createTimeStr are separate Strings: setting one leaves the other
         * unchanged, and neither is parsed.
         */
        private String createTime;
        private String username;
        /**
         * step is a String, as in ProgressListBean, but nothing here links the two values.
         */
        private String step;
        private String createTimeStr;
        private Object policyContent;
        private SupplementAttachmentsBean supplementAttachments;
        private ParamsBean params;
        private String userId;
        private String policyTitle;
        private String realName;
        private String policyType;
        /**
         * Defaults to 0 when unset.
         */
        private int policyIndex;
        private String certificateType;
        /**
         * Like allowanceAmount below, an int, so only whole numbers can be stored. An unset amount
         * reads as 0, which looks the same as a real zero amount.
         */
        private int accounteAmount;
        private String applyTime;
        private String payeeAccountBank;
        private int allowanceAmount;
        private Object areaCode;
        private AttachmentsBean attachments;
        private Object grantTime;
        private String updateTime;
        private String taskId;
        /**
         * Independent of the outer ApplyProgressV2.flowVersion; setFlowVersion here changes only
         * this nested value.
         */
        private int flowVersion;

        public String getPayeeRealName() {
            return payeeRealName;
        }

        public void setPayeeRealName(String payeeRealName) {
            this.payeeRealName = payeeRealName;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayeeAccount() {
            return payeeAccount;
        }

        public void setPayeeAccount(String payeeAccount) {
            this.payeeAccount = payeeAccount;
        }

        public Object getTalentPersonVo() {
            return talentPersonVo;
        }

        public void setTalentPersonVo(Object talentPersonVo) {
            this.talentPersonVo = talentPersonVo;
        }

        public Object getFlowApplyTime() {
            return flowApplyTime;
        }

        public void setFlowApplyTime(Object flowApplyTime) {
            this.flowApplyTime = flowApplyTime;
        }

        public Object getTerminalType() {
            return terminalType;
        }

        public void setTerminalType(Object terminalType) {
            this.terminalType = terminalType;
        }

        public Object getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(Object unReadCount) {
            this.unReadCount = unReadCount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored bean reference, which is null when never set.
         */
        public SupplementParametersBean getSupplementParameters() {
            return supplementParameters;
        }

        public void setSupplementParameters(SupplementParametersBean supplementParameters) {
            this.supplementParameters = supplementParameters;
        }

        public Object getPersonalImg() {
            return personalImg;
        }

        public void setPersonalImg(Object personalImg) {
            this.personalImg = personalImg;
        }

        public String getTalentLevel() {
            return talentLevel;
        }

        public void setTalentLevel(String talentLevel) {
            this.talentLevel = talentLevel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public Object getPolicyContent() {
            return policyContent;
        }

        public void setPolicyContent(Object policyContent) {
            this.policyContent = policyContent;
        }

        public SupplementAttachmentsBean getSupplementAttachments() {
            return supplementAttachments;
        }

        public void setSupplementAttachments(SupplementAttachmentsBean supplementAttachments) {
            this.supplementAttachments = supplementAttachments;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPolicyTitle() {
            return policyTitle;
        }

        public void setPolicyTitle(String policyTitle) {
            this.policyTitle = policyTitle;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPolicyType() {
            return policyType;
        }

        public void setPolicyType(String policyType) {
            this.policyType = policyType;
        }

        public int getPolicyIndex() {
            return policyIndex;
        }

        public void setPolicyIndex(int policyIndex) {
            this.policyIndex = policyIndex;
        }

        public String getCertificateType() {
            return certificateType;
        }

        public void setCertificateType(String certificateType) {
            this.certificateType = certificateType;
        }

        public int getAccounteAmount() {
            return accounteAmount;
        }

        public void setAccounteAmount(int accounteAmount) {
            this.accounteAmount = accounteAmount;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getPayeeAccountBank() {
            return payeeAccountBank;
        }

        public void setPayeeAccountBank(String payeeAccountBank) {
            this.payeeAccountBank = payeeAccountBank;
        }

        public int getAllowanceAmount() {
            return allowanceAmount;
        }

        public void setAllowanceAmount(int allowanceAmount) {
            this.allowanceAmount = allowanceAmount;
        }

        public Object getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(Object areaCode) {
            this.areaCode = areaCode;
        }

        public AttachmentsBean getAttachments() {
            return attachments;
        }

        public void setAttachments(AttachmentsBean attachments) {
            this.attachments = attachments;
        }

        public Object getGrantTime() {
            return grantTime;
        }

        public void setGrantTime(Object grantTime) {
            this.grantTime = grantTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public int getFlowVersion() {
            return flowVersion;
        }

        public void setFlowVersion(int flowVersion) {
            this.flowVersion = flowVersion;
        }

        /**
         * Has no fields, so it holds no values of its own.
         */
        public static class SupplementParametersBean {
        }

        /**
         * Empty, like the other nested bean types here.
         */
        public static class SupplementAttachmentsBean {

        }

        /**
         * No fields or methods, so any instance is interchangeable with another.
         */
        public static class ParamsBean {
        }

        /**
         * No fields, so getAttachments can only yield null or an instance with no data.
         */
        public static class AttachmentsBean {
        }
    }

    /**
     * One entry in the outer progressList, holding title, step, read and system markers, type,
     * remark and times. Each field is private with a getter and setter.
     */
    public static class ProgressListBean {

        /**
         * Object-typed, so any value fits; callers must check its runtime type before use.
         */
        private Object applyResult;
        private String createTime;
        private String id;
        /**
         * isRead and isSystem are Strings, not booleans, so callers compare text values, and null
         * means the value was never set.
         */
        private String isRead;
        private String isSystem;
        /**
         * No check here ties this id to the ApplyBean id; it is stored as given.
         */
        private String policyApplyId;
        private String policyType;
        private String step;
        private String title;
        /**
         * An int defaulting to 0; the meaning of each type code is not defined in this class.
         */
        private int type;
        private String userId;
        /**
         * Separate from the outer remark field, so each entry keeps its own.
         */
        private String remark;
        /**
         * Stored apart from createTime, and neither setter updates the other.
         */
        private String createTimeStr;

        public Object getApplyResult() {
            return applyResult;
        }

        public void setApplyResult(Object applyResult) {
            this.applyResult = applyResult;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getIsSystem() {
            return isSystem;
        }

        public void setIsSystem(String isSystem) {
            this.isSystem = isSystem;
        }

        public String getPolicyApplyId() {
            return policyApplyId;
        }

        public void setPolicyApplyId(String policyApplyId) {
            this.policyApplyId = policyApplyId;
        }

        public String getPolicyType() {
            return policyType;
        }

        public void setPolicyType(String policyType) {
            this.policyType = policyType;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the String as stored, with no formatting applied.
         */
        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}

/*
 * Plain data holder for one page of application records, with public fields filled from the
 * response and no logic. Only the nested ListBean adds getters, for status, allowance amount and
 * creation time text.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.entity;

import java.util.List;

/**
 * 扶持申请记录分页数据
 */
public class ApplyRecordEntity {
    public List<ListBean> list;
    public boolean isPageEnd;
    public String targetType;
    public String offlineUrl;
    public boolean canOfflineUrl;
    /**
     * A primitive int, so it reads 0 when the response omits it.
     */
    public int policyApplyedCount;

    public static class ListBean {
        public String id;
        public String policyType;
        public String policyTitle;
        /**
         * Numeric, defaulting to 0 when absent, whereas step beside it is kept as text.
         */
        public int status;
        public String step;
        public String allowanceAmount;
        public String createTimeStr;
        public String payeeAccount;
        public String payeeAccountBank;
        public String showAmount;
        public String unReadCount;
        public String offlineUrl;
        public boolean canOfflineUrl;

        public int getStatus() {
            return status;
        }

        public String getAllowanceAmount() {
            return allowanceAmount;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}

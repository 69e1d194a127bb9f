/*
 * Holds one page of merchant coupons as a count, a pageEnd flag and a list of MerchantCouponVo.
 * Each is stored and returned as set, with no checks between them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class MerchatCouponListVo {

    private int count;
    private boolean pageEnd;
    private List<MerchantCouponVo> pageResult;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, which is null until setPageResult is called.
     */
    public List<MerchantCouponVo> getPageResult() {
        return pageResult;
    }

    public boolean isPageEnd() {
        return pageEnd;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPageEnd(boolean pageEnd) {
        this.pageEnd = pageEnd;
    }

    public void setPageResult(List<MerchantCouponVo> pageResult) {
        this.pageResult = pageResult;
    }
}

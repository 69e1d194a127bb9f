package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

/**
 * A phone-bill recharge order as created by the server; DataBean holds the order number to pay.
 */
public class PhoneOrderRecharge {

    public static class DataBean {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}

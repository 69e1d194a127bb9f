package me.jessyan.armscomponent.commonres.model.entity;

/**
 * Asks the order lists to reload; with an order number, only that order changed.
 */
public class RefreshOrderListEvent {
    private String orderNo;

    public RefreshOrderListEvent() {
    }

    public RefreshOrderListEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}

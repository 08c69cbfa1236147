package com.garreza.instrument.networkService.entity.community;

/**
 * A submitted order; its number is used to pay it.
 */
public class OrderBean {

    private String orderNo;

    public OrderBean() {
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

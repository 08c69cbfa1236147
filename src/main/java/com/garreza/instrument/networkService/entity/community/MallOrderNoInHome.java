package com.garreza.instrument.networkService.entity.community;

/**
 * Order counts shown on the personal centre: orders waiting for payment and for receipt.
 */
public class MallOrderNoInHome {

    private int prePayOrderNo;
    private int preAcceptOrderNo;

    public MallOrderNoInHome() {
    }

    public int getPrePayOrderNo() {
        return prePayOrderNo;
    }

    public void setPrePayOrderNo(int prePayOrderNo) {
        this.prePayOrderNo = prePayOrderNo;
    }

    public int getPreAcceptOrderNo() {
        return preAcceptOrderNo;
    }

    public void setPreAcceptOrderNo(int preAcceptOrderNo) {
        this.preAcceptOrderNo = preAcceptOrderNo;
    }
}

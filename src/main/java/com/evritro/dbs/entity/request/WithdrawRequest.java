package com.evritro.dbs.entity.request;

/**
 * The withdrawal request: the amount in yuan.
 */
public class WithdrawRequest extends BaseRequest {

    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}

/*
 * Answer type whose Data holds only a balance string. Both data and balance stay null until set.
 */
package com.evritro.dbs.entity.result;

/**
 * The withdrawal screen's balance.
 */
public class WithdrawAppInfoResult extends BaseResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Balance in yuan.
     */
    public static class Data {

        /**
         * Text, so the screen can show it without rounding.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}

package com.evritro.dbs.entity.result;

/**
 * A bind answer: data is the new token.
 */
public class LoginResult extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

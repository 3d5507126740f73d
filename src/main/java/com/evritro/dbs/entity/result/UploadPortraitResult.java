package com.evritro.dbs.entity.result;

/**
 * A portrait upload's answer: data is the image's address.
 */
public class UploadPortraitResult extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

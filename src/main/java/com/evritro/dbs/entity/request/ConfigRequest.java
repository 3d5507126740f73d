package com.evritro.dbs.entity.request;

/**
 * The config request: the app version.
 */
public class ConfigRequest extends BaseRequest {

    private int v;

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}

package com.evritro.dbs.entity.request;

/**
 * Asks the server to send an SMS code to the phone.
 */
public class SendSmsRequest extends BaseRequest {

    private String phone;
    private int ver;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}

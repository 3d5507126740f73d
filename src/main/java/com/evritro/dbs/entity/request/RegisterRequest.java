package com.evritro.dbs.entity.request;

/**
 * Bind or check a phone: the phone, its SMS code, and for a bind the password, inviter and openId.
 */
public class RegisterRequest extends BaseRequest {

    private String phone;
    private String password;
    private String code;
    private String inviter;
    private String openId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}

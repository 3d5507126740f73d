package com.evritro.dbs.entity.request;

/**
 * The invite code of the user's master.
 */
public class InviteCodeRequest extends BaseRequest {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

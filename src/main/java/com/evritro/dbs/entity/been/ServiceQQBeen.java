/*
 * Mutable bean of four strings for the service QQ group, all null until set. Constant.SERVICE_QQ
 * holds one instance of it.
 */
package com.evritro.dbs.entity.been;

/**
 * The service QQ group from the config.
 */
public class ServiceQQBeen {

    private String qqNumber;
    private String qqLink;
    private String qqTips;
    /**
     * The only field named for one platform; the bean holds no key for any other platform.
     */
    private String qqKeyAndroid;

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public String getQqLink() {
        return qqLink;
    }

    public void setQqLink(String qqLink) {
        this.qqLink = qqLink;
    }

    public String getQqTips() {
        return qqTips;
    }

    public void setQqTips(String qqTips) {
        this.qqTips = qqTips;
    }

    public String getQqKeyAndroid() {
        return qqKeyAndroid;
    }

    public void setQqKeyAndroid(String qqKeyAndroid) {
        this.qqKeyAndroid = qqKeyAndroid;
    }
}

/*
 * Plain mutable bean pairing a package name with an app name, both null until set.
 */
package com.evritro.dbs.entity.been;

/**
 * An app the config names as not allowed.
 */
public class BlackAppBeen {

    private String packageName;
    private String appName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}

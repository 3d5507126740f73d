/*
 * Global static settings. The server base address is read once, from the system property, when the
 * class loads. The config values stay null until something assigns them.
 */
package com.evritro.dbs.base;

import com.evritro.dbs.entity.been.BlackAppBeen;
import com.evritro.dbs.entity.been.ServiceQQBeen;

import java.util.List;

/**
 * The server's address and the config values that MePresent.getConfig stores.
 */
public class Constant {

    // A setting: the server on this machine unless -Ddbs.base.url names another.
    public static String Base_Url = System.getProperty("dbs.base.url", "http://localhost:8080/");

    public static String WECHAT_OFFICIAL_ACCOUNT;
    /**
     * A structured value rather than text: a ServiceQQBeen with the group's number, link, tips and
     * Android key.
     */
    public static ServiceQQBeen SERVICE_QQ;
    public static String WITHDRAW_INPUT_TIP;
    public static String WITHDRAW_REMARK_TEXT;
    public static String WITHDRAW_REMARK_MORE;
    public static String EARN_SHARE_FROM_DESC;
    public static String EARN_SHARE_FROM_SUBDESC;
    public static String EARN_SHARE_TOTAL;
    public static String SHARE_FOR_USER_PRICE_TEXT;
    public static String SHARE_FOR_USER_RATIO_TEXT;
    public static String DESC_INTRO;
    public static String WECHAT_OFFICIAL_ACCOUNT_IMAGE;
    public static String WEICHAT_APPID;
    public static String ENABLE_ALIPAY;
    public static String SHARE_BUTTON_TEXT;
    /**
     * Kept as the server's single string, so any splitting into separate amounts is up to the code
     * that reads it.
     */
    public static String WITHDRAW_AMOUNT_LIST;
    public static String SHARE_TIP_LINE1;
    public static String SHARE_TIP_LINE2;
    public static String IS_SHOW_LOGIN_QQ;
    public static String CHANGE_LOGIN_APP_TIP;
    /**
     * Each entry is a BlackAppBeen naming a package and an app name, and the list stays null until
     * assigned.
     */
    public static List<BlackAppBeen> BLACK_APP_LIST;
    public static String IMAGE_VALID_CODE_ENABLE;
    public static String USER_REG_AWARD;
}

/*
 * Mutable bean with the user's profile and counters. QxzUserResult carries it as its data, and
 * MyApplication keeps one as the cached user. Money figures are strings, shown as sent without
 * client arithmetic, while counts and level are ints that default to 0 until set.
 */
package com.evritro.dbs.entity.been;

/**
 * The logged-in user and the figures of the me page; money in yuan.
 */
public class QxzUserBeen {

    private String nick;
    private String phone;
    private String headImg;
    private String inviteCode;
    /**
     * master is a plain string, and nothing in this bean ties it to inviteCode.
     */
    private String master;
    private String todayEarn;
    /**
     * Text like todayEarn, so a value such as 12.50 keeps the server's formatting and would need
     * parsing before any sum.
     */
    private String balance;
    private int withdrawCount;
    private int validDesc;
    private int totalDesc;
    /**
     * This counter sits beside totalDesc and validDesc, and the same three appear again in
     * DescInfoResult.Data.
     */
    private int descDescCount;
    private int level;
    /**
     * shareLevel is text while level is an int, so the two cannot be compared without converting
     * one of them.
     */
    private String shareLevel;
    /**
     * A count of days as an int, which stays 0 until set.
     */
    private int registerDay;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getTodayEarn() {
        return todayEarn;
    }

    public void setTodayEarn(String todayEarn) {
        this.todayEarn = todayEarn;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getWithdrawCount() {
        return withdrawCount;
    }

    public void setWithdrawCount(int withdrawCount) {
        this.withdrawCount = withdrawCount;
    }

    public int getValidDesc() {
        return validDesc;
    }

    public void setValidDesc(int validDesc) {
        this.validDesc = validDesc;
    }

    public int getTotalDesc() {
        return totalDesc;
    }

    public void setTotalDesc(int totalDesc) {
        this.totalDesc = totalDesc;
    }

    public int getDescDescCount() {
        return descDescCount;
    }

    public void setDescDescCount(int descDescCount) {
        this.descDescCount = descDescCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getShareLevel() {
        return shareLevel;
    }

    public void setShareLevel(String shareLevel) {
        this.shareLevel = shareLevel;
    }

    public int getRegisterDay() {
        return registerDay;
    }

    public void setRegisterDay(int registerDay) {
        this.registerDay = registerDay;
    }
}

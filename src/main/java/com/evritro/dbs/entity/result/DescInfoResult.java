/*
 * Answer type whose Data bundles a list of DescInfoItemBeen rows with counters and money figures.
 * Counts are ints that default to 0 until set, and money amounts are strings kept as the server
 * writes them. data itself stays null until set.
 */
package com.evritro.dbs.entity.result;

import com.evritro.dbs.entity.been.DescInfoItemBeen;
import java.util.List;

/**
 * The disciple info: records, counts, incomes and the invite code.
 */
public class DescInfoResult extends BaseResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Figures computed by the server; money in yuan.
     */
    public static class Data {

        /**
         * May be null or empty. Each row carries its own valid flag, and nothing here keeps those
         * flags in step with the validDesc counter.
         */
        private List<DescInfoItemBeen> items;
        /**
         * These first three counters match the ones QxzUserBeen holds.
         */
        private int totalDesc;
        private int validDesc;
        private int descDescCount;
        /**
         * todayDescNum has no counterpart in QxzUserBeen.
         */
        private int todayDescNum;
        private int level;
        /**
         * Text like the other money fields, so multiplying it by validDesc would need parsing
         * first.
         */
        private String awardPerValid;
        /**
         * incomeFromDesc, incomeFromDescDesc, descIncome and totalDescIncome are four separate
         * figures from the server, and none is derived here from the others.
         */
        private String incomeFromDesc;
        private String incomeFromDescDesc;
        private String descIncome;
        private String totalDescIncome;
        /**
         * inviteCode is also in QxzUserBeen, while inviteUrl exists only here.
         */
        private String inviteCode;
        private String inviteUrl;

        public List<DescInfoItemBeen> getItems() {
            return items;
        }

        public void setItems(List<DescInfoItemBeen> items) {
            this.items = items;
        }

        public int getTotalDesc() {
            return totalDesc;
        }

        public void setTotalDesc(int totalDesc) {
            this.totalDesc = totalDesc;
        }

        public int getValidDesc() {
            return validDesc;
        }

        public void setValidDesc(int validDesc) {
            this.validDesc = validDesc;
        }

        public int getDescDescCount() {
            return descDescCount;
        }

        public void setDescDescCount(int descDescCount) {
            this.descDescCount = descDescCount;
        }

        public int getTodayDescNum() {
            return todayDescNum;
        }

        public void setTodayDescNum(int todayDescNum) {
            this.todayDescNum = todayDescNum;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getAwardPerValid() {
            return awardPerValid;
        }

        public void setAwardPerValid(String awardPerValid) {
            this.awardPerValid = awardPerValid;
        }

        public String getIncomeFromDesc() {
            return incomeFromDesc;
        }

        public void setIncomeFromDesc(String incomeFromDesc) {
            this.incomeFromDesc = incomeFromDesc;
        }

        public String getIncomeFromDescDesc() {
            return incomeFromDescDesc;
        }

        public void setIncomeFromDescDesc(String incomeFromDescDesc) {
            this.incomeFromDescDesc = incomeFromDescDesc;
        }

        public String getDescIncome() {
            return descIncome;
        }

        public void setDescIncome(String descIncome) {
            this.descIncome = descIncome;
        }

        public String getTotalDescIncome() {
            return totalDescIncome;
        }

        public void setTotalDescIncome(String totalDescIncome) {
            this.totalDescIncome = totalDescIncome;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }

        public void setInviteUrl(String inviteUrl) {
            this.inviteUrl = inviteUrl;
        }
    }
}

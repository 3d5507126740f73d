/*
 * Answer type read by EditUserActivity.showUserEditView. That method loads headImg with Picasso
 * when it is not empty and puts the other five strings straight into text views. Every field is a
 * string, birth included.
 */
package com.evritro.dbs.entity.result;

/**
 * The edit profile screen's values.
 */
public class UserInfoResult extends BaseResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The profile values; unset ones are empty.
     */
    public static class Data {

        /**
         * An empty or null headImg leaves the head image as it was.
         */
        private String headImg;
        private String nick;
        private String sex;
        /**
         * Shown as plain text. EditUserActivity sends new values as year-month-day with a
         * two-digit month and day, for example 2000-03-07.
         */
        private String birth;
        private String edu;
        private String careers;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getEdu() {
            return edu;
        }

        public void setEdu(String edu) {
            this.edu = edu;
        }

        public String getCareers() {
            return careers;
        }

        public void setCareers(String careers) {
            this.careers = careers;
        }
    }
}

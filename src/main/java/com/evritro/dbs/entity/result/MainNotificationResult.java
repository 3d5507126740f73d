/*
 * Answer type with a nested Data holding a Notice list and three strings, and with Notice as a
 * title and content pair. Every field starts null.
 */
package com.evritro.dbs.entity.result;

import java.util.List;

/**
 * The notices, the banner and the sign link of the me page.
 */
public class MainNotificationResult extends BaseResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Notices with the banner picture and the links the page opens.
     */
    public static class Data {

        /**
         * Typed as List of Notice, so each entry is the nested Notice, not a string. The list may
         * be null or empty, and callers have to handle both.
         */
        private List<Notice> notices;
        private String bannerImg;
        private String bannerLink;
        /**
         * signLink is a third link, separate from bannerLink. The banner's picture and its target
         * travel as two fields.
         */
        private String signLink;

        public List<Notice> getNotices() {
            return notices;
        }

        public void setNotices(List<Notice> notices) {
            this.notices = notices;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getBannerLink() {
            return bannerLink;
        }

        public void setBannerLink(String bannerLink) {
            this.bannerLink = bannerLink;
        }

        public String getSignLink() {
            return signLink;
        }

        public void setSignLink(String signLink) {
            this.signLink = signLink;
        }
    }

    /**
     * One notice.
     */
    public static class Notice {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

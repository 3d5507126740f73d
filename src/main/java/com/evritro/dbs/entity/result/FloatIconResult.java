/*
 * Answer type whose Data carries two strings, icon and link, both null until set.
 */
package com.evritro.dbs.entity.result;

/**
 * The float icon's picture and link.
 */
public class FloatIconResult extends BaseResult {

    /**
     * Null until set, so reading icon or link needs a null check on getData first.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Icon address and the link it opens.
     */
    public static class Data {

        private String icon;
        private String link;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}

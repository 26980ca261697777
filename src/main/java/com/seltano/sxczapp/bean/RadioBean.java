/*
 * Holds a list of radio stations. RadioBean and its nested RadioData only store what their setters
 * are given and return it through their getters, with no checks, copies or derived values.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * List of radio stations.
 */
public class RadioBean extends BaseBean {
    /**
     * Null until setList is called. getList returns this same list object, so edits made through
     * it change the bean.
     */
    private List<RadioData> list;

    public List<RadioData> getList() {
        return list;
    }

    public void setList(List<RadioData> list) {
        this.list = list;
    }

    /**
     * Static, so a station can be created without a RadioBean instance.
     */
    public static class RadioData {
        private String title;
        private String subTitle;
        private String tags;
        /**
         * Stream URL.
         */
        private String link;
        /**
         * Marks the station now playing; kept on the client.
         */
        private boolean ischeck;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * Returns false until setIscheck(true) is called.
         */
        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}

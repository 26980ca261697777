/*
 * Holds one page of a TV category's videos plus the overall count. The bean and its nested
 * TVPlayData only store and return values and do no paging arithmetic themselves.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * One page of videos of a TV category, with the total count.
 */
public class TvPlayBean extends BaseBean {
    /**
     * Null until setList is called. getList returns this same list, whose size counts only this
     * page's items, while counts covers all pages.
     */
    private List<TVPlayData> list;
    /**
     * Number of videos over all pages.
     */
    private int counts;

    public List<TVPlayData> getList() {
        return list;
    }

    public void setList(List<TVPlayData> list) {
        this.list = list;
    }

    /**
     * Returns 0 until setCounts is called, so a 0 alone cannot tell an empty category from an
     * unset count.
     */
    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    /**
     * Static, so a video entry can be created without a TvPlayBean instance.
     */
    public static class TVPlayData {
        private String id;
        private String title;
        private String photo;
        private String link;
        private String type;
        private String interval;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }
    }
}

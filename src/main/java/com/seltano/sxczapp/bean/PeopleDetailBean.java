/*
 * Models one page of contents about a person: the inherited BaseBean status, the page's entries as
 * PeopleDetailData, and the total count over all pages. Comparing the entries fetched so far with
 * total tells a pager whether to ask for another page. Each entry holds id, title, source, time
 * text, favorite count, picture and type, all as strings.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * One page of contents related to a person. Its caller takes status 2 as success.
 */
public class PeopleDetailBean extends BaseBean {
    /**
     * Null when the reply has no list key; an empty page arrives as an empty list only if the
     * reply carries [].
     */
    private List<PeopleDetailData> list;
    /**
     * Number of contents over all pages.
     */
    private int total;

    /**
     * Callers of this bean read the status through a getter rather than the public field.
     */
    public int getStatus() {
        return status;
    }

    public List<PeopleDetailData> getList() {
        return list;
    }

    public void setList(List<PeopleDetailData> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * favoriteCount and type are Strings, so any numeric check has to compare or parse text.
     */
    public static class PeopleDetailData {
        private String id;
        private String title;
        private String source;
        private String interval;
        private String favoriteCount;
        private String photo;
        private String type;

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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public String getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(String favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

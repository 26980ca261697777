/*
 * Models one page of the user's collection as the server returns it: the inherited BaseBean status
 * and message, the page's entries as CollectData, and a total over all pages. Comparing the
 * entries fetched so far with total tells a caller whether more pages remain. The bean only
 * carries values and does no paging itself.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * One page of the user's collected contents, with the total count over all pages.
 */
public class CollectBean extends BaseBean {
    /**
     * Null when the reply has no list key, since nothing initializes the field.
     */
    private List<CollectData> list;
    /**
     * Number of collected items over all pages; reads 0 when absent.
     */
    private int total;

    public List<CollectData> getList() {
        return list;
    }

    public void setList(List<CollectData> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Every field is a String, favoriteCount included, so a count arrives as text and must be
     * parsed before any arithmetic.
     */
    public static class CollectData {
        /**
         * Id of the collected content, used to fetch its detail.
         */
        private String contentId;
        private String title;
        private String source;
        private String interval;
        private String photo;
        private String favoriteCount;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(String favoriteCount) {
            this.favoriteCount = favoriteCount;
        }
    }
}

/*
 * Holds the server reply of papers or books: the inherited BaseBean fields plus a list of
 * NewsData. Each entry is only a title, a cover picture and a link, all plain strings filled from
 * the reply keys of the same names.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * List of papers or books, each a cover picture with the link it opens.
 */
public class NewsBean extends BaseBean {
    private List<NewsData> list;

    public List<NewsData> getList() {
        return list;
    }

    public void setList(List<NewsData> list) {
        this.list = list;
    }

    public static class NewsData {
        private String title;
        private String photo;
        private String link;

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
    }
}

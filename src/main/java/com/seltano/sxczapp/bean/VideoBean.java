/*
 * Holds the videos related to one video together with a result code. VideoBean and its nested
 * VideoData only store and return what their setters are given.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * Videos related to one video. Its result code comes under the key "state", 1 meaning success.
 */
public class VideoBean extends BaseBean {
    /**
     * Stays 0 until setState is called, so an unset bean never reads as the success value 1.
     */
    private int state;
    /**
     * Null until setList is called. getList returns this same list object.
     */
    private List<VideoData> list;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<VideoData> getList() {
        return list;
    }

    public void setList(List<VideoData> list) {
        this.list = list;
    }

    /**
     * Static, with the same fields as TVPlayData except interval.
     */
    public static class VideoData {
        private String id;
        private String title;
        private String photo;
        private String link;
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
    }
}

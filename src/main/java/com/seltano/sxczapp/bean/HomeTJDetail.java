/*
 * Wraps the detail reply for a single content: the item key becomes a DetailItem with id, title,
 * time text, source, body, type, link and picture. Both the outer bean and DetailItem implement
 * Serializable with a fixed serialVersionUID. That lets the whole reply go into a Bundle and be
 * read back as the same class.
 */
package com.seltano.sxczapp.bean;

import java.io.Serializable;

/**
 * Detail of one content, under the key "item". Serializable, so it can be put in a Bundle;
 * the inherited status and msg are not serialized, and no caller reads them.
 */
public class HomeTJDetail extends BaseBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps the class identity of the serialized form stable, instead of
     * relying on the computed default, which changes whenever the class's shape changes.
     */
    private static final long serialVersionUID = 1L;

    private DetailItem item;

    public DetailItem getItem() {
        return item;
    }

    public void setItem(DetailItem item) {
        this.item = item;
    }

    /**
     * Must itself be Serializable, because serializing HomeTJDetail also writes item, and a
     * non-serializable DetailItem would throw NotSerializableException.
     */
    public static class DetailItem implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String title;
        private String interval;
        private String source;
        /**
         * Body as HTML.
         */
        private String content;
        private String type;
        /**
         * Video URL or external link, depending on type.
         */
        private String link;
        private String photo;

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

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}

package com.seltano.sxczapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of VIP contents (or of the VIP user's collection), with the total count.
 */
public class VipNewsBean extends BaseBean {
    private List<VipNewsData> list;
    /**
     * Number of items over all pages.
     */
    private int total;

    public List<VipNewsData> getList() {
        return list;
    }

    public void setList(List<VipNewsData> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Serializable, so a whole item can be handed to a detail screen in a Bundle.
     */
    public static class VipNewsData implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The content's id: the detail screens collect it, list its related content and record
         * the view.
         */
        private String id;
        /**
         * Region label shown before the title; may be empty.
         */
        private String nationwide;
        private String title;
        private String source;
        private String interval;
        /**
         * Collect count, shown as it is.
         */
        private String collect;
        private String photoSrc;
        /**
         * Video URL; empty when the item has no video.
         */
        private String link;
        /**
         * The article body (HTML), shown by the detail screen.
         */
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNationwide() {
            return nationwide;
        }

        public void setNationwide(String nationwide) {
            this.nationwide = nationwide;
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

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getPhotoSrc() {
            return photoSrc;
        }

        public void setPhotoSrc(String photoSrc) {
            this.photoSrc = photoSrc;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

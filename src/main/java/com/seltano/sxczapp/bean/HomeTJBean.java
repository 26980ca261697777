package com.seltano.sxczapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of contents of a category, with the total count and the slider entries.
 */
public class HomeTJBean extends BaseBean {
    private List<HomeTJData> list;
    /**
     * Number of contents over all pages.
     */
    private int counts;
    /**
     * Entries for the top slider; null when the reply has none.
     */
    private List<HomeTJData> sliderItems;

    /**
     * Callers of this bean read the status through a getter rather than the public field.
     */
    public int getStatus() {
        return status;
    }

    public List<HomeTJData> getList() {
        return list;
    }

    public void setList(List<HomeTJData> list) {
        this.list = list;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public List<HomeTJData> getSliderItems() {
        return sliderItems;
    }

    public void setSliderItems(List<HomeTJData> sliderItems) {
        this.sliderItems = sliderItems;
    }

    /**
     * Serializable, because a whole list of these travels in a Bundle.
     */
    public static class HomeTJData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String title;
        private String source;
        /**
         * Either a relative time containing "小时" or a date starting "yyyy-MM-dd".
         */
        private String interval;
        private String favoriteCount;
        private String photo;
        /**
         * Content type; "6" is an external link opened at link, "2" a video.
         */
        private String type;
        private String link;
        /**
         * Positive for a pinned item.
         */
        private int contOrder;
        /**
         * Name of the column the item belongs to.
         */
        private String lmName;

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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getContOrder() {
            return contOrder;
        }

        public void setContOrder(int contOrder) {
            this.contOrder = contOrder;
        }

        public String getLmName() {
            return lmName;
        }

        public void setLmName(String lmName) {
            this.lmName = lmName;
        }
    }
}

/*
 * Holds a response that adds a list of entries to the status and message inherited from BaseBean.
 * Each ListBean carries four strings: two separate image values for different device kinds, a link
 * and a title.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

public class AdInfoBean extends BaseBean {

    /**
     * Stays null until it is set or filled in, and getList returns it as stored, so callers must
     * handle both null and empty.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String androidImage;
        private String ipadImage;
        private String link;
        private String title;

        public String getAndroidImage() {
            return androidImage;
        }

        public void setAndroidImage(String androidImage) {
            this.androidImage = androidImage;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getIpadImage() {
            return ipadImage;
        }

        public void setIpadImage(String ipadImage) {
            this.ipadImage = ipadImage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

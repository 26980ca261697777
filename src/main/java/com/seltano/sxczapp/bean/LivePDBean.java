package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * Live channels grouped by kind ("央视频道", "本地频道", ...).
 */
public class LivePDBean extends BaseBean {
    private List<LivePDData> list;

    public List<LivePDData> getList() {
        return list;
    }

    public void setList(List<LivePDData> list) {
        this.list = list;
    }

    public static class LivePDData {
        private String name;
        /**
         * Expanded mark kept on the client.
         */
        private boolean open;
        /**
         * Channels of this group; the reply must carry it, at least as [].
         */
        private List<LiveBean> contentList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public List<LiveBean> getContentList() {
            return contentList;
        }

        public void setContentList(List<LiveBean> contentList) {
            this.contentList = contentList;
        }
    }
}

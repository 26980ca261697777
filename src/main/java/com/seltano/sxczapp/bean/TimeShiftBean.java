package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * Programme guide of one channel: one entry per day, oldest first, each with its programmes.
 */
public class TimeShiftBean extends BaseBean {
    private List<ItemsBean> items;

    /**
     * Callers of this bean read the status through a getter rather than the public field.
     */
    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * Weekday "1" (Monday) to "7" (Sunday); the caller may overwrite it with other text.
         */
        private String week;
        private String dateTime;
        /**
         * Marks the selected day; kept on the client.
         */
        private boolean full;
        private List<ListBean> list;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public boolean isFull() {
            return full;
        }

        public void setFull(boolean full) {
            this.full = full;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String startTime;
            /**
             * Compared with now to tell whether the programme is over.
             */
            private String endTime;
            private String link;
            /**
             * Marks the programme now playing; kept on the client.
             */
            private boolean flag;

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

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }
        }
    }
}

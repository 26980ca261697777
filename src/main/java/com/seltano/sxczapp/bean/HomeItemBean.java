package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * List of home categories (tabs and tags). Its result code comes under the key "state",
 * 1 meaning success.
 */
public class HomeItemBean extends BaseBean {
    private int state;
    private List<HomeItemData> list;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<HomeItemData> getList() {
        return list;
    }

    public void setList(List<HomeItemData> list) {
        this.list = list;
    }

    public static class HomeItemData {
        private String id;
        private String name;
        private String code;
        /**
         * Selection mark kept on the client; false until set.
         */
        private boolean open;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}

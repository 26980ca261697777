/*
 * Holds the list of TV categories; each TvData's name, photo and code are stored and returned
 * unchanged.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * List of TV programme categories, under the key "result".
 */
public class TvBean extends BaseBean {
    /**
     * Null until setResult is called. getResult returns this same list, not a copy.
     */
    private List<TvData> result;

    public List<TvData> getResult() {
        return result;
    }

    public void setResult(List<TvData> result) {
        this.result = result;
    }

    /**
     * Static, so entries need no enclosing TvBean.
     */
    public static class TvData {
        private String name;
        private String photo;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}

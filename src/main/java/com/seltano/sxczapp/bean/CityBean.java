/*
 * Holds a server reply that lists cities. It carries the inherited BaseBean fields and a list of
 * CityData entries, each filled from the reply keys id, name and code. The ischeck flag is left
 * for the client to set.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * List of cities, each with the category code its content is requested under.
 */
public class CityBean extends BaseBean {
    /**
     * Stays null when the reply carries no list key, since the field has no initializer.
     */
    private List<CityData> list;

    public List<CityData> getList() {
        return list;
    }

    public void setList(List<CityData> list) {
        this.list = list;
    }

    public static class CityData {
        private String id;
        private String name;
        private String code;
        /**
         * Selection mark kept on the client; false until set.
         */
        private boolean ischeck;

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

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}

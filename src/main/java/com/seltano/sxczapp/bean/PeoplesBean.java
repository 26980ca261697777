/*
 * Models a reply holding a single list of PeopleData with the inherited BaseBean status. Unlike
 * PeopleBean it has no group level, so callers iterate list directly. Each person carries id,
 * name, current and former positions, a head picture and an introduction, all as strings.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * Flat list of the leaders of one city.
 */
public class PeoplesBean extends BaseBean {
    /**
     * Null when the reply has no list key, because the field has no initializer.
     */
    private List<PeopleData> list;

    /**
     * Callers of this bean read the status through a getter rather than the public field.
     */
    public int getStatus() {
        return status;
    }

    public List<PeopleData> getList() {
        return list;
    }

    public void setList(List<PeopleData> list) {
        this.list = list;
    }

    /**
     * Has the same fields as PeopleBean's ListleadBean but is a distinct type, so a value of one
     * cannot be assigned to the other.
     */
    public static class PeopleData {
        private String id;
        private String name;
        /**
         * Current position.
         */
        private String present;
        private String headPortrait;
        private String intro;
        /**
         * Former positions.
         */
        private String forHistory;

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

        public String getPresent() {
            return present;
        }

        public void setPresent(String present) {
            this.present = present;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getForHistory() {
            return forHistory;
        }

        public void setForHistory(String forHistory) {
            this.forHistory = forHistory;
        }
    }
}

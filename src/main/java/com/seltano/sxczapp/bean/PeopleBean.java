/*
 * Models a two-level reply of leaders: the outer list holds ListBean groups, each named by
 * typename and holding ListleadBean entries under listlead. Reaching a person therefore takes two
 * loops, one over the groups and one over each group's listlead. Either list is null when the
 * reply lacks its key. Each person carries id, name, current and former positions, a head picture
 * and an introduction.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * Leaders grouped by kind: each group has a name and its people.
 */
public class PeopleBean extends BaseBean {
    /**
     * Null when the reply has no list key, because the field has no initializer.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String typename;
        private List<ListleadBean> listlead;

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public List<ListleadBean> getListlead() {
            return listlead;
        }

        public void setListlead(List<ListleadBean> listlead) {
            this.listlead = listlead;
        }

        /**
         * A static nested class, so it holds no reference to a ListBean and a deserializer can
         * create it on its own. It has the same fields as PeoplesBean.PeopleData but is a separate
         * type.
         */
        public static class ListleadBean {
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
}

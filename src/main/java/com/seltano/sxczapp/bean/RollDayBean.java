/*
 * Wraps a response that carries four independent lists of RollDayData alongside the inherited
 * status and message. Each list has its own getter and setter, and none depends on the others.
 * Each row holds a string id, a title and two int counters.
 */
package com.seltano.sxczapp.bean;

import java.util.List;

public class RollDayBean extends BaseBean {


    /**
     * Every list starts null and is returned as stored, so an absent list reads as null rather
     * than empty.
     */
    private List<RollDayData> list1;
    private List<RollDayData> list3;
    private List<RollDayData> list7;
    private List<RollDayData> list9;

    public List<RollDayData> getList1() {
        return list1;
    }

    public void setList1(List<RollDayData> list1) {
        this.list1 = list1;
    }

    public List<RollDayData> getList3() {
        return list3;
    }

    public void setList3(List<RollDayData> list3) {
        this.list3 = list3;
    }

    public List<RollDayData> getList7() {
        return list7;
    }

    public void setList7(List<RollDayData> list7) {
        this.list7 = list7;
    }

    public List<RollDayData> getList9() {
        return list9;
    }

    public void setList9(List<RollDayData> list9) {
        this.list9 = list9;
    }

    /**
     * Non-static inner class, so each RollDayData instance belongs to an enclosing RollDayBean and
     * cannot be created without one, unlike the static nested classes in the other beans.
     */
    public class RollDayData {
        private String id;
        private String title;
        private int datebrowse;
        private int numbrowse;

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

        public int getDatebrowse() {
            return datebrowse;
        }

        public void setDatebrowse(int datebrowse) {
            this.datebrowse = datebrowse;
        }

        public int getNumbrowse() {
            return numbrowse;
        }

        public void setNumbrowse(int numbrowse) {
            this.numbrowse = numbrowse;
        }
    }
}

// Stand-in for com.jude.rollviewpager.HintView: the page indicator a RollPagerView shows over its
// pages (one mark per page, the current one highlighted).
package com.jude.rollviewpager;

public interface HintView {

    /** Builds the marks for length pages; gravity is a Gravity value for where they sit. */
    void initView(int length, int gravity);

    /** Highlights the mark of page current. */
    void setCurrent(int current);
}

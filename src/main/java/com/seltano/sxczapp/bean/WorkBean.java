package com.seltano.sxczapp.bean;

/**
 * One fixed entry of the service list: a title and the page it opens. Built in code, not parsed
 * from a server reply.
 */
public class WorkBean {
    private String title;
    private String url;

    /**
     * @param id the entry's number in LifeFragment's list; nothing reads it
     */
    public WorkBean(int id, String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

package com.seltano.sxczapp.bean;

/**
 * One fixed entry of the service list: a title and the page it opens. Built in code, not parsed
 * from a server reply.
 */
public class WorkBean {
    private int id;
    private String title;
    private String url;

    public WorkBean(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
